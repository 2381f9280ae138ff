package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws one row of a list: icons, text and icons at the right, centred in the row's height.
 */
public final class Painter {

	/** Text colours by style; a selected row is drawn in white. */
	static final int[] COLORS = { 0x000000, 0x000000, 0x0000a0, 0xa00000, 0x606060 };

	private Graphics g;

	private int height;

	private boolean selected;

	private Font font = Font.getDefaultFont();

	final void begin(Graphics g, int height, boolean selected) {
		this.g = g;
		this.height = height;
		this.selected = selected;
	}

	static int colorOf(byte style) {
		return style >= 0 && style < COLORS.length ? COLORS[style] : 0;
	}

	public final void setStyle(byte style) {
		g.setColor(selected ? 0xffffff : colorOf(style));
	}

	public final void setFont(Font font) {
		this.font = font;
		g.setFont(font);
	}

	/**
	 * Null icons are skipped; gap is the space before and between the parts.
	 */
	public final void drawItem(Icon[] icons, String text, Icon[] extraIcons, int gap, int x, int y, int width) {
		int left = x + gap;
		for (int i = 0; i < icons.length; i++) {
			if (icons[i] != null) {
				icons[i].paint(g, left, y + (height - icons[i].height) / 2);
				left += icons[i].width + gap;
			}
		}
		int right = x + width;
		for (int i = extraIcons.length - 1; i >= 0; i--) {
			if (extraIcons[i] != null) {
				right -= extraIcons[i].width + gap;
				extraIcons[i].paint(g, right, y + (height - extraIcons[i].height) / 2);
			}
		}
		drawText(text, 0, left, y, right - left);
	}

	public final void drawText(String text, int gap, int x, int y, int width) {
		if (text == null) {
			return;
		}
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x + gap, y, width - gap, height);
		g.drawString(text, x + gap, y + (height - font.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
		g.setClip(cx, cy, cw, ch);
	}
}
