package unnamed;

/** Named by calrarel.ClassManager only ("df"). */
public class df {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
