/*
 * Returns a Logger for the given name.
 */
package logapi;

public interface LoggerFactory {
	Logger getLogger(String name);
}
