package unnamed;

/** Named by calrarel.ClassManager only ("da"). */
public class da {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
