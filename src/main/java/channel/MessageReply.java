/*
 * Sends one reply object back for a handled message.
 */
package channel;

public interface MessageReply {
    void reply(Object reply);
}
