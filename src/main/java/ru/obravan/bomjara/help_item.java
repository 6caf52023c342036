package ru.obravan.bomjara;

/**
 * One help list row: an image resource id and the site text.
 */
public class help_item {

	int image;
	String site;

	help_item(int logo, String siteHeader) {
		this.image = logo;
		this.site = siteHeader;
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

	public void setSite(String subHeader) {
		this.site = subHeader;
	}
}
