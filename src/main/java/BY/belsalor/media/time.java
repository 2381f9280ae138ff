/*
 * Timer task run each second for the current song: while seconds remain it writes elapsed and
 * total time as m:s into the player's time field and decrements songtime. Once none remain it
 * calls nextSong, which cancels this task and starts a new one.
 */
package BY.belsalor.media;

import java.util.TimerTask;

import calrarel.CalraRel;

public class time extends TimerTask{
	player player;
	public void run() {
		long left=player.songtime-1;
		if(left>=0){
			
			// With totaltime 215 and songtime 200 this gives "0:15 / 3:35"; seconds are not
			// zero-padded, so 65 s shows as "1:5".
			String time = new StringBuffer(String.valueOf((player.totaltime-player.songtime)/60)).append(":").append(String.valueOf((player.totaltime-player.songtime)%60)).append(" / ").append(String.valueOf((player.totaltime)/60)).append(":").append(String.valueOf((player.totaltime)%60)).toString();
			player.songtime=player.songtime-1;
			
			player.timeField.setString(time);
		}
		else 
		{
			player.nextSong();
		}
		
		
	}
	public time (player player)
	{
		this.player=player;
	}
    static {
        CalraRel.classLoaded("BY.belsalor.media.time");
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BY.belsalor.media.time");
    }
}
