package unnamed;

/** Named by calrarel.ClassManager only ("bc"). */
public class bc {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
