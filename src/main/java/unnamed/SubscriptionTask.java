package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The subscription state of a room that waits for the session: pending from schedule until it
 * runs, then the room is shown anew.
 */
public final class SubscriptionTask extends TimerTask {

    private final Context context;
    private final RosterEntry entry;
    boolean subscribed;

    public SubscriptionTask(Context context, RosterEntry entry) {
        this.context = context;
        this.entry = entry;
    }

    public final void schedule(int seconds) {
        this.context.subscriptions.put(this.entry, this);
        new Timer().schedule(this, seconds * 1000L);
    }

    public final void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public final void run() {
        this.context.subscriptions.remove(this.entry);
        this.entry.refresh();
    }
}
