/*
 * Form with two linked gauges for the backlight level, one from 0 to 100 and one from 0 to 10.
 * Changing either gauge updates the shared static iLight, moves the other gauge to match, and
 * applies the level through DeviceControl.setLights.
 */
package BY.belsalor.lcdui;

import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

import calrarel.CalraRel;

public class Brightness extends Form implements ItemStateListener{
     
    /**
     * Static, so the level carries over between Brightness forms and seeds each new form's gauges.
     */
    public static int iLight=100;
    
    public void itemStateChanged (Item item){
        try{    
            Gauge gauge=(Gauge)item;
            // The max value tells the gauges apart. For example, the fine gauge at 73 sets iLight
            // to 73 and the coarse gauge to 7, while the coarse gauge at 4 sets iLight to 40 and
            // the fine gauge to 40.
            if(gauge.getMaxValue()>10){
                iLight=gauge.getValue();
                ((Gauge)get(1)).setValue(iLight/10);
            }else{
                iLight=gauge.getValue()*10;
                ((Gauge)get(0)).setValue(iLight); 
            } 
            DeviceControl.setLights(0,iLight);
        }catch (Exception e ){
            // Failures to sync the gauges or set the backlight are ignored
        }
    } 
      
    public Brightness(String title) {
      super(title);
      
               Gauge g = new Gauge("Подсветка", true, 100, iLight);
               g.setLayout(Item.LAYOUT_CENTER);
               append(g);
               
               g = new Gauge("Подсветка", true, 10, iLight/10);
               g.setLayout(Item.LAYOUT_CENTER);
               append(g);
               
               this.setItemStateListener(this);
    }
    
    static {
        CalraRel.classLoaded("BY.belsalor.lcdui.Brightness");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BY.belsalor.lcdui.Brightness");
        iLight=100;
    }

    public static void staticSuperCleaningRoutine() {
        iLight=0;
    }

}
