package unnamed;

/** Named by calrarel.ClassManager only ("bp"). */
public class bp {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
