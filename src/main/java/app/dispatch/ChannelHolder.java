package app.dispatch;

import util.Callback;

public final class ChannelHolder {
    /** Receives each ChannelError reported for a reply. */
    public final Callback callback;

    public ChannelHolder(Callback callback) {
        this.callback = callback;
    }
}
