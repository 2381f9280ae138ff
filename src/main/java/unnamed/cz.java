package unnamed;

/** Named by calrarel.ClassManager only ("cz"). */
public class cz {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
