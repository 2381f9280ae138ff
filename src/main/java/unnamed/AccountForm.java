package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * The account screen: JID and password; sign-in shows the contact list, registration asks the
 * JID's server for a new account and puts it in the fields.
 */
public final class AccountForm extends Form implements javax.microedition.lcdui.CommandListener, SessionListener,
        Runnable {

    private final TextField jid = new TextField("JID", "", 128, TextField.EMAILADDR);
    private final TextField password = new TextField("Пароль", "", 64, TextField.PASSWORD);
    private final Command signIn = new Command("Вход", Command.OK, 1);
    private final Command register = new Command("Регистрация", Command.SCREEN, 2);
    private final Command exit = new Command("Выход", Command.EXIT, 3);
    // the session of the account signed in last; signing in again keeps its conversations
    Context context;

    public AccountForm() {
        super("Чат");
        append(this.jid);
        append(this.password);
        addCommand(this.signIn);
        addCommand(this.register);
        addCommand(this.exit);
        setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (this.signIn == command) {
            new Thread(this).start();
        } else if (this.register == command) {
            new SocketSession(this).connect(JidUtil.getDomain(this.jid.getString().trim()));
        } else {
            jimm.Jimm.instance.notifyDestroyed();
        }
    }

    public final void run() {
        String account = JidUtil.normalize(this.jid.getString().trim());
        if (null == this.context || !account.equals(this.context.getAccount())) {
            this.context = new Context(account);
        }
        try {
            this.context.signIn(this.password.getString());
        } catch (Exception e) {
            jimm.Jimm.display.setCurrent(new Alert(null, String.valueOf(e.getMessage()), null, AlertType.ERROR), this);
        }
    }

    public final void onEvent(MessageKind kind, Message message) {
        this.jid.setString(message.to);
        // the session keeps the password XML-encoded
        this.password.setString(TextUtil.decode(message.payload));
    }
}
