package unnamed;

/**
 * Receives the choice from a view's menu: the item's command number, or -10002 for close.
 */
public interface CommandListener {
	void handleCommand(CommandSource sender, FeatureBuilder menu, int command);
}
