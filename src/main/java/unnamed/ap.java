package unnamed;

/** Named by calrarel.ClassManager only ("ap"). */
public class ap {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
