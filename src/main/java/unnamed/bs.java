package unnamed;

/** Named by calrarel.ClassManager only ("bs"). */
public class bs {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
