package unnamed;

/** Named by calrarel.ClassManager only ("bb"). */
public class bb {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
