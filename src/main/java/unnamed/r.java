package unnamed;

/** Named by calrarel.ClassManager only ("r"). */
public class r {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
