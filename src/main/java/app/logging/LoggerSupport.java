/*
 * Static helpers that write diagnostic lines to standard error, plus abstract hooks that
 * subclasses implement to handle throwables and events.
 */
package app.logging;

import data.ValueHolder;

public abstract class LoggerSupport {
	public static boolean initialized = false;
	public static ClassContextSecurityManager securityManager;

	public static final void printInfo(String msg) {
		System.err.println("SLF4J: " + msg);
	}

	/**
	 * Prints the message and a marker line to standard error, then the exception's stack trace.
	 */
	public static final void reportFailure(String errorMessage, Throwable exception) {
		System.err.println(errorMessage);
		System.err.println("Reported exception:");
		exception.printStackTrace();
	}

	public abstract void handleThrowable(Throwable e);

	public abstract void handleEvent(ValueHolder event);
}
