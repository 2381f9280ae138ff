/*
 * Runs multi-user chat rooms on the live server. join signs the messenger in as a fresh user, adds
 * a room by JID and nick, and enters it. A second account on a raw XmppConnection then joins,
 * talks or administers from outside. Server stanzas are awaited by their text, and app-side
 * changes by polling Phone.shown, which waits about 300 ms per call. Each test has a 60-second
 * timeout, since await has no limit of its own.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import calrarel.Phone;
import calrarel.misc.PublicKeys;

/**
 * Rooms against the Prosody of prosody/start.sh: the messenger's user and a second account.
 */
public class RoomTest {
	/**
	 * Same ID as MessengerTest, so accounts share its per-run suffix.
	 */
	static final String ID = MessengerTest.ID;
	/**
	 * Room JIDs live on the server's conference subdomain.
	 */
	static final String ROOMS = "conference." + MessengerTest.HOST;

	/**
	 * Set by join and used by the helpers to reach the roster list.
	 */
	private Context context;

	/** Signs the messenger in as user, adds room with nick and joins it. */
	private RosterEntry join(String user, String room, String nick) throws Exception {
		// Registers the user first so the sign-in below can succeed.
		MessengerTest.account(user).disconnect();
		Phone.startApp(1);
		AccountForm account = (AccountForm) Phone.shown();
		Displayable list = MessengerTest.signIn(account, user, "pw");
		context = account.context;
		Phone.press(list, "Комната");
		Form form = (Form) Phone.shown();
		((TextField) form.get(0)).setString(room + "@" + ROOMS);
		((TextField) form.get(1)).setString(nick);
		Phone.press(form, "OK");
		// Adding the room creates a roster entry under the room's JID, found right after.
		RosterEntry entry = (RosterEntry) context.findConversation(room + "@" + ROOMS);
		// The entry must be the selected row for "Q" to act on it.
		context.list.select(context.list.rows.indexOf(entry));
		Phone.press(list, "Q");
		// Up to 20 polls for the room to report online once the server has answered the join.
		for (int i = 0; i < 20 && !entry.isOnline(); i++) {
			Phone.shown();
		}
		return entry;
	}

	/** Reads until a stanza holds text. */
	static String await(XmppConnection connection, String text) throws Exception {
		String stanza;
		// read waits for the next stanza; the loop drops stanzas until one contains text.
		while ((stanza = connection.read().toString()).indexOf(text) < 0) {
		}
		return stanza;
	}

	@Test(timeout = 60000)
	public void ownerSeesFlagsAndModerates() throws Exception {
		RosterEntry room = join("o" + ID, "r" + ID, "boss");
		assertTrue(room.isOnline());
		XmppConnection guest = MessengerTest.account("g" + ID);
		// The muc x element makes this presence a room join under the nick guest.
		guest.send("<presence to='r" + ID + "@" + ROOMS + "/guest'><x xmlns='http://jabber.org/protocol/muc'/></presence>");
		// Waits until the guest's join is answered with status 110.
		await(guest, "110");
		occupant(room, "guest");
		// The owner's flags combine 32 and 3 into 35 and the guest has 16; the guest's flags drop
		// to 0 once made a visitor below.
		assertEquals(32 | 3, room.findContact("boss").subscription);
		assertEquals(16, room.findContact("guest").subscription);
		// As owner, the messenger sees the guest's real JID.
		assertEquals("g" + ID + "@" + MessengerTest.HOST, room.findContact("guest").realJid);
		// Row 3 of the participants list is the guest's row here, as the "guest, " text below
		// bears out.
		Displayable participants = openParticipants(3);
		Phone.press(participants, "F2");
		// "F2" writes the nick and a comma into the room's input box.
		assertEquals("guest, ", room.getChat().inputBox.getText());
		// the details' first line, the guest's state, copied and pasted into the room's input box
		Phone.press(participants, "71");
		// The details screen that "71" opens copies with "W"; pasting appends the guest's state
		// label after the nick.
		Phone.press(Phone.shown(), "W");
		Phone.press(room.getChat().inputBox.getScreen(), "Вставить");
		assertEquals("guest, " + StatusCodes.getLabel((byte) 1), room.getChat().inputBox.getText());
		Phone.press(participants, "h4");
		// After "h4", the server sends the guest the visitor role, and the guest's flags drop to
		// 0.
		await(guest, "role=\"visitor\"");
		assertEquals(0, room.findContact("guest").subscription);
		Phone.press(participants, "g4");
		// "g4" gives the participant role back.
		await(guest, "role=\"participant\"");
		Phone.press(participants, "i4");
		// After "i4", the guest receives a presence with 307 and leaves the room's occupant list.
		await(guest, "307");
		assertNull(room.findContact("guest"));
		// The guest rejoins so the next command has someone to act on.
		guest.send("<presence to='r" + ID + "@" + ROOMS + "/guest'><x xmlns='http://jabber.org/protocol/muc'/></presence>");
		await(guest, "110");
		occupant(room, "guest");
		Phone.press(participants, "Назад");
		// The list is reopened because "Назад" left it; "j4" on the guest's row brings status 301.
		Phone.press(openParticipants(3), "j4");
		await(guest, "301");
		guest.send("<presence to='r" + ID + "@" + ROOMS + "/guest'><x xmlns='http://jabber.org/protocol/muc'/></presence>");
		// The guest's next join is refused as forbidden, so after "j4" the guest stays out.
		await(guest, "forbidden");
		guest.disconnect();
	}

	@Test(timeout = 60000)
	public void takenNickGoesBackAndKickTakesRoomOffline() throws Exception {
		String jid = "s" + ID + "@" + ROOMS;
		XmppConnection owner = MessengerTest.account("p" + ID);
		// The owner creates room s under the nick host before the messenger arrives.
		owner.send("<presence to='" + jid + "/host'><x xmlns='http://jabber.org/protocol/muc'/></presence>");
		// Submitting an empty configuration form in the muc#owner namespace sets the new room up;
		// the reply with id c is awaited.
		owner.send("<iq type='set' id='c' to='" + jid + "'><query xmlns='http://jabber.org/protocol/muc#owner'>"
				+ "<x xmlns='jabber:x:data' type='submit'/></query></iq>");
		// The id appears in quotes in the stanza's text, hence the quoted "c".
		await(owner, "\"c\"");
		RosterEntry room = join("q" + ID, "s" + ID, "me");
		// "Y3" on the list opens the form that changes the nick in the selected room.
		Phone.press(context.list.getScreen(), "Y3");
		Form form = (Form) Phone.shown();
		((TextField) form.get(0)).setString("host");
		Phone.press(form, "OK");
		// Polls until the server has answered; the nick stays "me" because "host" is taken.
		for (int i = 0; i < 20 && !"me".equals(room.getNick()); i++) {
			Phone.shown();
		}
		assertEquals("me", room.getNick());
		Displayable conflict = Phone.shown();
		// The taken nick shows the error condition conflict and leaves the room online.
		assertEquals("conflict", ((Alert) conflict).getString());
		assertTrue(room.isOnline());
		Phone.press(conflict, "OK");
		// Setting role none for the nick me removes the messenger from the room by the owner's
		// hand.
		owner.send("<iq type='set' id='k' to='" + jid + "'><query xmlns='http://jabber.org/protocol/muc#admin'>"
				+ "<item nick='me' role='none'/></query></iq>");
		for (int i = 0; i < 20 && room.isOnline(); i++) {
			Phone.shown();
		}
		// Up to 20 polls above for the room to go offline after the removal.
		assertFalse(room.isOnline());
		// The removal shows an Alert with the text "e4.".
		assertEquals("e4.", ((Alert) Phone.shown()).getString());
		owner.disconnect();
	}

	@Test(timeout = 60000)
	public void privateChatOptionsKeepItsName() throws Exception {
		RosterEntry room = join("m" + ID, "m" + ID, "me");
		Displayable participants = openParticipants(1);
		// "f4" on row 1 opens a private chat with the messenger's own nick, JID room/me.
		Phone.press(participants, "f4");
		Conversation chat = context.findConversation(room.jid + "/me");
		Phone.press(Phone.shown(), "Назад");
		assertSame(participants, Phone.shown());
		// "Y3" from the participants list, confirmed with OK, must leave the private chat's title
		// as it is.
		Phone.press(participants, "Y3");
		Phone.press(Phone.shown(), "OK");
		// The title is the nick followed by the room's domain.
		assertEquals("me@" + ROOMS, chat.getTitle());
		// the own nick changed (303): the private chat follows it
		context.list.select(context.list.rows.indexOf(room));
		// "Y3" from the roster list, with the room selected, changes the messenger's own nick.
		Phone.press(context.list.getScreen(), "Y3");
		Form form = (Form) Phone.shown();
		((TextField) form.get(0)).setString("you");
		Phone.press(form, "OK");
		// Polls until the private chat's JID has moved from /me to /you.
		for (int i = 0; i < 20 && !chat.jid.equals(room.jid + "/you"); i++) {
			Phone.shown();
		}
		assertEquals("you@" + ROOMS, chat.getTitle());
	}

	/**
	 * What the input box sends reaches the other occupant, and the chat view shows it once (the
	 * room's echo) with what the other sends; a private chat from the participants list likewise.
	 */
	@Test(timeout = 60000)
	public void roomAndPrivateChatSendAndShowWhatArrives() throws Exception {
		RosterEntry room = join("v" + ID, "v" + ID, "me");
		XmppConnection guest = MessengerTest.account("y" + ID);
		guest.send("<presence to='" + room.jid + "/guest'><x xmlns='http://jabber.org/protocol/muc'/></presence>");
		await(guest, "110");
		occupant(room, "guest");
		fire(context.list.getScreen());
		ChatView chat = room.getChat();
		say(chat, "hello all");
		// The room echoes the message back from the sender's occupant JID, ending in /me.
		assertTrue(await(guest, "hello all").indexOf("/me\"") > 0);
		// The body is XML-escaped on the wire; the chat view must show it unescaped as "hi & bye".
		guest.send("<message to='" + room.jid + "' type='groupchat'><body>hi &amp; bye</body></message>");
		String lines = lines(chat, "guest: hi & bye");
		// The first and last positions of the own line are equal, so it shows once even though the
		// room echoes it.
		assertEquals(lines.indexOf("me: hello all|"), lines.lastIndexOf("me: hello all|"));

		Phone.press(openParticipants(3), "f4");
		chat = context.findConversation(room.jid + "/guest").getChat();
		say(chat, "psst");
		// Sent from the private chat, the message reaches the guest with type chat, not groupchat.
		assertTrue(await(guest, "psst").indexOf("type=\"chat\"") > 0);
		lines(chat, "me: psst");
		// A private reply goes to the occupant JID room/me.
		guest.send("<message to='" + room.jid + "/me' type='chat'><body>ok</body></message>");
		lines(chat, "guest: ok");
		guest.disconnect();
	}

	/** "Назад" and "Отправить" go back to the program's screens after rows of the phone's "Menu". */
	@Test(timeout = 60000)
	public void commandsFromThePhonesMenuGoBackToTheProgramsScreens() throws Exception {
		join("b" + ID, "b" + ID, "me");
		Displayable list = context.list.getScreen();
		fromMenu(list, "u1");
		Phone.press(Phone.shown(), "Назад");
		assertSame(list, Phone.shown());
		// Fire on the list opens the selected room's chat; fire on the chat opens its input box.
		fire(list);
		Displayable chat = Phone.shown();
		fire(chat);
		TextBox box = (TextBox) Phone.shown();
		box.setString("from the menu");
		// A paste chosen from the phone's Menu must still leave the box as the command's screen,
		// so "Назад" goes back to the chat.
		fromMenu(box, "Вставить");
		Phone.press(box, "Назад");
		assertSame(chat, Phone.shown());
		fire(chat);
		// "Отправить" from the box returns to the chat view.
		Phone.press(Phone.shown(), "Отправить");
		assertSame(chat, Phone.shown());
		Phone.press(chat, "Назад");
		assertSame(list, Phone.shown());
	}

	/**
	 * Chooses the command as the phone's own "Menu" does: the return to screen is queued, and the
	 * command runs before the display has taken it (here held by a call that waits).
	 */
	private static void fromMenu(Displayable screen, String label) throws Exception {
		// An empty list titled Menu is shown first, as the phone's own menu is before a row runs.
		jimm.Jimm.display.setCurrent(new List("Menu", List.IMPLICIT));
		Phone.shown();
		final Object queue = new Object();
		// While this thread holds queue, the serial call below blocks the display's queue, so the
		// setCurrent after it waits behind it.
		synchronized (queue) {
			jimm.Jimm.display.callSerially(new Runnable() {
				public void run() {
					synchronized (queue) {
					}
				}
			});
			jimm.Jimm.display.setCurrent(screen);
			// The command runs before screen is shown; leaving the synchronized block frees the
			// queued call, and then the screen switch.
			Phone.press(screen, label);
		}
	}

	/**
	 * Presses FIRE through PublicKeys' __keyPressed, using the canvas's own key code for that game
	 * action.
	 */
	private static void fire(Displayable screen) {
		((PublicKeys) screen).__keyPressed(((Canvas) screen).getKeyCode(Canvas.FIRE));
	}

	/** Fire on the chat view opens its input box; the text goes out through "Отправить". */
	private static void say(ChatView chat, String text) throws Exception {
		// The chat must be on screen for FIRE to reach it.
		assertSame(chat.getScreen(), Phone.shown());
		fire(chat.getScreen());
		TextBox box = (TextBox) Phone.shown();
		box.setString(text);
		Phone.press(box, "Отправить");
		// Sending empties the box and returns to the chat view.
		assertEquals("", box.getString());
		assertSame(chat.getScreen(), Phone.shown());
	}

	/** The chat view's lines as the user scrolls down them, each followed by '|', once line is one. */
	private static String lines(ChatView chat, String line) {
		String lines = "";
		// Up to 20 reads, each after a wait of about 300 ms, until line shows up.
		for (int tries = 0; tries < 20 && lines.indexOf(line + "|") < 0; tries++) {
			Phone.shown();
			lines = "";
			for (int i = 0; i < chat.getLineCount(); i++) {
				// Reads the selected line, then moves the selection one line down.
				lines += chat.getSelectedText() + "|";
				chat.handleKey(0, 0, Canvas.DOWN);
			}
			// Moves back up by the same count, so the next read starts where this one began.
			for (int i = 0; i < chat.getLineCount(); i++) {
				chat.handleKey(0, 0, Canvas.UP);
			}
		}
		assertTrue(lines, lines.indexOf(line + "|") >= 0);
		return lines;
	}

	private static ContactInfo occupant(RosterEntry room, String nick) {
		// Polls up to 20 times for the nick to appear in the room's contacts; gives null if it
		// never does.
		for (int i = 0; i < 20 && null == room.findContact(nick); i++) {
			Phone.shown();
		}
		return room.findContact(nick);
	}

	/** Opens the participants list from the room's menu and moves down to row. */
	private Displayable openParticipants(int row) throws Exception {
		// Lets pending screen changes land before the room's menu command runs.
		Phone.shown();
		// "u1" on the roster list opens the participants list of the selected room.
		Phone.press(context.list.getScreen(), "u1");
		PublicKeys participants = (PublicKeys) Phone.shown();
		for (int i = 0; i < row; i++) {
			// Each DOWN moves one row, so row counts down from the first row.
			participants.__keyPressed(((Canvas) participants).getKeyCode(Canvas.DOWN));
		}
		return (Displayable) participants;
	}
}
