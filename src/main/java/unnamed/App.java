/*
 * Holds one lazily created instance that records the chat view opened last.
 * staticSuperCleaningRoutine drops it, so the next getInstance builds a fresh one with no current
 * chat.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * The messenger's chat state: the chat view opened last.
 */
public final class App {

    private static App instance;

    ChatView currentChat;

    static {
        CalraRel.classLoaded("aa");
    }

    public static App getInstance() {
        if (null == instance) {
            instance = new App();
        }
        return instance;
    }

    public final ChatView getCurrentChat() {
        return this.currentChat;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("aa");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
