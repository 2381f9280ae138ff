/*
 * Lays out rows of differing heights as running tops, scrolls so the selected row stays visible
 * and paints only rows that overlap the body; subclasses give the count, each height and the
 * painting of a row through a shared Painter.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A list of rows of their own heights, one selected; up and down move the selection, fire selects.
 */
public abstract class ListScreen extends View {

	protected int selectedIndex;

	/** 0: rows, 1: group headers. */
	protected final Font[] fonts = { Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM) };

	/** The top of each row; the last entry is the height of all rows. */
	private int[] tops = { 0 };

	/**
	 * Pixels of the list hidden above the body; paintBody shifts it only as far as the selection
	 * needs.
	 */
	private int scroll;

	private final Painter painter = new Painter();

	protected ListScreen(String title) {
		super(title);
	}

	protected abstract int getItemCount();

	protected abstract int getItemHeight(int index);

	protected abstract void paintItem(Painter g, int index, int x, int y, int width, int anchor, int flags);

	protected void onSelect() {
	}

	/**
	 * The index is kept within the rows.
	 */
	public void select(int index) {
		// E.g. with 5 rows, 7 gives 4 and -1 gives 0; with no rows the index becomes 0.
		selectedIndex = Math.max(0, Math.min(index, getItemCount() - 1));
		redraw();
	}

	protected void handleKey(int key, int type, int action) {
		if (action == Canvas.UP) {
			select(selectedIndex - 1);
		} else if (action == Canvas.DOWN) {
			select(selectedIndex + 1);
		} else if (action == Canvas.FIRE && type == 0) {
			onSelect();
		}
	}

	private void layout() {
		int count = getItemCount();
		tops = new int[count + 1];
		for (int i = 0; i < count; i++) {
			tops[i + 1] = tops[i] + getItemHeight(i);
		}
		needsLayout = false;
	}

	protected void paintBody(Graphics g, int top, int width, int height) {
		if (needsLayout || tops.length != getItemCount() + 1) {
			layout();
		}
		int count = tops.length - 1;
		// No rows leaves scroll as it is. E.g. a selected row spanning 60 to 80 in a 50-high body
		// with scroll 0 sets scroll to 30.
		if (selectedIndex < count) {
			if (tops[selectedIndex] < scroll) {
				scroll = tops[selectedIndex];
			} else if (tops[selectedIndex + 1] - scroll > height) {
				scroll = tops[selectedIndex + 1] - height;
			}
		}
		for (int i = 0; i < count; i++) {
			int y = top + tops[i] - scroll;
			int h = tops[i + 1] - tops[i];
			// Rows wholly above or below the body are skipped.
			if (y + h <= top || y >= top + height) {
				continue;
			}
			boolean selected = i == selectedIndex;
			if (selected) {
				g.setColor(0x3060a0);
				g.fillRect(0, y, width, h);
			}
			painter.begin(g, h, selected);
			paintItem(painter, i, 0, y, width, Graphics.TOP | Graphics.LEFT, selected ? 1 : 0);
		}
	}
}
