package unnamed;

/** Named by calrarel.ClassManager only ("v"). */
public class v {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
