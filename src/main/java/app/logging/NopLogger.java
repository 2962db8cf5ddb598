/*
 * Logger that discards every message and reports every level as disabled. Its name is "NOP", and a
 * single shared instance is exposed for reuse.
 */
package app.logging;

import logapi.Logger;

import java.io.Serializable;

public final class NopLogger implements Logger, Serializable {
	/**
	 * The shared instance that DelegatingLogger.resolveDelegate returns when its debugEnabled flag
	 * is set.
	 */
	public static final NopLogger instance = new NopLogger();

	public final void trace(Object obj, String s) {
	}

	/**
	 * Each level check returns false, so callers that guard message building with these checks
	 * skip that work.
	 */
	public final boolean isTraceEnabled() {
		return false;
	}

	public final boolean isDebugEnabled() {
		return false;
	}

	public final void trace(String s) {
	}

	public final void trace(Object obj, Object obj2, String s) {
	}

	public final void debug(Object obj, String s) {
	}

	public final void debug(String s) {
	}

	public final String getName() {
		return "NOP";
	}

	public final void info(Object obj, String s) {
	}

	public final void info(String s) {
	}

	public final void debug(Object obj, Object obj2, String s) {
	}

	public final void warn(String s) {
	}

	public final boolean isInfoEnabled() {
		return false;
	}

	public final void warn(Object obj, String s) {
	}

	public final void info(Object obj, Object obj2, String s) {
	}

	public final void warn(Object obj, Object obj2, String s) {
	}

	public final void error(Object obj, String s) {
	}

	public final boolean isWarnEnabled() {
		return false;
	}

	public final void error(String s) {
	}

	public final boolean isErrorEnabled() {
		return false;
	}

	public final void error(Object obj, Object obj2, String s) {
	}
}
