package unnamed;

/** Named by calrarel.ClassManager only ("av"). */
public class av {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
