/*
 * Immutable pair of an Executor and a Runnable update, both set once at construction.
 */
package session;

import java.util.concurrent.Executor;

public final class SessionConfigUpdater {
    public final Executor executor;
    public final Runnable update;

    public SessionConfigUpdater(Executor executor, Runnable update) {
        this.executor = executor;
        this.update = update;
    }
}
