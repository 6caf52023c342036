/*
 * Pairs a logo resource id with a site string; getLogo and setLogo read and write the image field.
 */
package ru.obravan.bomjara;

public class help_item {

	int image;
	String site;

	help_item(int logo, String site) {
		this.image = logo;
		this.site = site;
	}

	public int getLogo() {
		return image;
	}

	public void setLogo(int Logo) {
		this.image = Logo;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}
}
