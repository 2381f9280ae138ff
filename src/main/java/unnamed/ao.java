package unnamed;

/** Named by calrarel.ClassManager only ("ao"). */
public class ao {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
