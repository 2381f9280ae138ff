package unnamed;

/** Named by calrarel.ClassManager only ("cf"). */
public class cf {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
