package unnamed;

/** Named by calrarel.ClassManager only ("bk"). */
public class bk {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
