package unnamed;

/** Named by calrarel.ClassManager only ("ay"). */
public class ay {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
