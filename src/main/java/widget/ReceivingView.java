package widget;

public interface ReceivingView {
    /** Returns the part of the payload it did not consume, or null when it consumed it all. */
    Object onReceiveContent(Object payload);
}
