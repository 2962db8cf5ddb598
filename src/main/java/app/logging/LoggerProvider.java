/*
 * Picks the logger factory from kind: 1 gives a LoggerRegistry, and any other value gives a
 * FallbackLoggerFactory built with 16.
 */
package app.logging;

import logapi.LoggerFactory;

import provider.FallbackLoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

public final class LoggerProvider {
	public final LoggerFactory loggerFactory;
	public final int kind;

	public LoggerProvider(int kind) {
		this.kind = kind;
		switch (kind) {
			case 1:
				this.loggerFactory = new LoggerRegistry();
				new ConcurrentHashMap();
				new ThreadLocal();
				new LoggingContext();
				return;
			default:
				this.loggerFactory = new FallbackLoggerFactory(16);
				new ConcurrentHashMap();
				return;
		}
	}
}
