/*
 * Holds one share's state as plain fields with getters and setters and no logic of its own.
 * Instances sit in the shares map that DateiSpeichern writes to sharemarket.ser, so these fields
 * together with serialVersionUID decide whether saved files still load.
 */
package de.alvoRio.sharemarket;

import java.io.Serializable;

/**
 * Daten einer Aktie: Preis, Trend, Anzahl, Dividende und die Zähler für die Trendberechnung.
 * LokaleDaten.setShareId ändert die Felder über ihren Index 0 bis 10.
 */
public class ShareObject implements Serializable {

	/**
	 * Because the id stays fixed, a field added later loads from older files with Java's default
	 * value, such as 0, while changing a field's type makes reading the file fail.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private double preis;
	private double trend;
	private int aktienzahl;
	private double dividende;
	private int abgebauteBlöckeGesamt;
	private double abgebautLetztMinGesamt;
	private double abgebautLetzteMin;
	private double abgebautVorletzteMin;
	private int gekaufteAktienLetzteMinGesamt;
	private double gekaufteAktienLetzteMin;
	private double gekaufteAktienVorletzteMin;

	/**
	 * The parameters follow the field order. Methoden.getShareMap passes a price, trend 1 and zero
	 * for everything else, so the config entry "16_5" becomes id 16, price 5.0 and trend 1.
	 */
	public ShareObject(int id, double preis, double trend, int aktienzahl, double dividende, int abgebauteBlöckeGesamt, double abgebautLetztMinGesamt, double abgebautLetzteMin, double abgebautVorletzteMin, int gekaufteAktienLetzteMinGesamt, double gekaufteAktienLetzteMin, double gekaufteAktienVorletzteMin) {
		this.id = id;
		this.preis = preis;
		this.trend = trend;
		this.aktienzahl = aktienzahl;
		this.dividende = dividende;
		this.abgebauteBlöckeGesamt = abgebauteBlöckeGesamt;
		this.abgebautLetztMinGesamt = abgebautLetztMinGesamt;
		this.abgebautLetzteMin = abgebautLetzteMin;
		this.abgebautVorletzteMin = abgebautVorletzteMin;
		this.gekaufteAktienLetzteMinGesamt = gekaufteAktienLetzteMinGesamt;
		this.gekaufteAktienLetzteMin = gekaufteAktienLetzteMin;
		this.gekaufteAktienVorletzteMin = gekaufteAktienVorletzteMin;
	}

	/**
	 * The stored price is the sell price, and buying adds the tax. CommandTest shows price 8.00
	 * selling for 8.00 and buying for 8.80 at 10 % tax.
	 */
	public double getPreis() {
		return preis;
	}

	public void setPreis(double preis) {
		this.preis = preis;
	}

	public double getTrend() {
		return trend;
	}

	public void setTrend(double trend) {
		this.trend = trend;
	}

	public int getAktienzahl() {
		return aktienzahl;
	}

	public void setAktienzahl(int aktienzahl) {
		this.aktienzahl = aktienzahl;
	}

	public double getDividende() {
		return dividende;
	}

	public void setDividende(double dividende) {
		this.dividende = dividende;
	}

	public int getAbgebauteBlöckeGesamt() {
		return abgebauteBlöckeGesamt;
	}

	public void setAbgebauteBlöckeGesamt(int abgebauteBlöckeGesamt) {
		this.abgebauteBlöckeGesamt = abgebauteBlöckeGesamt;
	}

	public double getAbgebautLetztMinGesamt() {
		return abgebautLetztMinGesamt;
	}

	public void setAbgebautLetztMinGesamt(double abgebautLetztMinGesamt) {
		this.abgebautLetztMinGesamt = abgebautLetztMinGesamt;
	}

	public double getAbgebautLetzteMin() {
		return abgebautLetzteMin;
	}

	public void setAbgebautLetzteMin(double abgebautLetzteMin) {
		this.abgebautLetzteMin = abgebautLetzteMin;
	}

	public double getAbgebautVorletzteMin() {
		return abgebautVorletzteMin;
	}

	public void setAbgebautVorletzteMin(double abgebautVorletzteMin) {
		this.abgebautVorletzteMin = abgebautVorletzteMin;
	}

	public int getGekaufteAktienLetzteMinGesamt() {
		return gekaufteAktienLetzteMinGesamt;
	}

	public void setGekaufteAktienLetzteMinGesamt(int gekaufteAktienLetzteMinGesamt) {
		this.gekaufteAktienLetzteMinGesamt = gekaufteAktienLetzteMinGesamt;
	}

	public double getGekaufteAktienLetzteMin() {
		return gekaufteAktienLetzteMin;
	}

	public void setGekaufteAktienLetzteMin(double gekaufteAktienLetzteMin) {
		this.gekaufteAktienLetzteMin = gekaufteAktienLetzteMin;
	}

	public double getGekaufteAktienVorletzteMin() {
		return gekaufteAktienVorletzteMin;
	}

	public void setGekaufteAktienVorletzteMin(double gekaufteAktienVorletzteMin) {
		this.gekaufteAktienVorletzteMin = gekaufteAktienVorletzteMin;
	}
}
