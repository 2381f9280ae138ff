/*
 * Exercises the browser app, row 0 of the launcher, through its commands. It covers pausing and
 * resuming, the address box's clipboard kept in the Buf_rms record store, and downloading from a
 * local HTTP server into the emulator's drive E:. Commands are fired through MIDletBridge's
 * display access, as the phone's soft keys run them. Each step reads the new screen through
 * Phone.shown, which waits before looking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import com.sun.net.httpserver.HttpServer;

import BY.belsalor.lcdui.TB;
import calrarel.Phone;

public class BrowserTest {

	/** Runs the command labelled so on d, as the phone's soft key does. */
	static void fire(Displayable d, String label) throws Exception {
		// getCommands is not public, so it is reached by reflection.
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		Vector v = (Vector) commands.invoke(d);
		for (int i = 0; i < v.size(); i++)
			if (((Command) v.elementAt(i)).getLabel().equals(label)) {
				// Going through the display access runs the command as the emulator does for a key
				// press, rather than calling the listener directly.
				MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction((Command) v.elementAt(i), d);
				return;
			}
		fail("no command " + label);
	}

	/** Types an address into the page's address box and loads it. */
	static Page load(String url) throws Exception {
		fire(Phone.shown(), "Адрес");
		TB box = (TB) Phone.shown();
		box.setString(url);
		fire(box, "ОК");
		return (Page) Phone.shown();
	}

	@Test
	public void startPauseResumeExit() throws Exception {
		Phone.startApp(0);
		Page page = load("http://example.invalid/a");
		Engine engine = Engine.session;
		MIDletAccess phone = MIDletBridge.getMIDletAccess();
		// A pause followed by a start must resume the same page and the same Engine session.
		phone.pauseApp();
		phone.startApp();
		assertSame(page, Phone.shown());
		assertSame(engine, Engine.session);
		fire(page, "Выход");
		RecordStore h1 = RecordStore.openRecordStore("h1", false);
		// The history store h1 holds the last address as raw bytes in record 1.
		assertEquals("http://example.invalid/a", new String(h1.getRecord(1)));
		h1.closeRecordStore();
		try {
			// A cancelled java.util.Timer rejects new tasks with IllegalStateException, so this
			// shows that exiting stopped the engine's timer.
			engine.timer.schedule(new TimerTask() {
				public void run() {
				}
			}, 0);
			fail("timer still runs");
		} catch (IllegalStateException e) {
		}
	}

	static String stored() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("Buf_rms", false);
		// Record 1 holds several UTF strings one after another; each is read and joined with a
		// space until the stream is empty.
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
		rs.closeRecordStore();
		String s = "";
		while (in.available() > 0)
			s += in.readUTF() + " ";
		return s;
	}

	static String shown(List list) {
		String s = "";
		for (int i = 0; i < list.size(); i++)
			s += list.getString(i) + " ";
		return s;
	}

	@Test
	public void addressBoxClipboard() throws Exception {
		try {
			// Removes clips an earlier test left, so the list below holds only this test's copies.
			RecordStore.deleteRecordStore("Buf_rms");
		} catch (Exception e) {
		}
		Phone.startApp(0);
		fire(Phone.shown(), "Адрес");
		TB box = (TB) Phone.shown();
		box.setString("a");
		fire(box, "Копировать ");
		box.setString("b");
		fire(box, "Копировать ");
		box.setString("");
		fire(box, "Вставить ");
		List list = (List) Phone.shown();
		// The newest copy comes first: "b" was copied after "a".
		assertEquals("b a ", stored());
		assertEquals("b a ", shown(list));
		list.setSelectedIndex(1, true);
		// Row 1 is "a"; saving the edit replaces it with "c" in place, keeping the order.
		fire(list, "Изменить ");
		TextBox edit = (TextBox) Phone.shown();
		edit.setString("c");
		fire(edit, "Сохранить ");
		assertEquals("b c ", stored());
		list.setSelectedIndex(0, true);
		fire(list, "Удалить ");
		assertEquals("c ", stored());
		assertEquals("c ", shown(list));
		// Pasting from the list puts the chosen clip into the box and shows the box again.
		fire(list, "Вставить ");
		assertSame(box, Phone.shown());
		fire(box, "ОК");
		assertEquals("c", ((Page) Phone.shown()).url);
	}

	@Test
	public void download() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the site address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			byte[] body = "hello".getBytes();
			// Only /a.txt answers 200; any other path gets 404 with the same body.
			x.sendResponseHeaders(x.getRequestURI().getPath().equals("/a.txt") ? 200 : 404, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		String site = "http://127.0.0.1:" + server.getAddress().getPort();
		File dir = new File(System.getProperty("user.home"), ".microemulator/filesystem/E:");
		dir.mkdirs();
		try {
			Phone.startApp(0);
			Page page = (Page) Phone.shown();
			page.setpath.setString("E:/");
			// Sets E:/ as the download folder through the page's settings form.
			fire(page.setform, "Сохранить");
			Vector events = DownloadTask.getTracker(null).events;
			int tracked = events.size();

			fire(load(site + "/missing"), "Скачать");
			waitFor(page.task);
			// A failed download adds no event to the tracker.
			assertEquals(tracked, events.size());

			fire(load(site + "/a.txt?x=1"), "Скачать");
			waitFor(page.task);
			File file = new File(dir, page.task.destination.substring("file:///E:/".length()));
			assertEquals("hello", new String(Files.readAllBytes(file.toPath())));
			// The event keeps the full address with its query, while u carries only the file name.
			assertEquals("overlay:60 " + site + "/a.txt?x=1 s=1&u=a.txt", events.lastElement());
			file.delete();
		} finally {
			server.stop(0);
		}
	}

	static void waitFor(DownloadTask task) throws InterruptedException {
		// Polls busy for up to 50 × 100 ms, that is, five seconds.
		for (int i = 0; i < 50 && task.busy; i++)
			Thread.sleep(100);
		assertFalse(task.busy);
	}
}
