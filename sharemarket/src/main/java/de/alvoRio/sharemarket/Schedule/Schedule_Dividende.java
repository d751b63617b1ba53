/*
 * Timer task that calls Dividende.ausgabeDividende each time the timer fires.
 */
package de.alvoRio.sharemarket.Schedule;

import de.alvoRio.sharemarket.Rechnungen.Dividende;

import java.util.TimerTask;

public class Schedule_Dividende extends TimerTask{
	
	@Override
	public void run() {
		Dividende.ausgabeDividende();
	}

}
