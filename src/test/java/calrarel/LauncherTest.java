/*
 * Checks the suite's launcher around its apps. Leaving an app must clear the static state it set,
 * and a new start must build that state afresh. Key presses and record stores must reach the
 * running app, and the suite's Alert must keep its own AlertType.
 */
package calrarel;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import BY.belsalor.lcdui.Alert;
import BY.belsalor.lcdui.AlertType;
import BY.belsalor.lcdui.Brightness;
import BY.belsalor.media.canvas;
import BY.belsalor.media.player;

public class LauncherTest {
	@Test
	public void relaunchCleansAndReinitialisesTheRecordedClasses() throws Exception {
		FakeMIDlet first = Phone.startApp(0);
		assertSame(first, player.midlet);
		Brightness.iLight = 55;
		// Leaving through "Выход" returns to the launcher's list and resets the statics: midlet to
		// null and iLight to 0.
		Phone.press(Phone.shown(), "Выход");
		assertNull(player.midlet);
		assertEquals(0, Brightness.iLight);
		assertTrue(Phone.shown() instanceof javax.microedition.lcdui.List);

		FakeMIDlet second = Phone.startApp(0);
		// Each start makes a new app object rather than reusing the one that exited.
		assertNotSame(first, second);
		assertSame(second, player.midlet);
		// A fresh start sets iLight to 100 again, not back to the 55 left before.
		assertEquals(100, Brightness.iLight);
	}

	@Test
	public void keysAndRecordStoresReachTheApp() throws Exception {
		Phone.startApp(0);
		canvas page = (canvas) Phone.shown();
		page.keyPressed(-10);
		Displayable menu = Phone.shown();
		assertEquals("Меню", menu.getTitle());

		BY.belsalor.lcdui.TB box = new BY.belsalor.lcdui.TB("t", "copied", 100, 0);
		Phone.press(box, "Копировать");
		RecordStore store = RecordStore.openRecordStore("Buf_rms", false);
		// The copy is saved as one UTF string in record 1 of Buf_rms.
		assertEquals("copied", new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readUTF());
		store.closeRecordStore();
	}

	@Test
	public void alertShowsWithItsOwnType() {
		Phone.start();
		Alert alert = new Alert("t", "x", null, AlertType.ALARM);
		assertSame(AlertType.ALARM, alert.geTType());
		// getType gives the platform's AlertType matching the suite's own.
		assertSame(javax.microedition.lcdui.AlertType.ALARM, alert.getType());
	}
}
