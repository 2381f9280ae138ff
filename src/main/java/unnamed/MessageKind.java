package unnamed;

public final class MessageKind {

    private MessageKind() {
    }

    // the kind of a message that the server hands to the phone
    public static MessageKind incoming() {
        return new MessageKind();
    }
}
