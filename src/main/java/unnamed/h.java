package unnamed;

/** Named by calrarel.ClassManager only ("h"). */
public class h {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
