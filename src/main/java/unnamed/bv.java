package unnamed;

/** Named by calrarel.ClassManager only ("bv"). */
public class bv {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
