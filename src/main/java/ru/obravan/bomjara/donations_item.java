/*
 * Holds one donation entry: a name, a price kept as text, and seven flags stored in the order the
 * constructor receives them.
 */
package ru.obravan.bomjara;

public class donations_item {

	String NameDonate, PriceDonate;
	boolean buttonDonate1, buttonDonate2, buttonDonate3, buttonDonate4, buttonDonate5, buttonDonate6, buttonDonate7;

	/**
	 * Copies every argument into the field of the same name, without checks.
	 */
	donations_item(String NameDonate, String PriceDonate, boolean buttonDonate1, boolean buttonDonate2, boolean buttonDonate3, boolean buttonDonate4,
                   boolean buttonDonate5, boolean buttonDonate6, boolean buttonDonate7) {
		this.NameDonate = NameDonate;
		this.PriceDonate = PriceDonate;
		this.buttonDonate1 = buttonDonate1;
		this.buttonDonate2 = buttonDonate2;
		this.buttonDonate3 = buttonDonate3;
		this.buttonDonate4 = buttonDonate4;
		this.buttonDonate5 = buttonDonate5;
		this.buttonDonate6 = buttonDonate6;
		this.buttonDonate7 = buttonDonate7;
	}

}
