package unnamed;

/** Named by calrarel.ClassManager only ("cd"). */
public class cd {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
