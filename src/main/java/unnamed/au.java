package unnamed;

/** Named by calrarel.ClassManager only ("au"). */
public class au {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
