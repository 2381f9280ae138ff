package unnamed;

/** Named by calrarel.ClassManager only ("cm"). */
public class cm {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
