/*
 * Named logger that forwards every call to a target picked by resolveDelegate. If a delegate has
 * been set, calls go to it. Otherwise they go to the shared no-op logger when debugEnabled is
 * true, or else to a RecordingLogger bound to this logger's name and the shared event queue. The
 * delegate can be assigned later, and from then on every call goes to it. Equality and hashing
 * depend only on the name.
 */
package app.logging;

import logapi.Logger;

import logevent.Level;
import logevent.LoggingEvent;
import logevent.RecordingLogger;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class DelegatingLogger implements Logger {
	public final String name;
	public final LinkedBlockingQueue eventQueue;
	public final boolean debugEnabled;
	/**
	 * Created on first use and then reused, so every call made before a delegate is set goes to
	 * the same recorder.
	 */
	public RecordingLogger eventDelegate;
	/**
	 * Volatile so that a delegate set by one thread is seen by callers on other threads; once it
	 * is non-null, it takes precedence over the other targets.
	 */
	public volatile Logger delegate;
	/**
	 * Caches the lookup done in hasLogMethod; null means the lookup has not run yet.
	 */
	public Boolean logMethodFound;
	public Method logMethod;

	public DelegatingLogger(String name, LinkedBlockingQueue eventQueue, boolean debugEnabled) {
		this.name = name;
		this.eventQueue = eventQueue;
		this.debugEnabled = debugEnabled;
	}

	public final void trace(Object obj, String s) {
		resolveDelegate().trace(obj, s);
	}

	public final boolean isTraceEnabled() {
		return resolveDelegate().isTraceEnabled();
	}

	public final boolean isDebugEnabled() {
		return resolveDelegate().isDebugEnabled();
	}

	public final void trace(String s) {
		resolveDelegate().trace(s);
	}

	public final void trace(Object obj, Object obj2, String s) {
		resolveDelegate().trace(obj, obj2, s);
	}

	/**
	 * Matches only exact DelegatingLogger instances with equal names, which keeps it consistent
	 * with hashCode.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || DelegatingLogger.class != obj.getClass()) {
			return false;
		}
		DelegatingLogger other = (DelegatingLogger) obj;
		return this.name.equals(other.name);
	}

	public final void debug(Object obj, String s) {
		resolveDelegate().debug(obj, s);
	}

	public final void debug(String s) {
		resolveDelegate().debug(s);
	}

	public final String getName() {
		return this.name;
	}

	public final void info(Object obj, String s) {
		resolveDelegate().info(obj, s);
	}

	public final int hashCode() {
		return this.name.hashCode();
	}

	public final boolean isEnabledForLevel(Level level) {
		return resolveDelegate().isEnabledForLevel(level);
	}

	public final void info(String s) {
		resolveDelegate().info(s);
	}

	public final void debug(Object obj, Object obj2, String s) {
		resolveDelegate().debug(obj, obj2, s);
	}

	public final void warn(String s) {
		resolveDelegate().warn(s);
	}

	public final boolean isInfoEnabled() {
		return resolveDelegate().isInfoEnabled();
	}

	public final void warn(Object obj, String s) {
		resolveDelegate().warn(obj, s);
	}

	public final void info(Object obj, Object obj2, String s) {
		resolveDelegate().info(obj, obj2, s);
	}

	public final void warn(Object obj, Object obj2, String s) {
		resolveDelegate().warn(obj, obj2, s);
	}

	public final void error(Object obj, String s) {
		resolveDelegate().error(obj, s);
	}

	public final boolean isWarnEnabled() {
		return resolveDelegate().isWarnEnabled();
	}

	public final void error(String s) {
		resolveDelegate().error(s);
	}

	public final boolean isErrorEnabled() {
		return resolveDelegate().isErrorEnabled();
	}

	public final void error(Object obj, Object obj2, String s) {
		resolveDelegate().error(obj, obj2, s);
	}

	/**
	 * Checks the delegate first, so the no-op and recorder paths apply only until a delegate is
	 * assigned.
	 */
	public final Logger resolveDelegate() {
		if (this.delegate != null) {
			return this.delegate;
		}
		if (this.debugEnabled) {
			return NopLogger.instance;
		}
		if (this.eventDelegate == null) {
			RecordingLogger eventDelegate = new RecordingLogger();
			eventDelegate.logger = this;
			eventDelegate.name = this.name;
			eventDelegate.eventQueue = this.eventQueue;
			this.eventDelegate = eventDelegate;
		}
		return this.eventDelegate;
	}

	/**
	 * Looks up a public log(LoggingEvent) method on the delegate's class only once. The true or
	 * false outcome is cached in logMethodFound, and later calls return it without reflecting
	 * again, even if the delegate has changed since.
	 */
	public final boolean hasLogMethod() {
		Boolean bool = this.logMethodFound;
		if (bool != null) {
			return bool.booleanValue();
		}
		try {
			this.logMethod =
					this.delegate.getClass().getMethod("log", new Class[] {LoggingEvent.class});
			bool = Boolean.TRUE;
			this.logMethodFound = bool;
		} catch (NoSuchMethodException e) {
			bool = Boolean.FALSE;
			this.logMethodFound = bool;
		}
		return bool.booleanValue();
	}
}
