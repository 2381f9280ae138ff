package unnamed;

/** Named by calrarel.ClassManager only ("dm"). */
public class dm {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
