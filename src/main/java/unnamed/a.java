package unnamed;

/** Named by calrarel.ClassManager only ("a"). */
public class a {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
