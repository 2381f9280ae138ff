package unnamed;

/** Named by calrarel.ClassManager only ("main"). */
public class main {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
