package unnamed;

/** Named by calrarel.ClassManager only ("dn"). */
public class dn {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
