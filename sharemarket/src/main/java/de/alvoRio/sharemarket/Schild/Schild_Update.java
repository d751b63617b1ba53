/*
 * Refreshes the three kinds of plugin signs in one world from current share data. Each public
 * method walks a list of "x_y_z" location strings from Lokale_Daten and skips entries without an
 * underscore. It fetches the sign there with Methoden.getSignAtLoc and, if one is found, parses
 * the share (and for buy/sell signs the count) back out of the text Schild_Erstellen wrote. It
 * then rewrites the price or trend lines and calls update(). Trend signs use the two private
 * helpers to find the chart's next column and to plot a point.
 */
package de.alvoRio.sharemarket.Schild;

import de.alvoRio.sharemarket.Daten.Configu;
import de.alvoRio.sharemarket.Daten.Lokale_Daten;
import de.alvoRio.sharemarket.Methoden;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.block.Sign;

public class Schild_Update {

	public static void BS_Sign_updaten(World w) {
		
		int x = 0, y = 0, z = 0;
		String xyz = "";
		
		ArrayList<String> BS_Sign = Lokale_Daten.sm_bs_sign;
		
		if(BS_Sign.isEmpty()) {
			return;
		}
		
		for(int i = 0; i < BS_Sign.size(); i++) {
			
			xyz = BS_Sign.get(i);
			
			if(xyz.indexOf("_") != -1) {
				
				String[] XYZ = xyz.split("_");
				// Each entry must split into three integer parts, read as x, y and z in that
				// order.
				x = Integer.parseInt(XYZ[0]);
				y = Integer.parseInt(XYZ[1]);
				z = Integer.parseInt(XYZ[2]);
				
					Sign sign = Methoden.getSignAtLoc(x, y, z, w);
					if(sign instanceof Sign) {
						String line = sign.getLine(2);
						
						int Anzahl = 0;
					
						
							line = ChatColor.stripColor(line.replaceAll(" ", "").replaceAll("shares", "").replaceAll("Aktien", "").replaceAll("share", "").replaceAll("Aktie", ""));
							Anzahl = Integer.parseInt(ChatColor.stripColor((sign.getLine(1).replaceAll(" ", "").replaceAll("Kauf", "").replaceAll("Verkauf", "")).replaceAll("Buy", "").replaceAll("Sell", "")));
						
						int Id = Methoden.Stringtoid(line);
						
						// With count 10 and a current price of 3.00 the total is 30.00; with a
						// tax_per_share of 4, a Buy sign then shows "for 31.20".
						double preis = Anzahl * Double.parseDouble(Lokale_Daten.share_id[Methoden.idtoarray(Id)][1]);
						DecimalFormat f = new DecimalFormat("#0.00");

						if (!(Configu.getConfig().getString("language").equalsIgnoreCase("german") || Configu.getConfig().getString("language").equalsIgnoreCase("deutsch"))) {
							// Wenn Buy
							if(ChatColor.stripColor(sign.getLine(1)).contains("Buy"))
								sign.setLine(3, "for "+f.format(preis*(Configu.getConfig().getDouble("tax_per_share")/100+1)));
							// Wenn Sell
							if(ChatColor.stripColor(sign.getLine(1)).contains("Sell"))
								sign.setLine(3, "for "+f.format(preis));
						}else {
							// Wenn Kauf
							if(ChatColor.stripColor(sign.getLine(1)).contains("Kauf"))
								sign.setLine(3, "für "+f.format(preis*(Configu.getConfig().getDouble("tax_per_share")/100+1)));
							// Wenn Verkauf
							if(ChatColor.stripColor(sign.getLine(1)).contains("Verkauf"))
								sign.setLine(3, "für "+f.format(preis));
						}
							
						sign.update();
				}
	
			}
		}
	}
	
	public static void View_Sign_updaten(World w) {
		
		int x = 0, y = 0, z = 0;
		String xyz = "";
		
	    ArrayList<String> View_Sign = Lokale_Daten.sm_view_sign;
	    
	    if(View_Sign.isEmpty())
	    	return;
		
		for(int i = 0; i < View_Sign.size(); i++) {
			
			xyz = View_Sign.get(i);
			
			if(xyz.indexOf("_") != -1) {
				
				String[] XYZ = xyz.split("_");
				x = Integer.parseInt(XYZ[0]);
				y = Integer.parseInt(XYZ[1]);
				z = Integer.parseInt(XYZ[2]);
		
				Sign sign = Methoden.getSignAtLoc(x, y, z, w);
				
					if(sign instanceof Sign) {
						String Aktie = ChatColor.stripColor(sign.getLine(1).replaceAll(" ", "").replaceAll("shares", "").replaceAll("Aktien", "").replaceAll("share", "").replaceAll("Aktie", ""));
						
						int Id = Methoden.Stringtoid(Aktie);
						
					
					double preis = Double.parseDouble(Lokale_Daten.share_id[Methoden.idtoarray(Id)][1]);
					
					double trend = Double.parseDouble(Lokale_Daten.share_id[Methoden.idtoarray(Id)][2]);
					
					// ---------------------------------
					// Richtige Pfeile (für trend)
					// ---------------------------------
					char pfeil_hoch = '↗';
					char pfeil_runter = '↘';
					char pfeil_rechts = '→';
					DecimalFormat f = new DecimalFormat("#0.00");
					if(Configu.getConfig().getString("language").equalsIgnoreCase("german") || Configu.getConfig().getString("language").equalsIgnoreCase("deutsch")) {
						sign.setLine(2, "Preis: "+f.format(preis));
					}else {
						sign.setLine(2, "Price: "+f.format(preis));
					}
					DecimalFormat ft = new DecimalFormat("#0.000");
					
					double trend2 = Double.parseDouble(Lokale_Daten.share_id[Methoden.idtoarray(Id)][2]);
					
					// For example, a trend of 0.9876 shows "Trend: 0.988" with a dark red down
					// arrow; only exactly 1 gives the gold arrow.
					if(trend2 > 1)
						sign.setLine(3, "Trend: "+ft.format(trend)+ChatColor.GREEN+String.valueOf(pfeil_hoch));
					if(trend2 < 1)
						sign.setLine(3, "Trend: "+ft.format(trend)+ChatColor.DARK_RED+String.valueOf(pfeil_runter));
					if(trend2 == 1)
						sign.setLine(3, "Trend: "+ft.format(trend)+ChatColor.GOLD+String.valueOf(pfeil_rechts));
					
					
					sign.update();
					}
			}

		}
	}
	public static void Trend_Sign_updaten(World w) {
		
		int x = 0, y = 0, z = 0;
		String xyz = "";
		
		ArrayList<String> Trend_Sign = Lokale_Daten.sm_trend_sign;
		
		if(Trend_Sign.isEmpty()) {
			
			return;
		}
		
		for(int i = 0; i < Trend_Sign.size(); i++) {
			
			xyz = Trend_Sign.get(i);
			
			if(xyz.indexOf("_") != -1) {
				
				String[] XYZ = xyz.split("_");
				x = Integer.parseInt(XYZ[0]);
				y = Integer.parseInt(XYZ[1]);
				z = Integer.parseInt(XYZ[2]);
				
					Sign sign = Methoden.getSignAtLoc(x, y, z, w);
					if(sign instanceof Sign) {
						String Aktie = ChatColor.stripColor(sign.getLine(0).replaceAll(" ", "").replaceAll("\\[sm\\]", ""));
						
						int Id = Methoden.Stringtoid(Aktie);
					
					double trend = Double.parseDouble(Lokale_Daten.share_id[Methoden.idtoarray(Id)][2]);
					
					double trend_min = Configu.getConfig().getDouble("trend_min");
					
					double trend_max = Configu.getConfig().getDouble("trend_max");
					
					// One ninth of the range; three of them make the height of one row band.
					double Abstand = (trend_max-trend_min)/9D;
					
					// Werte von Zeilen
					
					String l2 = sign.getLine(1);
					String l3 = sign.getLine(2);
					String l4 = sign.getLine(3);
					int Max_length;
					int[] Zeilenlength = new int[3];
					// The next column is one past the rightmost '0' in any row; a grid of dashes
					// only gives 0, so plotting starts at the left edge.
					Zeilenlength[0] = sign.getLine(1).lastIndexOf("0")+1;
					Zeilenlength[1] = sign.getLine(2).lastIndexOf("0")+1;
					Zeilenlength[2] = sign.getLine(3).lastIndexOf("0")+1;
					Max_length = max_zahl(Zeilenlength);
					
					double Abstand_Zeile = Abstand*3;
					
					double trend_0_3 = trend_min;
					double trend_3_6 = trend_min+Abstand_Zeile;
					double trend_6_9 = trend_min+(Abstand_Zeile*2);
					
					//Trend
					
					//Trend kleiner 0 bis 3 
					if((trend_0_3 <= trend) && (trend < trend_3_6)) {
						
						l4 = Leerzeichen_setzen(Max_length, "0", 4, sign);
						// Until the grid is full the point is simply written. Once the rightmost
						// point sits at column 13, the new point goes to column 14, and then all
						// three rows drop their first character and gain a trailing '-'. The chart
						// thus scrolls left, with the newest point at column 13.
						if(Max_length != 14)
							sign.setLine(3, l4);
						if(Max_length == 14) {
							l2 = l2.substring(1)+"-";
							l3 = l3.substring(1)+"-";
							l4 = l4.substring(1)+"-";
							sign.setLine(1, l2);
							sign.setLine(2, l3);
							sign.setLine(3, l4);
							sign.update();
						}
						
											
					}
					
					//Trend 3 bis 6
					if((trend_3_6 <= trend) && (trend < trend_6_9)) {
						
						l3 = Leerzeichen_setzen(Max_length, "0", 3, sign);
						if(Max_length != 14)
							sign.setLine(2, l3);
						if(Max_length == 14) {
							l2 = l2.substring(1)+"-";
							l3 = l3.substring(1)+"-";
							l4 = l4.substring(1)+"-";
							sign.setLine(1, l2);
							sign.setLine(2, l3);
							sign.setLine(3, l4);
							sign.update();
						}
						
					}
					
					//Trend 6 bis 9
					if((trend_6_9 <= trend) && (trend <= trend_max)) {
						
						l2 = Leerzeichen_setzen(Max_length, "0", 2, sign);
						if(Max_length != 14)
							sign.setLine(1, l2);
						if(Max_length == 14) {
							l2 = l2.substring(1)+"-";
							l3 = l3.substring(1)+"-";
							l4 = l4.substring(1)+"-";
							sign.setLine(1, l2);
							sign.setLine(2, l3);
							sign.setLine(3, l4);
							sign.update();
						}
					}
					sign.update();
					}
					
			}
				
		}
	}
	/**
	 * Copies the first 15 characters of sign line nummer (2, 3 or 4, counted from 1) and replaces
	 * the character at index with Zeichen. The chosen line needs at least 15 characters, and index
	 * must lie in 0–14.
	 */
	private static String Leerzeichen_setzen(int index, String Zeichen, int nummer, Sign s) {
		
		String ausgabe = "";
		String[] Line_array = new String[15];
		String l2 = s.getLine(1);
		String l3 = s.getLine(2);
		String l4 = s.getLine(3);
		String line = "";
		if(nummer == 2)
			line = l2;
		if(nummer == 3)
			line = l3;
		if(nummer == 4)
			line = l4;
		for(int i = 0; i < 15; i++) {
			char[] l = line.toCharArray();
				Line_array[i] = String.valueOf(l[i]);
			
		}
		Line_array[index] = Zeichen;
		for(int i = 0; i < 15; i++) {
			ausgabe = ausgabe+Line_array[i];
		}
		return ausgabe;
		
	}
	
	/**
	 * Returns the largest of the first three entries, or 0 when none is positive.
	 */
	private static int max_zahl(int[] zahl) {
		
		int max_zahl = 0;
		
		for(int k=0; k<3; k++) {
			
			int index = zahl[k];
			if(index > max_zahl) {
				max_zahl = index;
			}
		}
		
		return max_zahl;
		
	}
}
