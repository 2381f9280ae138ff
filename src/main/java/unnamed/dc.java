package unnamed;

/** Named by calrarel.ClassManager only ("dc"). */
public class dc {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
