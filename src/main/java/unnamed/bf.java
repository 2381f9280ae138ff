package unnamed;

/** Named by calrarel.ClassManager only ("bf"). */
public class bf {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
