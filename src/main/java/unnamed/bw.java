package unnamed;

/** Named by calrarel.ClassManager only ("bw"). */
public class bw {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
