/*
 * Holds the ListenerApi it is built with and nothing more.
 */
package app.dispatch;

public final class ZslListener {
    public final ListenerApi api;

    public ZslListener(ListenerApi api) {
        this.api = api;
    }
}
