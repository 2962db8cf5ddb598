package content;

import widget.ReceivingView;

public final class ContentReceivers {
    /** What the view did not consume, or null. */
    public static Object performReceiveContent(ReceivingView view, Object payload) {
        return view.onReceiveContent(payload);
    }
}
