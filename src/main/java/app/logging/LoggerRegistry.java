/*
 * Hands out one DelegatingLogger per name, and all of them share a single event queue.
 */
package app.logging;

import logapi.Logger;
import logapi.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerRegistry implements LoggerFactory {
	public final ConcurrentHashMap loggers;
	public final LinkedBlockingQueue eventQueue;
	public volatile boolean debugEnabled;

	public LoggerRegistry() {
		this.debugEnabled = false;
		this.loggers = new ConcurrentHashMap();
		this.eventQueue = new LinkedBlockingQueue();
	}

	/**
	 * Synchronized so that two threads asking for the same new name get the same logger;
	 * debugEnabled is read only when a logger is created, so later changes do not affect existing
	 * loggers.
	 */
	public final synchronized Logger getLogger(String name) {
		DelegatingLogger logger = (DelegatingLogger) this.loggers.get(name);
		if (logger == null) {
			logger = new DelegatingLogger(name, this.eventQueue, this.debugEnabled);
			this.loggers.put(name, logger);
		}
		return logger;
	}
}
