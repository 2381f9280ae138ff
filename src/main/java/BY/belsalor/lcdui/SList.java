/*
 * One-shot thread that waits about one second, then clears the list's overlayVisible flag and
 * repaints it.
 */
package BY.belsalor.lcdui;

import calrarel.CalraRel;

public class SList extends Thread {
private List list;

public SList(List list) {
super();
this.list = list;
}

public void run() {
try {
Thread.sleep(1000L);
}
catch (Exception exception) {}
list.overlayVisible = false;
list.repaint();
}

public static void staticClinitSuperClone() {
CalraRel.classLoaded("BY.belsalor.lcdui.SList");
}

public static void staticSuperCleaningRoutine(){
}

static{
CalraRel.classLoaded("BY.belsalor.lcdui.SList");
}
}
