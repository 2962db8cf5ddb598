/*
 * Handles one incoming message and answers through the given reply.
 */
package messaging;

import channel.MessageReply;

public interface MessageHandler {
    void onMessage(Object message, MessageReply reply);
}
