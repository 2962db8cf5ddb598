/*
 * Pairs an executor with data; data is volatile, so a write shows on other threads.
 */
package core;

import java.util.concurrent.Executor;

public final class CameraRequestHolder {
    public final Executor executor;
    public volatile Object data;

    public CameraRequestHolder(Executor executor, Object data) {
        this.executor = executor;
        this.data = data;
    }
}
