package unnamed;

/** Named by calrarel.ClassManager only ("ck"). */
public class ck {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
