package unnamed;

/** Named by calrarel.ClassManager only ("by"). */
public class by {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
