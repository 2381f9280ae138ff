package unnamed;

/** Named by calrarel.ClassManager only ("as"). */
public class as {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
