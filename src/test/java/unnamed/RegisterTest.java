package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import calrarel.Phone;

/**
 * Registration from the messenger's account screen against the Prosody of prosody/start.sh
 * (server "localhost", or the system property xmpp.host).
 */
public class RegisterTest {
	private static final String HOST = System.getProperty("xmpp.host", "localhost");
	private Form account;

	/** Chooses "Регистрация" on the account screen with the server in its JID field; gives what shows. */
	private Displayable ask(String server) throws Exception {
		Phone.startApp(1);
		account = (Form) Phone.shown();
		field(account, 0).setString(server);
		Phone.press(account, "Регистрация");
		Displayable form = account;
		for (int i = 0; i < 30 && form == account; i++)
			form = Phone.shown();
		return form;
	}

	/** Asks the server for its form from the account screen, fills it and chooses the command. */
	private Displayable register(String username, String password, String command) throws Exception {
		Displayable form = ask(HOST);
		for (int i = 0; i < ((Form) form).size(); i++) {
			if (((Form) form).get(i) instanceof TextField) {
				TextField field = field((Form) form, i);
				field.setString("password".equals(field.getLabel()) ? password : username);
			}
		}
		Phone.press(form, command);
		Displayable shown = form;
		for (int i = 0; i < 30 && shown == form; i++)
			shown = Phone.shown();
		return shown;
	}

	private static TextField field(Form form, int index) {
		return (TextField) form.get(index);
	}

	/** The new account fills the account screen, from which it signs in. */
	@Test
	public void newUsernameRegistersAndSignsIn() throws Exception {
		String username = "u" + System.currentTimeMillis();
		Displayable back = register(username, "a&b<c", "Отправить");
		assertSame(account, back);
		assertEquals(username + "@" + HOST, field(account, 0).getString());
		assertEquals("a&b<c", field(account, 1).getString());
		Displayable list = MessengerTest.signIn((AccountForm) account, username, "a&b<c");
		assertSame(((AccountForm) account).context.list.getScreen(), list);
		Phone.press(list, "Назад");
	}

	@Test
	public void takenUsernameShowsTheServersConflict() throws Exception {
		String username = "t" + System.currentTimeMillis();
		register(username, "one", "Отправить");
		Displayable shown = register(username, "two", "Отправить");
		assertTrue(shown instanceof Alert);
		assertEquals("The requested username already exists.", ((Alert) shown).getString());
		assertEquals(HOST, field(account, 0).getString());
	}

	/** No Jabber server for the domain on this machine: the failure shows, then the account screen. */
	@Test
	public void failedConnectionShowsAnError() throws Exception {
		Displayable shown = ask("127.0.0.1");
		assertTrue(shown instanceof Alert);
		Phone.press(shown, "OK");
		assertSame(account, Phone.shown());
	}

	@Test
	public void cancelLeavesTheAccountScreenAsItWas() throws Exception {
		Displayable back = register("c" + System.currentTimeMillis(), "x", "Отмена");
		assertSame(account, back);
		assertEquals(HOST, field(account, 0).getString());
		assertEquals("", field(account, 1).getString());
	}
}
