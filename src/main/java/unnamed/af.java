package unnamed;

/** Named by calrarel.ClassManager only ("af"). */
public class af {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
