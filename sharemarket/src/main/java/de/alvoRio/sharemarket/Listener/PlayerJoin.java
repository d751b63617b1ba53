/*
 * Handles player joins. Before the player is recorded, it checks whether they are already stored;
 * if not, and the config's introduction_command is true, it sends a German or English hint about
 * /smintroduction. Admins also get an outdated-version notice when update_message is on.
 */
package de.alvoRio.sharemarket.Listener;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.SharemarketMain;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{
	
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		Msg msg = new Msg();
		Player p = e.getPlayer();
		//Hinweis auf /smintroduction nur fuer Spieler, die noch nicht gespeichert sind
		String name = p.getName();
		if(Methoden.isSpielerGespeichert(name) == false && SharemarketMain.plugin.getConfig().getBoolean("introduction_command") == true){
			if(Methoden.isSpracheDeutsch() == true){
				msg.schreiben(p, "/smintroduction Lerne mehr über das sharemarket Plugin");
			}else{
				msg.schreiben(p, "/smintroduction learn more about the sharemarket plugin");
			}
		}
		// The player is recorded only after the stored-player check above, because that check
		// decides whether the introduction hint is sent.
		LokaleDaten.addSpieler(name);
		if(SharemarketMain.plugin.getConfig().getBoolean("update_message") == true){
			
			if(Methoden.isVersionOutdated() == true && Cmd_Main.hasPermissionAdmin(p) == true){
				//nur wenn update_message true und wenn pluginversion outdated ist!
				msg.schreiben(p, msg.allg_OutdatedVersion);
			}
		}
	}
	
	
}
