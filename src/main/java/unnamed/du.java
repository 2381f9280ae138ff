package unnamed;

/** Named by calrarel.ClassManager only ("du"). */
public class du {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
