package unnamed;

/** Named by calrarel.ClassManager only ("dk"). */
public class dk {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
