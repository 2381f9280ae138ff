/*
 * Drives the music player through the headless phone. Each test fills the emulator's music folder
 * with two songs and a text file, starts the suite's app at row 0, and acts on its screens and
 * fields directly. setUp and tearDown share one cleanup, so each test starts with the settings
 * record deleted and the folder emptied. Playback timing is checked by cancelling the player's own
 * countdown timer and running time ticks by hand with chosen songtime values.
 */
package BY.belsalor.media;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import calrarel.Phone;

public class PlayerTest {
	/**
	 * The folder where MicroEmulator's file system keeps drive E:, so the app sees these files
	 * under E:/Music.
	 */
	static final File MUSIC = new File(System.getProperty("user.home"), ".microemulator/filesystem/E:/Music");
	player p;

	@Before
	public void setUp() throws Exception {
		// Clears what an earlier test left before the new files are written.
		tearDown();
		MUSIC.mkdirs();
		// MPEG-2 layer III frame headers at 8 kbit/s: 215000 bytes last 3:35.
		song("a.mp3", new byte[] { -1, -13, 16, 0 }, 215000);
		// ftyp, then moov with mvhd: time scale 1000, duration 215000, 3:35 too.
		song("b.m4a", new byte[] { 0, 0, 0, 8, 'f', 't', 'y', 'p', 0, 0, 0, 36, 'm', 'o', 'o', 'v', 0, 0, 0, 28,
				'm', 'v', 'h', 'd', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, -24, 0, 3, 71, -40 }, 100);
		song("notes.txt", "notes".getBytes(), 5);
		// The app starts only after the files exist, so its first song list already holds them.
		p = (player) Phone.startApp(0);
	}

	@After
	public void tearDown() throws Exception {
		// When called from setUp, p is still null, so no song is stopped.
		if (p != null)
			p.stopSong();
		Phone.start();
		try {
			RecordStore.deleteRecordStore(p.recordName);
		} catch (Exception e) {
		}
		// listFiles gives null when the folder is missing, which the loop condition covers.
		File[] files = MUSIC.listFiles();
		for (int i = 0; files != null && i < files.length; i++)
			files[i].delete();
	}

	/**
	 * Writes head, then zero bytes up to length bytes in all, so length must be at least
	 * head.length: a.mp3 gets its 4 header bytes and 214996 zeros.
	 */
	static void song(String name, byte[] head, int length) throws Exception {
		FileOutputStream out = new FileOutputStream(new File(MUSIC, name));
		out.write(head);
		out.write(new byte[length - head.length]);
		out.close();
	}

	void key(int gameAction) {
		// Turns the game action into this list's key code first, since key codes for game actions
		// differ between devices.
		p.list.keyPressed(p.list.getKeyCode(gameAction));
	}

	@Test
	public void longPressOpensPlayerAndPlaylistListsSongsOnly() throws Exception {
		// Held down, the key first opens the page's menu, then its repeats reach the menu.
		((canvas) Phone.shown()).keyPressed(-10);
		((canvas) Phone.shown()).keyRepeated(-10);
		assertSame(p.playf, Phone.shown());
		Phone.press(p.playf, "Start");
		assertSame(p.list, Phone.shown());
		assertEquals("Список песен:", p.list.getString(0));
		// Only the .mp3 and .m4a files count as songs.
		assertEquals(2, p.songCount);
		String songs = p.list.getString(1) + "|" + p.list.getString(2);
		// The folder's listing order is not fixed, so either order passes.
		assertTrue(songs, songs.equals("1. a.mp3|2. b.m4a") || songs.equals("1. b.m4a|2. a.mp3"));
		try {
			p.list.getString(3);
			fail("the .txt is listed");
		} catch (ArrayIndexOutOfBoundsException e) {
		}

		p.pathField.setString("E:/Nothing");
		p.commandAction(p.ok, p.setf);
		// The path is kept with a trailing slash added; a folder without songs leaves only the
		// heading row.
		assertEquals("E:/Nothing/", p.path);
		assertEquals(0, p.songCount);
		assertEquals("Список песен:", p.list.getString(0));
	}

	@Test
	public void nextAndPreviousWrapAndTimeCounts() throws Exception {
		// Row 1 of random leaves randomON false, as settingsSurviveRestart shows, so next and
		// previous follow list order.
		p.random.setSelectedIndex(1, true);
		p.commandAction(p.ok, p.setf);
		key(Canvas.UP);
		key(Canvas.FIRE);
		// substring(3) drops the "2. " number prefix, leaving the file name.
		String last = p.list.getString(2).substring(3);
		assertEquals(2, p.index);
		assertEquals(last, p.songname.getString());
		assertEquals("Track: 2 / 2", ((StringItem) p.playf.get(5)).getText());

		// the countdown's first tick runs at once; it is over before the countdown stops
		Phone.shown();
		// Stopping the player's own timer lets the test run each tick itself with chosen values.
		p.time.cancel();
		// Both songs are built to last 3:35, so totaltime is 215 seconds.
		assertEquals(215, p.totaltime);
		p.songtime = 150;
		new time(p).run();
		// With 150 of 215 seconds left, 65 have passed, shown as 1:5 with the seconds not padded
		// to two digits.
		assertEquals("1:5 / 3:35", p.timeField.getString());
		// The song's end starts the next one, wrapping to the first.
		p.songtime = 0;
		// A tick at songtime 0 ends the song; from index 2, the last, the next one is index 1.
		new time(p).run();
		assertEquals(1, p.index);
		assertEquals(215, p.totaltime);
		Timer timer = p.timer;
		// From index 1, the previous song wraps back to index 2.
		Phone.press(p.playf, "<<<");
		assertEquals(2, p.index);
		assertEquals(last, p.songname.getString());
		// the song before's countdown thread has ended with it
		try {
			// A cancelled java.util.Timer rejects schedule with IllegalStateException, so this
			// proves the old song's timer was stopped.
			timer.schedule(new time(p), 60000);
			fail("the song before's timer is left");
		} catch (IllegalStateException e) {
		}
		Phone.press(p.playf, ">>>");
		assertEquals(1, p.index);
		Phone.press(p.playf, "Стоп");
		assertNull(p.player);

		p.gauge.setValue(3);
		p.itemStateChanged(p.gauge);
		// Each gauge step is ten volume levels: 3 gives 30.
		assertEquals(30, p.volume.getLevel());

		new File(MUSIC, last).delete();
		// With its file deleted, the song cannot start, and an Alert shows in place of playback.
		p.startSong(last);
		assertTrue(Phone.shown() instanceof Alert);
	}

	@Test
	public void settingsSurviveRestart() throws Exception {
		p.pathField.setString("E:/Music");
		p.keyCodeField.setString("-7");
		p.random.setSelectedIndex(1, true);
		p.commandAction(p.ok, p.setf);

		// Starting again makes a new player, which reads the saved settings back.
		p = (player) Phone.startApp(0);
		assertEquals("E:/Music/", p.pathField.getString());
		assertFalse(p.randomON);
		((canvas) Phone.shown()).keyRepeated(-7);
		// The saved key code -7 now opens the player page, in place of the -10 the other tests
		// use.
		assertSame(p.playf, Phone.shown());
	}
}
