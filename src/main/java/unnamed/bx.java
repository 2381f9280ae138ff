package unnamed;

/** Named by calrarel.ClassManager only ("bx"). */
public class bx {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
