package unnamed;

/** Named by calrarel.ClassManager only ("bg"). */
public class bg {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
