package unnamed;

/** Named by calrarel.ClassManager only ("cl"). */
public class cl {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
