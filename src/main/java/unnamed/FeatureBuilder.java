package unnamed;

import java.util.Vector;

/**
 * A view's menu: the hidden-string keys of its items and their command numbers, in order. The view
 * offers them as phone commands and hands the choice to listener.
 */
public final class FeatureBuilder {

	public CommandListener listener;

	/** The command set as the entry's default, -1 when none is set. */
	public int mode = -1;

	final Vector keys = new Vector();

	final Vector commands = new Vector();

	/** Items of later groups go lower in the phone's menu. */
	final Vector groups = new Vector();

	private int group;

	public final void addItem(String key, int command) {
		keys.addElement(key);
		commands.addElement(new Integer(command));
		groups.addElement(new Integer(group));
	}

	public final void addFeature(String key, int command) {
		addItem(key, command);
	}

	public final void setMode(int command) {
		mode = command;
	}

	public final void endGroup() {
		group++;
	}

	public final int size() {
		return keys.size();
	}

	public final int getCommand(int index) {
		return ((Integer) commands.elementAt(index)).intValue();
	}
}
