/*
 * Implements Logger by turning each of its fifteen logging calls into a LoggingEvent added to
 * eventQueue, with the message kept unformatted beside its arguments. The three public fields are
 * set from outside and must be filled before the first logging call.
 */
package logevent;

import logapi.Logger;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Records every call as one LoggingEvent in eventQueue. As it keeps every call, every level is
 * enabled.
 */
public final class RecordingLogger implements Logger {
	public Logger logger;
	public String name;
	/**
	 * Must be set before logging; while it is null, every logging call throws
	 * NullPointerException.
	 */
	public LinkedBlockingQueue eventQueue;

	/**
	 * Reads name and logger at call time, so events already queued keep the values they had. The
	 * message comes first here though the public methods take it last.
	 */
	private void record(Level level, String message, Object... arguments) {
		this.eventQueue.add(new LoggingEvent(level, this.name, this.logger, message, arguments));
	}

	public final String getName() {
		return this.name;
	}

	public final boolean isTraceEnabled() {
		return true;
	}

	public final void trace(String s) {
		// With no objects the varargs array is empty, not null.
		record(Level.TRACE, s);
	}

	public final void trace(Object obj, String s) {
		record(Level.TRACE, s, obj);
	}

	public final void trace(Object obj, Object obj2, String s) {
		record(Level.TRACE, s, obj, obj2);
	}

	public final boolean isDebugEnabled() {
		return true;
	}

	public final void debug(String s) {
		record(Level.DEBUG, s);
	}

	public final void debug(Object obj, String s) {
		record(Level.DEBUG, s, obj);
	}

	public final void debug(Object obj, Object obj2, String s) {
		record(Level.DEBUG, s, obj, obj2);
	}

	public final boolean isInfoEnabled() {
		return true;
	}

	public final void info(String s) {
		record(Level.INFO, s);
	}

	public final void info(Object obj, String s) {
		record(Level.INFO, s, obj);
	}

	public final void info(Object obj, Object obj2, String s) {
		record(Level.INFO, s, obj, obj2);
	}

	public final boolean isWarnEnabled() {
		return true;
	}

	public final void warn(String s) {
		record(Level.WARN, s);
	}

	public final void warn(Object obj, String s) {
		record(Level.WARN, s, obj);
	}

	public final void warn(Object obj, Object obj2, String s) {
		record(Level.WARN, s, obj, obj2);
	}

	public final boolean isErrorEnabled() {
		return true;
	}

	public final void error(String s) {
		record(Level.ERROR, s);
	}

	public final void error(Object obj, String s) {
		record(Level.ERROR, s, obj);
	}

	public final void error(Object obj, Object obj2, String s) {
		record(Level.ERROR, s, obj, obj2);
	}
}
