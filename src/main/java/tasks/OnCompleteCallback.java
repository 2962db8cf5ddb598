/*
 * Single-method callback handed a Subscription through onComplete.
 */
package tasks;

public interface OnCompleteCallback {
    void onComplete(Subscription subscription);
}
