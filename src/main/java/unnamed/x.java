package unnamed;

/** Named by calrarel.ClassManager only ("x"). */
public class x {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
