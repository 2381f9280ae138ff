/*
 * Checks that the menu opened by key -10 on the page repaints while shown, shows its overlay after
 * a move but hides it within 1.3 seconds, and stops repainting once choosing a row returns to the
 * page.
 */
package BY.belsalor.lcdui;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import BY.belsalor.media.canvas;
import calrarel.Phone;

public class ListTest {
	@Test
	public void menuRepaintsWhileShownAndHidesItsOverlayAfterASecond() throws Exception {
		Phone.startApp(0);
		canvas page = (canvas) Phone.shown();
		page.keyPressed(-10);
		List menu = (List) Phone.shown();
		assertTrue(menu.repaintActive);
		menu.keyPressed(menu.getKeyCode(Canvas.UP));
		assertEquals(5, menu.getSelectedIndex());
		assertTrue(menu.overlayVisible);
		Thread.sleep(1300);
		assertFalse(menu.overlayVisible);
		menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
		menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
		// Row 1 is "Очистить java-heap", which goes back to the page.
		menu.keyPressed(menu.getKeyCode(Canvas.FIRE));
		assertSame(page, Phone.shown());
		assertFalse(menu.repaintActive);
	}
}
