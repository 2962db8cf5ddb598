/*
 * Declares, for each of five levels, an enabled check and three logging overloads taking a message
 * after zero, one or two objects; isEnabledForLevel routes a Level to the matching check.
 */
package logapi;

import logevent.Level;

/**
 * A named logger with five levels.
 */
public interface Logger {
	String getName();

	boolean isTraceEnabled();

	void trace(String s);

	void trace(Object obj, String s);

	void trace(Object obj, Object obj2, String s);

	boolean isDebugEnabled();

	void debug(String s);

	void debug(Object obj, String s);

	void debug(Object obj, Object obj2, String s);

	boolean isInfoEnabled();

	void info(String s);

	void info(Object obj, String s);

	void info(Object obj, Object obj2, String s);

	boolean isWarnEnabled();

	void warn(String s);

	void warn(Object obj, String s);

	void warn(Object obj, Object obj2, String s);

	boolean isErrorEnabled();

	void error(String s);

	void error(Object obj, String s);

	void error(Object obj, Object obj2, String s);

	/**
	 * Answers from the isXEnabled method of the given level.
	 */
	default boolean isEnabledForLevel(Level level) {
		// Switching on a null level throws NullPointerException; ERROR, the only value left, takes
		// the default branch.
		switch (level) {
			case TRACE:
				return isTraceEnabled();
			case DEBUG:
				return isDebugEnabled();
			case INFO:
				return isInfoEnabled();
			case WARN:
				return isWarnEnabled();
			default:
				return isErrorEnabled();
		}
	}
}
