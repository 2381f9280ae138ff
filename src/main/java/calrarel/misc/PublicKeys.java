package calrarel.misc;

/**
 * The key handlers of a converted canvas; CalraRel hands every key of the phone to them.
 */
public interface PublicKeys {
	void __keyPressed(int keyCode);

	void __keyReleased(int keyCode);

	void __keyRepeated(int keyCode);
}
