package callbacks;

import concurrent.ResultListener;

import core.CameraRequestHolder;

import session.SessionConfigUpdater;

/**
 * kind 5 runs the SessionConfigUpdater's update, then resolves the completer with null; kind 10
 * resolves it with the CameraRequestHolder's data as it is when the task runs.
 */
public final class TaskRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final ResultListener completer;

    public TaskRunnable(int kind, Object target, ResultListener completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public final void run() {
        if (this.kind == 5) {
            ((SessionConfigUpdater) this.target).update.run();
            this.completer.set(null);
        } else {
            this.completer.set(((CameraRequestHolder) this.target).data);
        }
    }
}
