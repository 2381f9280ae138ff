/*
 * Tests that the screenshot page works when driven as a user would drive it. The first test draws
 * the page into an offscreen image to get the expected pixels. For each image type it then sets
 * the folder and type through menu row 2 and takes a shot through menu row 0. It checks the file's
 * name, its time stamp, its actual format and sampled pixels. The second test saves the settings,
 * starts the app again and reads them back, so each test begins with Phone.startApp.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import BY.belsalor.lcdui.List;
import calrarel.Phone;

/** The screenshot as the user takes it from the page's menu, and its settings. */
public class ScreenshotTest {
	/**
	 * The folder the test reads shots from after setting the path to "E:/Shots/".
	 */
	static final File SHOTS = new File(System.getProperty("user.home"), ".microemulator/filesystem/E:/Shots");

	/** Moves the drawn list's mark to the row with the keys, then fires. */
	static void choose(List list, int row) {
		// DOWN is pressed until the mark reaches row, so row must be one the list has.
		while (list.getSelectedIndex() != row)
			list.keyPressed(list.getKeyCode(Canvas.DOWN));
		list.keyPressed(list.getKeyCode(Canvas.FIRE));
	}

	/**
	 * For each type set in "Настройки", "Снимок экрана" writes <path><DDMMYY_HHMMSS>.<type>, which
	 * reads back as the page's pixels (JPEG within its loss).
	 */
	@Test
	public void screenshotFromTheMenuHoldsThePage() throws Exception {
		Phone.startApp(0);
		printScreen page = (printScreen) Phone.shown();
		int w = page.getWidth(), h = page.getHeight();
		Image screen = Image.createImage(w, h);
		page.paint(screen.getGraphics());
		int[] pixels = new int[w * h];
		screen.getRGB(pixels, 0, w, 0, 0, w, h);
		String[] types = { "bmp", "jpg", "png" }, formats = { "bmp", "jpeg", "png" };
		SHOTS.mkdirs();
		for (int type = 0; type < types.length; type++) {
			// The folder is emptied first so the one shot this round makes is the only file found
			// below.
			File[] old = SHOTS.listFiles();
			for (int i = 0; i < old.length; i++)
				old[i].delete();
			page.keyPressed(-10);
			choose(page.menu, 2);
			assertEquals(page.setform, Phone.shown());
			page.setpath.setString("E:/Shots/");
			page.settype.setSelectedIndex(type, true);
			Phone.press(page.setform, "Сохранить");
			page.keyPressed(-10);
			choose(page.menu, 0);

			File[] shots = SHOTS.listFiles();
			assertEquals(1, shots.length);
			String name = shots[0].getName();
			assertTrue(name, name.matches("\\d{6}_\\d{6}\\." + types[type]));
			// parse(String) reads only the leading "ddMMyy_HHmmss" and ignores ".bmp". For example
			// "010203_040506.png" gives 1 February 2003 04:05:06 local time. The name keeps whole
			// seconds, so the age is never negative.
			long age = System.currentTimeMillis() - new SimpleDateFormat("ddMMyy_HHmmss").parse(name).getTime();
			assertTrue(name, age >= 0 && age < 10000);
			ImageInputStream in = ImageIO.createImageInputStream(shots[0]);
			// The reader is picked by the file's bytes, so the format check tests the content, not
			// the extension.
			ImageReader reader = (ImageReader) ImageIO.getImageReaders(in).next();
			assertEquals(formats[type], reader.getFormatName().toLowerCase());
			reader.setInput(in);
			BufferedImage read = reader.read(0);
			in.close();
			assertEquals(w, read.getWidth());
			assertEquals(h, read.getHeight());
			// Every seventh pixel is checked, and i is split into x = i % w and y = i / w. For
			// example, with w = 240, i = 245 gives (5, 1).
			for (int i = 0; i < pixels.length; i += 7) {
				int got = read.getRGB(i % w, i / w);
				// Shifts 0, 8 and 16 compare blue, green and red and skip alpha. JPEG may differ
				// by up to 8 per channel; BMP and PNG must match exactly.
				for (int shift = 0; shift < 24; shift += 8)
					assertTrue(name + " pixel " + i + ": " + Integer.toHexString(got),
							Math.abs((got >> shift & 255) - (pixels[i] >> shift & 255)) <= (type == 1 ? 8 : 0));
			}
		}
	}

	/** "Сохранить" in "Настройки" keeps path, type and native:// in store "screenshot". */
	@Test
	public void settingsSurviveARestart() {
		Phone.startApp(0);
		printScreen page = (printScreen) Phone.shown();
		page.setpath.setString("E:/Shots/");
		page.settype.setSelectedIndex(1, true);
		page._native.setString("NAT_CAMERA");
		// The save command is delivered straight to commandAction, without going through the menu.
		page.commandAction(page.save, page.setform);

		Phone.startApp(0);
		page = (printScreen) Phone.shown();
		assertEquals("E:/Shots/", page.path);
		// Index 1 of settype maps to "jpg".
		assertEquals("jpg", page.type);
		assertEquals("NAT_CAMERA", page.nat);
		assertEquals(1, page.settype.getSelectedIndex());
		assertEquals("E:/Shots/", page.setpath.getString());
	}
}
