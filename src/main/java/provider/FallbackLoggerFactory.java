/*
 * Every getLogger call reads the static NopLogger.instance afresh, so callers get whatever that
 * field holds at the time of the call.
 */
package provider;

import app.logging.NopLogger;

import logapi.Logger;
import logapi.LoggerFactory;

/**
 * Hands out NopLogger.instance for every name.
 */
public final class FallbackLoggerFactory implements LoggerFactory {
	public final int kind;

	public FallbackLoggerFactory(int kind) {
		this.kind = kind;
	}

	public final Logger getLogger(String name) {
		return NopLogger.instance;
	}
}
