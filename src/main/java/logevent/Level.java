/*
 * The five levels, declared TRACE first and ERROR last.
 */
package logevent;

public enum Level {
	TRACE,
	DEBUG,
	INFO,
	WARN,
	ERROR
}
