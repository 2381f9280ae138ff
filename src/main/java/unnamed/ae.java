package unnamed;

/** Named by calrarel.ClassManager only ("ae"). */
public class ae {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
