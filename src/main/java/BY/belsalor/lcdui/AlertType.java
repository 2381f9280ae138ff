/*
 * Wraps each of the phone's five alert types in an instance of this class held in a static field.
 * The static block fills the fields through staticClinitSuperClone, which also records the class
 * with CalraRel. staticSuperCleaningRoutine sets them to null.
 */
package BY.belsalor.lcdui;

import calrarel.CalraRel;

/**
 * An alert type of the converted apps; the phone's own type is kept in nativeType.
 */
public class AlertType {
	public static AlertType INFO;
	public static AlertType WARNING;
	public static AlertType ERROR;
	public static AlertType ALARM;
	public static AlertType CONFIRMATION;

	public final javax.microedition.lcdui.AlertType nativeType;

	protected AlertType(javax.microedition.lcdui.AlertType nativeType) {
		this.nativeType = nativeType;
	}

	static {
		staticClinitSuperClone();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("BY.belsalor.lcdui.AlertType");
		INFO = new AlertType(javax.microedition.lcdui.AlertType.INFO);
		WARNING = new AlertType(javax.microedition.lcdui.AlertType.WARNING);
		ERROR = new AlertType(javax.microedition.lcdui.AlertType.ERROR);
		ALARM = new AlertType(javax.microedition.lcdui.AlertType.ALARM);
		CONFIRMATION = new AlertType(javax.microedition.lcdui.AlertType.CONFIRMATION);
	}

	/**
	 * After this runs, INFO and the others read null until staticClinitSuperClone runs again.
	 */
	public static void staticSuperCleaningRoutine() {
		INFO = null;
		WARNING = null;
		ERROR = null;
		ALARM = null;
		CONFIRMATION = null;
	}
}
