package BY.belsalor.lcdui;

/** Named by calrarel.ClassManager only ("BY.belsalor.lcdui.Display"). */
public class Display {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
