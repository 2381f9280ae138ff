/*
 * Subclasses the platform Alert to remember its own AlertType; the four-argument constructor and
 * setType both pass that type's nativeType to the superclass and keep the type for geTType.
 */
package BY.belsalor.lcdui;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class Alert extends javax.microedition.lcdui.Alert {
	public Alert(String title) {
		super(title);
	}

	private AlertType alertType;

	public void setType(AlertType type) {
		this.alertType = type;
		// A null type throws here, after the field is already set.
		super.setType(this.alertType.nativeType);
	}

	public Alert(String title, String alertText, Image alertImage,
			AlertType alertType) {
		super(title, alertText, alertImage, alertType.nativeType);
		this.alertType = alertType;
	}

	public AlertType geTType() {
		return alertType;
	}

	static {
		CalraRel.classLoaded("BY.belsalor.lcdui.Alert");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("BY.belsalor.lcdui.Alert");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
