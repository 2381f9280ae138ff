/*
 * Shows a form whose two gauges edit one static backlight level, applying each change through
 * DeviceControl.setLights and moving the other gauge to match.
 */
package unnamed;

import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

import calrarel.CalraRel;

public class Brightness extends Form implements ItemStateListener {
	/**
	 * Level on a 0 to 100 scale; being static, it outlives each form and seeds both gauges.
	 */
	public static int iLight;

	static {
		CalraRel.classLoaded("Brightness");
		iLight = 100;
	}
	
	public void itemStateChanged(Item item) {
		try {
			Gauge gauge = (Gauge) item;
			// the fine gauge goes up to 100, the coarse one up to 10; keep both in sync
			if (gauge.getMaxValue() > 10) {
				// Fine 47 sets coarse 4, as integer division drops the remainder.
				iLight = gauge.getValue();
				((Gauge)get(1)).setValue(iLight/10);
			} else {
				iLight = gauge.getValue()*10;
				((Gauge)get(0)).setValue(iLight);
			}
			DeviceControl.setLights(0, iLight);
		} catch (Exception exception) {
		}
	}

	public Brightness(String title) {
		super(title);
		Gauge fine = new Gauge("Подсветка", true, 100, iLight);
		fine.setLayout(Item.LAYOUT_CENTER);
		// Fine gauge must be item 0 and coarse item 1, as the listener reads them by index.
		append(fine);
		Gauge coarse = new Gauge("Подсветка", true, 10, iLight/10);
		coarse.setLayout(Item.LAYOUT_CENTER);
		append(coarse);
		this.setItemStateListener(this);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Brightness");
		iLight = 100;
	}

	public static void staticSuperCleaningRoutine() {
		iLight = 0;
	}
}
