/*
 * One-shot thread that waits about a second, then clears the target view's overlayVisible flag and
 * repaints; an interrupted sleep is swallowed, so the overlay is hidden early rather than left
 * showing.
 */
package BY.belsalor.media;

import calrarel.CalraRel;

public class Sview extends Thread{
	private view target;
	public Sview(view target){
		this.target=target;
	}
	public void run(){
		try{
			sleep(1000);
		}catch(Exception e){}
		target.overlayVisible=false;
		target.repaint();
	}
    static {
        CalraRel.classLoaded("BY.belsalor.media.Sview");
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BY.belsalor.media.Sview");
    }
}
