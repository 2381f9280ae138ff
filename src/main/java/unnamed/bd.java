package unnamed;

/** Named by calrarel.ClassManager only ("bd"). */
public class bd {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
