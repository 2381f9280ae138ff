package unnamed;

/** Named by calrarel.ClassManager only ("cj"). */
public class cj {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
