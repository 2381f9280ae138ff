package unnamed;

/** Named by calrarel.ClassManager only ("cp"). */
public class cp {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
