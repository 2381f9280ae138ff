package unnamed;

/** Named by calrarel.ClassManager only ("dw"). */
public class dw {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
