/*
 * Runs a client XML stream over a socket opened through the platform's Connector. connect
 * authenticates with SASL PLAIN, restarts the stream and binds a resource, while open and receive
 * drive a registration exchange instead. The socket, reader, output and parser fields are set by
 * openStream, and the parser is replaced on each restart, so reading only works after connect or
 * open. Each request is sent whole and answered by one expect call, which blocks for the next
 * complete stanza.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// the XML stream to a Jabber server over the phone's socket
public final class XmppConnection {

    private StreamConnection socket;
    private Reader reader;
    private OutputStream output;
    private KXmlParser parser;

    public XmppConnection() {
        super();
    }

    public final void connect(String bareJid, String password, String resource, String address)
            throws IOException, ProtocolException {
        // With no '@', at is -1, so the whole string becomes the domain and Math.max leaves the
        // user part empty; for user@host the domain is host.
        int at = bareJid.indexOf('@');
        String domain = bareJid.substring(at + 1);
        openStream(domain, address);
        XmlElement auth = new XmlElement("auth").setAttribute("xmlns", "urn:ietf:params:xml:ns:xmpp-sasl");
        auth.setAttribute("mechanism", "PLAIN");
        // The PLAIN message is NUL, user, NUL, password, with nothing before the first NUL, and it
        // is sent base64-encoded as the auth element's text.
        String plain = new StringBuffer().append('\0').append(bareJid.substring(0, Math.max(at, 0)))
                .append('\0').append(password).toString();
        auth.setText(base64(plain.getBytes("UTF-8")));
        send(auth);
        XmlElement reply = expect();
        // Any reply other than success, such as a failure element, closes the stream before the
        // text from describeError is thrown.
        if (!"success".equals(reply.name)) {
            disconnect();
            throw new ProtocolException(describeError(reply));
        }
        // After success a new stream is started, so a fresh header and parser are needed before
        // the bind request.
        restartStream(domain);
        XmlElement iq = new XmlElement("iq").setAttribute("type", "set").setAttribute("id", "bind");
        XmlElement bind = iq.addChild(new XmlElement("bind").setAttribute("xmlns", "urn:ietf:params:xml:ns:xmpp-bind"));
        if (!TextUtil.isEmpty(resource)) {
            bind.addChild(new XmlElement("resource")).setText(resource);
        }
        send(iq);
        reply = expect();
        if (!"result".equals(reply.getAttribute("type"))) {
            disconnect();
            throw new ProtocolException(describeError(reply.getChildElement("error")));
        }
    }

    // opens the stream to the server and asks for its registration form
    public final XmlElement open(String server, String address) throws IOException {
        openStream(server, address);
        XmlElement iq = new XmlElement("iq").setAttribute("type", "get").setAttribute("id", "reg1");
        iq.addChild(new XmlElement("query").setAttribute("xmlns", "jabber:iq:register"));
        send(iq);
        return expect();
    }

    // sends the answer to the form and returns the server's reply
    public final XmlElement receive(String response) throws IOException {
        send(response);
        return expect();
    }

    public final void send(XmlElement stanza) throws IOException {
        send(stanza.toString());
    }

    /**
     * Synchronized so that writes from different threads never interleave inside one stanza.
     */
    public final synchronized void send(String xml) throws IOException {
        this.output.write(xml.getBytes("UTF-8"));
        this.output.flush();
    }

    // the next stanza, null once the server has closed the stream
    public final XmlElement read() throws IOException {
        try {
            int event = this.parser.next();
            // Text between stanzas is skipped; the parser sits just inside the stream root, so an
            // end tag here is the close of that root.
            while (XmlPullParser.START_TAG != event) {
                if (XmlPullParser.END_TAG == event || XmlPullParser.END_DOCUMENT == event) {
                    return null;
                }
                event = this.parser.next();
            }
            return parse();
        } catch (XmlPullParserException e) {
            throw new IOException(e.getMessage());
        }
    }

    public final void disconnect() throws IOException {
        try {
            send("</stream:stream>");
        } finally {
            this.output.close();
            this.reader.close();
            this.socket.close();
        }
    }

    // the server's text for an error or a failure, else its condition
    public static String describeError(XmlElement error) {
        // For <failure><not-authorized/></failure> with no text child this returns not-authorized;
        // a null error, as when a bind reply has no error child, gives null.
        if (null == error) {
            return null;
        }
        XmlElement text = error.getChildElement("text");
        if (null != text && !TextUtil.isEmpty(text.getText())) {
            return text.getText();
        }
        if (0 < error.getChildCount()) {
            return error.getChild(0).name;
        }
        return error.getText();
    }

    private final void openStream(String domain, String address) throws IOException {
        this.socket = (StreamConnection) Connector.open(address);
        this.output = this.socket.openOutputStream();
        this.reader = new InputStreamReader(this.socket.openInputStream(), "UTF-8");
        restartStream(domain);
    }

    // sends a stream header and reads the server's header and features
    private final void restartStream(String domain) throws IOException {
        send(new StringBuffer("<?xml version='1.0'?><stream:stream to=\"").append(TextUtil.encode(domain))
                .append("\" xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' version='1.0'>")
                .toString());
        // A new parser is set on the same reader because each restarted stream is a new document;
        // the loop skips everything before its root tag.
        this.parser = new KXmlParser();
        try {
            this.parser.setInput(this.reader);
            while (XmlPullParser.START_TAG != this.parser.next()) {
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e.getMessage());
        }
        if (!"stream:stream".equals(this.parser.getName())) {
            throw new IOException(this.parser.getName());
        }
        // The first stanza after the header is read and dropped here, so the next read returns the
        // answer to what is sent next.
        expect();
    }

    private final XmlElement expect() throws IOException {
        XmlElement stanza = read();
        if (null == stanza) {
            throw new IOException("stream closed");
        }
        return stanza;
    }

    private final XmlElement parse() throws IOException, XmlPullParserException {
        XmlElement element = new XmlElement(this.parser.getName());
        for (int i = 0; i < this.parser.getAttributeCount(); i++) {
            element.setAttribute(this.parser.getAttributeName(i), this.parser.getAttributeValue(i));
        }
        StringBuffer text = new StringBuffer();
        // Recursion consumes each child through its own end tag, so this loop stops only at this
        // element's end tag; text runs are joined and stored only when non-empty, leaving getText
        // null otherwise.
        for (int event = this.parser.next(); XmlPullParser.END_TAG != event; event = this.parser.next()) {
            if (XmlPullParser.START_TAG == event) {
                element.addChild(parse());
            } else if (XmlPullParser.TEXT == event) {
                text.append(this.parser.getText());
            }
        }
        if (0 < text.length()) {
            element.setText(text.toString());
        }
        return element;
    }

    private static String base64(byte[] data) {
        String digits = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuffer out = new StringBuffer();
        // Each three bytes become four digits, and a short last group is padded with '='. For the
        // bytes of "Ma", n is 0x4D6100, giving digits 19, 22 and 4, so the output is TWE=.
        for (int i = 0; i < data.length; i += 3) {
            int n = (data[i] & 0xff) << 16;
            if (i + 1 < data.length) {
                n |= (data[i + 1] & 0xff) << 8;
            }
            if (i + 2 < data.length) {
                n |= data[i + 2] & 0xff;
            }
            out.append(digits.charAt(n >> 18)).append(digits.charAt((n >> 12) & 63));
            out.append(i + 1 < data.length ? digits.charAt((n >> 6) & 63) : '=');
            out.append(i + 2 < data.length ? digits.charAt(n & 63) : '=');
        }
        return out.toString();
    }
}
