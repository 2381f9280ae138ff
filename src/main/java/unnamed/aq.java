package unnamed;

/** Named by calrarel.ClassManager only ("aq"). */
public class aq {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
