/*
 * Receives the result that answers a sent message.
 */
package messaging;

public interface ReplyHandler {
    void onReply(Object result);
}
