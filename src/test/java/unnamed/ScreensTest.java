package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import calrarel.Phone;

/**
 * The phone menu of a list follows its selected row, and a command reaches the list's handleCommand:
 * the nick copied there pastes into the input box.
 */
public class ScreensTest {

	@Test
	public void menuFollowsSelection() throws Exception {
		Phone.startApp(1);
		Context context = new Context("me@localhost");
		RosterEntry room = (RosterEntry) context.createConversation("room@localhost", "room@localhost");
		ContactInfo bob = new ContactInfo();
		bob.nickname = "bob";
		bob.subscription = 0x11;
		room.contacts.addElement(bob);
		new AffiliationList(context, room).show();
		Canvas list = (Canvas) Phone.shown();
		try {
			Phone.press(list, "W");
			fail("a group header offers no copy");
		} catch (IllegalArgumentException e) {
		}
		Method key = Canvas.class.getDeclaredMethod("keyPressed", int.class);
		key.setAccessible(true);
		key.invoke(list, new Integer(list.getKeyCode(Canvas.DOWN)));
		Phone.press(list, "W");
		Phone.press(list, "Назад");
		assertNotSame(list, Phone.shown());
		InputBox box = room.getChat().inputBox;
		box.show();
		Phone.press(box.getScreen(), "Вставить");
		assertEquals("bob", box.getText());
	}
}
