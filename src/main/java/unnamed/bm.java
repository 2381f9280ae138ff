package unnamed;

/** Named by calrarel.ClassManager only ("bm"). */
public class bm {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
