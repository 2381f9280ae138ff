/*
 * Repaints a list every 500 ms on its own thread while the list's repaintActive flag stays true.
 */
package BY.belsalor.lcdui;

import calrarel.CalraRel;

public class RList extends Thread {
private List list;

public RList(List list) {
 super();
this.list = list;
}

public void run() {
// The flag is read before each sleep, so clearing it stops the loop within about one cycle.
while (list.repaintActive) {
try {
Thread.sleep(500L);
list.repaint();
}
catch (Exception exception) {}
}
}

public static void staticClinitSuperClone() {
CalraRel.classLoaded("BY.belsalor.lcdui.RList");
}

public static void staticSuperCleaningRoutine(){
}

static{
CalraRel.classLoaded("BY.belsalor.lcdui.RList");
}

}
