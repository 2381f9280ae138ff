package unnamed;

/** Named by calrarel.ClassManager only ("dl"). */
public class dl {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
