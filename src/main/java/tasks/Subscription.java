/*
 * Marker interface with no members, so any class can implement it.
 */
package tasks;

public interface Subscription {
}
