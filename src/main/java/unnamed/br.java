package unnamed;

/** Named by calrarel.ClassManager only ("br"). */
public class br {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
