/*
 * Runs a single exchange on its own thread. connect stores the server and starts run, which opens
 * an XmppConnection to a resolved socket address and hands the first reply to StreamHandler. run
 * then polls once a second until setResponse or cancelWait supplies a response. A "result" reply
 * becomes a receipt-requesting Message carrying the encoded password, passed to the listener, so
 * setUsername and setPassword must come first. A set error ends in handler.fail; otherwise the
 * handler's owner is finished.
 */
package unnamed;

import calrarel.CalraRel;

public final class SocketSession implements Runnable {

    private StreamHandler handler;
    private XmppConnection client;
    private SessionListener listener;

    private String server;
    private String username;

    // null while waiting for input; "" when cancelled
    private String response;
    /**
     * Held only in TextUtil-encoded form.
     */
    private String password;

    static {
        CalraRel.classLoaded("dd");
    }

    /**
     * response starts null, so run waits for setResponse or cancelWait.
     */
    public SocketSession(SessionListener listener) {
        super();
        this.server = "";
        this.response = null;
        this.handler = new StreamHandler(this);
        this.listener = listener;
    }

    /**
     * Stops only the handler; run disconnects the client itself.
     */
    public final void close() {
        this.handler.stop();
    }

    public final void run() {
        String error = null;
        try {
            this.client = new XmppConnection();
            XmlElement initial;
            // The handler gets the first child and the whole reply.
            initial = this.client.open(this.server, buildSocketAddress());
            this.handler.handle(initial.getChild(0), initial);
            // wait until a response is set
            while (null == this.response) {
                try {
                    Thread.sleep(1000);
                } catch (Exception ignored) {
                }
            }
            // An empty response comes from cancelWait, and the ProtocolException leaves error
            // null.
            if (0 == this.response.length()) {
                throw new ProtocolException(0, 0);
            }
            initial = this.client.receive(this.response);
            if ("result".equals(initial.getAttribute("type"))) {
                Message message = new Message();
                message.type = 2;
                // User name "r" and server "host" give the recipient "r@host".
                message.to = new StringBuffer().append(this.username).append("@").append(this.server).toString();
                message.payload = this.password;
                message.subject = "";
                message.requiresReceipt = true;
                this.listener.onEvent(MessageKind.incoming(), message);
            } else {
                error = XmppConnection.describeError(initial.getChildElement("error"));
            }
        } catch (ProtocolException cancelled) {
            // Any ProtocolException, the cancel included, is only logged and takes the finish
            // path.
            cancelled.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf turns a null message into "null", so error is set and the fail path
            // runs.
            error = String.valueOf(e.getMessage());
        }
        try {
            // Runs on every path, and its failures are ignored, including a client that was never
            // created.
            this.client.disconnect();
        } catch (Exception ignored) {
        }
        // A non-result reply or a failed connection or read sets error; only the cancel leaves it
        // null and takes the finish path.
        if (null == error) {
            this.handler.owner.finish();
            // The listener is dropped once the owner is finished.
            this.listener = null;
        } else {
            this.handler.fail(error);
        }
    }

    final void setUsername(String username) {
        this.username = username;
    }

    final void setPassword(String password) {
        this.password = TextUtil.encode(password);
    }

    final void setResponse(String response) {
        this.response = response;
    }

    final void connect(String to) {
        // Set before the thread starts because run reads server right away.
        this.server = to;
        new Thread(this).start();
    }

    /**
     * Makes run stop waiting and take the cancel path.
     */
    final void cancelWait() {
        this.response = "";
    }

    // falls back to the server on the default XMPP port
    private final String buildSocketAddress() {
        HostResolver resolver = new HostResolver();
        String dns = resolver.resolve(this.server);
        resolver.lookup.start();
        if (TextUtil.isEmpty(dns)) {
            dns = new StringBuffer().append(this.server).append(":5222").toString();
        }
        return new StringBuffer("socket://").append(dns).toString();
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dd");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
