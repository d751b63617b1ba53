package de.alvoRio.sharemarket;

import de.alvoRio.sharemarket.Daten.Msg;

import org.bukkit.entity.Player;

/**
 * Klasse für den Umgang mit Vault. Hier wird geschaut, ob Vault eine gültige Economy hat. Wenn dies der Fall ist, dann wird es ausgedehnt um Optionen für Sharemarket wie
 * das Geldgeben oder das Geldabziehen beim Spieler. Hier wird nur auf die Methode der Economy verwiesen. Außerdem beinhaltet diese Klasse auch die Ausgaben an den Spieler.
 * @see #addGeld
 * @see #removeGeld
 */
public class SharemarketEconomy
{
	
	/**
	 * Es wird aus der ID der Name des Shares geholt, geschaut ob der Spieler online ist und wenn ja, dann wird ihm das Geld gegeben. Hierbei wird auch geguckt, ob es sich um
	 * eine Dividende handelt oder ob es sich um Geld handelt, das aus dem Verkauf besteht. Hat der Spieler noch kein Konto, wird eines erstellt.
	 * <p>
	 * Man ruft diese Methode folgendermaßen Auf: <code>addGeld(<i>SpielerName</i>,<i>Geld</i>,<i>ID vom Share</i>,<i>Dividende oder Verkaufserlös</i>);</code>
	 * </p>
	 * @param p Dies ist der Spieler, der Geld bekommen soll. Er wird mit getOnlinePlayer gesucht, ist er nicht online, passiert nichts
	 * @param geldmenge Wie viel Geld soll der Spieler bekommen
	 * @param id ID dessen Share ist
	 * @param dividende Ist es eine Dividende dann wird es so eingetragen, wenn nicht dann ist es Verkauf von Shares
	 */
	public static void addGeld(String p, double geldmenge, int id, boolean dividende)
	{
		
		// Returns quietly when the economy is off, so the player gets no money and no message.
		if(!Vault.economy.isEnabled())
			return;
		Msg msg = new Msg();
		// The share name is looked up before the online check and is only used in the dividend
		// message. isSpracheDeutsch picks the German or the English name.
		String share = Methoden.isSpracheDeutsch() ? Methoden.parseIdToMaterialDeutsch(id) : Methoden.parseIdToMaterialEnglisch(id);
		Player player = Methoden.getOnlinePlayer(p);
		// An offline player gets nothing and no account is made. This method keeps no record of
		// the missed amount, so the payment is lost.
		if(player != null)
		{
			// The account is made before any deposit, even when the amount is zero or below and
			// nothing is paid out.
			if(!Vault.economy.hasAccount(p))
				Vault.economy.createPlayerAccount(p);
			// Zero or negative amounts pay nothing and send no message, and this is true for
			// dividends too.
			if(geldmenge > 0)
			{
				// The flag decides both the rounding below and whether a message is sent.
				if(dividende)
				{
					// A positive dividend below 0.01 is raised to 0.01, so a share worth 0.003 per
					// holder still pays 0.01.
					if(geldmenge < 0.01)
						geldmenge = 0.01;
					Vault.economy.depositPlayer(p, geldmenge);
					msg.schreiben(player, msg.getAllgDividende(geldmenge, share));
				} else
				{
					// The caller tells the player about the sale.
					Vault.economy.depositPlayer(p, geldmenge);
				}
			}
		}
		
	}
	
	/**
	 * Es wird geschaut, ob der Spieler online ist und wenn ja, ob er auch noch genügend Geld besitzt. Wenn dies der Fall ist, wird es abgezogen.
	 * Hat der Spieler noch kein Konto, wird eines erstellt.
	 * <p>
	 * Man ruft diese Methode folgendermaßen auf: <code>removeGeld(<i>SpielerName</i>,<i>Geld</i>);</code>
	 * </p>
	 * @param p Spieler der Geld abgezogen bekommen soll
	 * @param geldmenge Geldmenge welche dem Spieler abgezogen werden soll.
	 * @return <i>True:</i> Es hat geklappt und dem Spieler wurde die Geldmenge abgezogen.
	 * <p><i>False:</i> Es kann sein, dass der Spieler nicht online ist oder dass er nicht genügend Geld besitzt.</p>
	 */
	public static boolean removeGeld(String p, double geldmenge)
	{
		Msg msg = new Msg();
		// Stays false on every path that does not withdraw.
		boolean Success = false;
		// With the economy off this returns false and the player gets no message.
		if(!Vault.economy.isEnabled())
			return Success;
		// An offline player gets false and no message, and no account is made.
		Player player = Methoden.getOnlinePlayer(p);
		if(player != null)
		{
			// The account is made before the balance is checked, so a failed purchase still leaves
			// the player with an account.
			if(!Vault.economy.hasAccount(p))
				Vault.economy.createPlayerAccount(p);
			// If the amount is zero or below, nothing is withdrawn and no message is sent, and the
			// result stays false.
			if(geldmenge > 0)
				if(Vault.economy.has(p, geldmenge))
				{
					// The caller tells the player about the purchase.
					Vault.economy.withdrawPlayer(p, geldmenge);
					Success = true;
				} else
				{
					// When the balance is too low only user_ZuWenigGeld is sent, and no money is
					// taken.
					msg.schreiben(player, msg.user_ZuWenigGeld);
					Success = false;
				}
		}
		return Success;
	}
	
}
