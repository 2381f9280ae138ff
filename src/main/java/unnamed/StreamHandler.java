/*
 * Registers an account in band. handle fills the form with a text field for each plain value the
 * server's query asks for, then shows the form. Submitting builds a jabber:iq:register set of the
 * typed values, passes the username and password to the session, and hands the iq over as text
 * through setResponse. Cancel and stop both call cancelWait. fail shows the server's error and
 * then returns to the screen that was current when the form was built.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

// shows the server's registration form and hands the user's answer to the session
public final class StreamHandler implements CommandListener {

    final RegistrationForm owner;
    private final SocketSession session;
    private final Command submit = new Command("Отправить", Command.OK, 1);
    private final Command cancel = new Command("Отмена", Command.CANCEL, 2);
    private final Vector fields = new Vector();
    private String server;

    StreamHandler(SocketSession session) {
        super();
        this.session = session;
        this.owner = new RegistrationForm();
    }

    // shows a field for each value the form asks for
    final void handle(XmlElement form, XmlElement reply) {
        // The sender of the server's reply becomes the answer's to; when it is absent the answer
        // has no to.
        this.server = reply.getAttribute("from");
        for (int i = 0; i < form.getChildCount(); i++) {
            XmlElement item = form.getChild(i);
            if ("instructions".equals(item.name)) {
                if (null != item.getText()) {
                    this.owner.append(item.getText());
                }
            } else if (0 == item.getChildCount() && !"registered".equals(item.name)) {
                TextField field = new TextField(item.name, item.getText(), 64,
                        "password".equals(item.name) ? TextField.PASSWORD : TextField.ANY);
                this.fields.addElement(field);
                this.owner.append(field);
            }
        }
        this.owner.addCommand(this.submit);
        this.owner.addCommand(this.cancel);
        this.owner.setCommandListener(this);
        jimm.Jimm.display.setCurrent(this.owner);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.cancel) {
            this.session.cancelWait();
            return;
        }
        XmlElement iq = new XmlElement("iq").setAttribute("type", "set").setAttribute("id", "reg2");
        if (null != this.server) {
            iq.setAttribute("to", this.server);
        }
        XmlElement answer = iq.addChild(new XmlElement("query").setAttribute("xmlns", "jabber:iq:register"));
        for (int i = 0; i < this.fields.size(); i++) {
            TextField field = (TextField) this.fields.elementAt(i);
            // The field's label is reused as the element name, so each answer matches the element
            // the server asked for.
            answer.addChild(new XmlElement(field.getLabel())).setText(field.getString());
            if ("username".equals(field.getLabel())) {
                this.session.setUsername(field.getString());
            } else if ("password".equals(field.getLabel())) {
                this.session.setPassword(field.getString());
            }
        }
        // Submit is removed so a second press cannot send the answer again; cancel stays.
        this.owner.removeCommand(this.submit);
        this.session.setResponse(iq.toString());
    }

    // shows the server's error, then the screen shown before the form
    final void fail(String text) {
        Alert alert = new Alert("Ошибка", text, null, AlertType.ERROR);
        alert.setTimeout(Alert.FOREVER);
        jimm.Jimm.display.setCurrent(alert, this.owner.previous);
    }

    final void stop() {
        this.session.cancelWait();
    }
}
