package unnamed;

/** Named by calrarel.ClassManager only ("bj"). */
public class bj {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
