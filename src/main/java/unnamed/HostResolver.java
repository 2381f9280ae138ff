package unnamed;

// finds the address of an account's server; the phone has no service lookup, so nothing is
// resolved and the caller falls back to host:5222
public final class HostResolver implements Runnable {

    final Thread lookup;

    public HostResolver() {
        super();
        this.lookup = new Thread(this);
    }

    public final String resolve(String host) {
        return null;
    }

    public final void run() {
    }
}
