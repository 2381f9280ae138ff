package unnamed;

/** Named by calrarel.ClassManager only ("bh"). */
public class bh {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
