/*
 * Tests sign-in against a live XMPP server. Helper accounts are registered and set up over raw
 * XmppConnection streams, then the messenger app, launcher row 1, signs in through its account
 * form. ID is taken from the clock so account names change from run to run, and each test in this
 * class uses its own one-letter prefixes. The options record store is removed after each test so
 * saved options do not carry over to the next one.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

import calrarel.Phone;

/**
 * Sign-in, contact list and roster merge against the Prosody of prosody/start.sh.
 */
public class MessengerTest {
	static final String HOST = System.getProperty("xmpp.host", "localhost");
	/**
	 * Taking the milliseconds modulo 10000000 keeps the suffix to at most seven digits.
	 */
	static final String ID = Long.toString(System.currentTimeMillis() % 10000000);

	/** Registers user on the server and signs it in outside the messenger. */
	static XmppConnection account(String user) throws Exception {
		Phone.start();
		XmppConnection connection = new XmppConnection();
		connection.open(HOST, "socket://" + HOST + ":5222");
		connection.receive("<iq type='set' id='r'><query xmlns='jabber:iq:register'><username>" + user
				+ "</username><password>pw</password></query></iq>");
		// Registration runs on a stream that is not signed in, so a second connection signs in
		// with the new credentials.
		connection.disconnect();
		connection = new XmppConnection();
		connection.connect(user + "@" + HOST, "pw", "test", "socket://" + HOST + ":5222");
		return connection;
	}

	static void setRoster(XmppConnection connection, String jid, String subscription) throws Exception {
		connection.send("<iq type='set' id='s'><query xmlns='jabber:iq:roster'><item jid='" + jid + "@" + HOST
				+ "' subscription='" + subscription + "'/></query></iq>");
		// Reads stanzas until the server's reply with id s arrives, skipping any that come first,
		// so the roster change is in place before the test goes on.
		while (!"s".equals(connection.read().getAttribute("id"))) {
		}
	}

	/** Fills the account screen, chooses sign-in and waits for the next screen. */
	static Displayable signIn(AccountForm form, String user, String password) throws Exception {
		((TextField) form.get(0)).setString(user + "@" + HOST);
		((TextField) form.get(1)).setString(password);
		Phone.press(form, "Вход");
		Displayable shown = form;
		// Waits at most 30 polls of about 300 ms for the form to give way to another screen.
		for (int i = 0; i < 30 && shown == form; i++) {
			shown = Phone.shown();
		}
		return shown;
	}

	@After
	public void optionsOn() throws Exception {
		try {
			RecordStore.deleteRecordStore("options");
		} catch (Exception e) {
		}
	}

	@Test
	public void signInListsRosterAndWrongPasswordShowsFailure() throws Exception {
		XmppConnection alice = account("a" + ID);
		account("b" + ID).disconnect();
		// Even with subscription none, b is in alice's roster, which the signed-in list must show.
		setRoster(alice, "b" + ID, "none");
		alice.disconnect();
		Phone.startApp(1);
		AccountForm form = (AccountForm) Phone.shown();
		Displayable list = signIn(form, "a" + ID, "pw");
		assertSame(form.context.list.getScreen(), list);
		assertTrue(form.context.list.rows.contains(form.context.findConversation("b" + ID + "@" + HOST)));
		Phone.press(list, "Назад");
		Displayable failure = signIn(form, "a" + ID, "wrong");
		assertTrue(failure instanceof Alert);
		// A wrong password ends in an Alert whose text mentions authorization, and the context is
		// left not ready.
		assertTrue(((Alert) failure).getString().indexOf("authoriz") >= 0);
		assertFalse(form.context.isReady());
	}

	@Test
	public void signingInAgainKeepsHeldConversations() throws Exception {
		XmppConnection alice = account("c" + ID);
		setRoster(alice, "d" + ID, "none");
		setRoster(alice, "e" + ID, "none");
		Phone.startApp(1);
		AccountForm form = (AccountForm) Phone.shown();
		Displayable list = signIn(form, "c" + ID, "pw");
		Conversation kept = form.context.findConversation("d" + ID + "@" + HOST);
		Conversation dropped = form.context.findConversation("e" + ID + "@" + HOST);
		// e is removed from the roster while the messenger is still signed in.
		setRoster(alice, "e" + ID, "remove");
		Phone.press(list, "Назад");
		list = signIn(form, "c" + ID, "pw");
		assertSame(kept, form.context.findConversation("d" + ID + "@" + HOST));
		// Signing in again reuses the same conversation objects; the removed e is still held, with
		// state 2, rather than dropped.
		assertSame(dropped, form.context.findConversation("e" + ID + "@" + HOST));
		assertEquals(2, dropped.state);
		Phone.press(list, "Назад");
		RecordStore options = RecordStore.openRecordStore("options", true);
		// A 148-byte options record is stored before the next sign-in; with it, e is dropped while
		// d stays the same object.
		options.addRecord(new byte[148], 0, 148);
		options.closeRecordStore();
		signIn(form, "c" + ID, "pw");
		assertSame(kept, form.context.findConversation("d" + ID + "@" + HOST));
		assertNull(form.context.findConversation("e" + ID + "@" + HOST));
		alice.disconnect();
	}
}
