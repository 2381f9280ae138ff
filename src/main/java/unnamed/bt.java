package unnamed;

/** Named by calrarel.ClassManager only ("bt"). */
public class bt {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
