package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import calrarel.Phone;

/** The screenshot's encoders, read back by the platform's image readers, and its settings. */
public class ScreenshotTest {
	static Image image;
	static int[] pixels;

	/** A 13x10 picture (not whole 8x8 blocks) of four flat colours. */
	@BeforeClass
	public static void draw() {
		Phone.start();
		image = Image.createImage(13, 10);
		Graphics g = image.getGraphics();
		int[] colours = { 0xFF0000, 0x00C000, 0x2040FF, 0xFFFFFF };
		for (int i = 0; i < 4; i++) {
			g.setColor(colours[i]);
			g.fillRect(i % 2 * 7, i / 2 * 5, 7, 5);
		}
		pixels = new int[13 * 10];
		image.getRGB(pixels, 0, 13, 0, 0, 13, 10);
	}

	static void assertPixels(byte[] file, int tolerance) throws Exception {
		BufferedImage read = ImageIO.read(new ByteArrayInputStream(file));
		assertEquals(13, read.getWidth());
		assertEquals(10, read.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			int got = read.getRGB(i % 13, i / 13);
			for (int shift = 0; shift < 24; shift += 8)
				assertTrue("pixel " + i + ": " + Integer.toHexString(got),
						Math.abs((got >> shift & 255) - (pixels[i] >> shift & 255)) <= tolerance);
		}
	}

	@Test
	public void pngHoldsTheScreen() throws Exception {
		assertPixels(new PNG32Encoder(image, false, 0, 9).pngEncode(), 0);
	}

	@Test
	public void jpegHoldsTheScreenWithinItsLoss() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new JpegEncoder(image, 100, out);
		assertPixels(out.toByteArray(), 8);
	}

	@Test
	public void bmpHoldsTheScreen() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new BMP32Encoder().createBMP(pixels, 13, 10, out);
		assertPixels(out.toByteArray(), 0);
	}

	/** "Сохранить" in "Настройки" keeps path, type and native:// in store "screenshot". */
	@Test
	public void settingsSurviveARestart() {
		Phone.startApp(0);
		printScreen page = (printScreen) Phone.shown();
		page.setpath.setString("E:/Shots/");
		page.settype.setSelectedIndex(1, true);
		page._native.setString("NAT_CAMERA");
		page.commandAction(page.save, page.setform);

		Phone.startApp(0);
		page = (printScreen) Phone.shown();
		assertEquals("E:/Shots/", page.path);
		assertEquals("jpg", page.type);
		assertEquals("NAT_CAMERA", page.nat);
		assertEquals(1, page.settype.getSelectedIndex());
		assertEquals("E:/Shots/", page.setpath.getString());
	}
}
