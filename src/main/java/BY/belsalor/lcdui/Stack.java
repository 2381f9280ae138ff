package BY.belsalor.lcdui;

/** Named by calrarel.ClassManager only ("BY.belsalor.lcdui.Stack"). */
public class Stack {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
