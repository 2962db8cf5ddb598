package app.logging;

/**
 * The context LoggerProvider creates for a registry; it holds nothing.
 */
public final class LoggingContext {
}
