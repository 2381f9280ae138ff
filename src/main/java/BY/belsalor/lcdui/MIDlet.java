package BY.belsalor.lcdui;

/** Named by calrarel.ClassManager only ("BY.belsalor.lcdui.MIDlet"). */
public class MIDlet {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
