/*
 * Receives each session event as its kind and its message.
 */
package unnamed;

public interface SessionListener {

    void onEvent(MessageKind kind, Message message);
}
