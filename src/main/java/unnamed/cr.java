package unnamed;

/** Named by calrarel.ClassManager only ("cr"). */
public class cr {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
