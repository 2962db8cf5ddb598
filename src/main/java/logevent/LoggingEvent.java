/*
 * Bundles the level, logger name and instance, raw message and arguments of one logging call, all
 * fixed at construction.
 */
package logevent;

import logapi.Logger;

/**
 * One recorded logging call.
 */
public final class LoggingEvent {
	public final Level level;
	public final String loggerName;
	public final Logger logger;
	public final String message;
	public final Object[] arguments;

	public LoggingEvent(
			Level level, String loggerName, Logger logger, String message, Object[] arguments) {
		this.level = level;
		this.loggerName = loggerName;
		this.logger = logger;
		this.message = message;
		this.arguments = arguments;
	}
}
