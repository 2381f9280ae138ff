package unnamed;

/** Named by calrarel.ClassManager only ("e"). */
public class e {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
