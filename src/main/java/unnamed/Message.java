/*
 * Plain public fields of a message: type, recipient, payload, subject and receipt request.
 */
package unnamed;

public final class Message {

    public int type;
    public String to;
    public String payload;
    public String subject;
    public boolean requiresReceipt;
}
