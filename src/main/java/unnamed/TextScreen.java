/*
 * Keeps TextLines in order and draws them below an optional target line. paintBody measures every
 * line with flow into tops and reuses that array until needsLayout is set, the width changes or
 * the line count changes. It then draws only the lines that overlap the body. In mode 1 keys move
 * the selected line, and paintBody scrolls to keep it in view; in mode 0 keys scroll by one font
 * row.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Lines of text and icons, wrapped to the screen. In display mode 1 up and down select a line, in
 * mode 0 they scroll.
 */
public class TextScreen extends View {

	static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	protected int nextLineId;

	protected int displayMode;

	private final Vector lines = new Vector();

	private int selectedLine;

	private int scroll;

	/** The jid the lines are about, drawn under the title. */
	private String target;

	private int[] tops = { 0 };

	private int laidWidth;

	public TextScreen(String title) {
		super(title);
	}

	public final TextLine createLine(int id) {
		return new TextLine(id);
	}

	public final void addLine(TextLine line) {
		lines.addElement(line);
		needsLayout = true;
	}

	public final void clearLines() {
		lines.removeAllElements();
		selectedLine = 0;
		scroll = 0;
		needsLayout = true;
	}

	public final int getLineCount() {
		return lines.size();
	}

	/**
	 * The selected line's text in mode 1, all text in mode 0; null with no lines.
	 */
	public final String getSelectedText() {
		if (displayMode == 0) {
			return getAllText();
		}
		return selectedLine < lines.size() ? ((TextLine) lines.elementAt(selectedLine)).getText() : null;
	}

	private String getAllText() {
		if (lines.isEmpty()) {
			return null;
		}
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < lines.size(); i++) {
			if (i > 0) {
				text.append('\n');
			}
			text.append(((TextLine) lines.elementAt(i)).getText());
		}
		return text.toString();
	}

	/**
	 * Copies the selected text, or with all set every line.
	 */
	public final void copyLines(boolean all) {
		String text = all ? getAllText() : getSelectedText();
		if (text != null) {
			KeyActions.copyText(owner, text);
		}
	}

	public final void setTarget(String account, String jid) {
		target = jid;
	}

	/**
	 * Shows the text alone on this screen.
	 */
	public final void showText(String text) {
		clearLines();
		TextLine line = createLine(nextLineId++);
		line.addText(text == null ? "" : text, (byte) 1, (byte) 0);
		addLine(line);
		show();
	}

	protected void handleKey(int key, int type, int action) {
		if (action == Canvas.UP) {
			if (displayMode == 1) {
				selectedLine = Math.max(0, selectedLine - 1);
			} else {
				scroll = Math.max(0, scroll - FONT.getHeight());
			}
			redraw();
		} else if (action == Canvas.DOWN) {
			if (displayMode == 1) {
				// With no lines, min gives -1 and max brings it back to 0.
				selectedLine = Math.max(0, Math.min(selectedLine + 1, lines.size() - 1));
			} else {
				// Scrolling stops one row before the total height, so a body 100 high with
				// 12-pixel rows stops at 88.
				scroll = Math.max(0, Math.min(scroll + FONT.getHeight(), tops[tops.length - 1] - FONT.getHeight()));
			}
			redraw();
		}
	}

	protected void paintBody(Graphics g, int top, int width, int height) {
		g.setFont(FONT);
		if (target != null) {
			g.setColor(0x606060);
			g.drawString(target, 2, top, Graphics.TOP | Graphics.LEFT);
			top += FONT.getHeight();
			height -= FONT.getHeight();
		}
		// Two pixels of margin on each side; flow wraps to the width that is left.
		width -= 4;
		if (needsLayout || laidWidth != width || tops.length != lines.size() + 1) {
			tops = new int[lines.size() + 1];
			for (int i = 0; i < lines.size(); i++) {
				// A null Graphics makes flow only measure.
				tops[i + 1] = tops[i] + flow((TextLine) lines.elementAt(i), null, 0, 0, width);
			}
			laidWidth = width;
			needsLayout = false;
		}
		if (displayMode == 1 && selectedLine < lines.size()) {
			if (tops[selectedLine] < scroll) {
				scroll = tops[selectedLine];
			} else if (tops[selectedLine + 1] - scroll > height) {
				scroll = tops[selectedLine + 1] - height;
			}
		}
		for (int i = 0; i < lines.size(); i++) {
			int y = top + tops[i] - scroll;
			if (y + tops[i + 1] - tops[i] <= top || y >= top + height) {
				continue;
			}
			if (displayMode == 1 && i == selectedLine) {
				g.setColor(0xd0e0ff);
				g.fillRect(0, y, width + 4, tops[i + 1] - tops[i]);
			}
			flow((TextLine) lines.elementAt(i), g, 2, y, width);
		}
	}

	/**
	 * Lays out a line in rows of the width, drawing it when g is set; returns its height.
	 */
	private static int flow(TextLine line, Graphics g, int left, int y, int width) {
		int x = 0;
		int row = FONT.getHeight();
		int done = 0;
		for (int i = 0; i < line.parts.size(); i++) {
			Object part = line.parts.elementAt(i);
			if (part instanceof Icon) {
				Icon icon = (Icon) part;
				// An icon that does not fit starts a new row, unless the row is empty.
				if (x > 0 && x + icon.width > width) {
					done += row;
					x = 0;
					row = FONT.getHeight();
				}
				if (g != null) {
					icon.paint(g, left + x, y + done);
				}
				x += icon.width + 1;
				row = Math.max(row, icon.height);
				continue;
			}
			String text = (String) part;
			if (g != null) {
				g.setColor(Painter.colorOf(((Byte) line.styles.elementAt(i)).byteValue()));
			}
			int start = 0;
			int k = 0;
			while (k < text.length()) {
				boolean full = x + FONT.substringWidth(text, start, k + 1 - start) > width;
				// Characters are taken while they fit. One too wide for an empty row is taken
				// anyway, so the loop cannot stall on a character wider than the row.
				if (text.charAt(k) != '\n' && (!full || (k == start && x == 0))) {
					k++;
					continue;
				}
				// Breaks after the last space past start, leaving the space at the row's end; with
				// no such space the row breaks at k.
				if (text.charAt(k) != '\n' && text.lastIndexOf(' ', k - 1) > start) {
					k = text.lastIndexOf(' ', k - 1) + 1;
				}
				if (g != null) {
					g.drawSubstring(text, start, k - start, left + x, y + done, Graphics.TOP | Graphics.LEFT);
				}
				done += row;
				x = 0;
				row = FONT.getHeight();
				// A newline ends the row and is skipped, not drawn.
				if (k < text.length() && text.charAt(k) == '\n') {
					k++;
				}
				start = k;
			}
			if (g != null) {
				g.drawSubstring(text, start, k - start, left + x, y + done, Graphics.TOP | Graphics.LEFT);
			}
			// The rest stays on the current row and advances x, so the next part continues after
			// it.
			x += FONT.substringWidth(text, start, k - start);
		}
		// The open row counts when it holds something or when no row was finished, so an empty
		// line is one row high and a trailing newline adds no row.
		return done + (x > 0 || done == 0 ? row : 0);
	}
}
