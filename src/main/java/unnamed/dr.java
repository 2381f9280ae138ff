package unnamed;

/** Named by calrarel.ClassManager only ("dr"). */
public class dr {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
