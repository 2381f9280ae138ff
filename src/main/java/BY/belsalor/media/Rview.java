/*
 * Thread that asks its target view to repaint every 500 ms while the view's repaintActive flag is
 * true; the flag is checked once per pass, so clearing it ends the thread within about half a
 * second.
 */
package BY.belsalor.media;

import calrarel.CalraRel;

public class Rview extends Thread{
	private view target;
	
	public Rview(view target){
		this.target=target;
	}
	public void run(){
		while(target.repaintActive){
			try{
				sleep(500);
				target.repaint();
			}catch(Exception e){}
		}
	}
    static {
        CalraRel.classLoaded("BY.belsalor.media.Rview");
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BY.belsalor.media.Rview");
    }
}
