package ru.obravan.bomjara;

/**
 * One exchange list row: the share's rate, its change and its buy/sale text.
 */
public class share_item {

	String header;
	String subHeader;
	String subBuySale;

	share_item(String header, String subHeader, String subBuySale) {
		this.header = header;
		this.subHeader = subHeader;
		this.subBuySale = subBuySale;
	}
}
