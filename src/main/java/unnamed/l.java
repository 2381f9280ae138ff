package unnamed;

/** Named by calrarel.ClassManager only ("l"). */
public class l {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
