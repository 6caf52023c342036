package ru.obravan.bomjara;

import android.net.Uri;

/**
 * One leaderboard row. The number and score are kept as text. getHeader returns the number,
 * getSubHeader the name, and getSubBuySale the score.
 */
public class leaderboard_item {

	String number, name, score;
	Uri image;

	leaderboard_item(String NumberHeader, String NameSubHeader, String ScoreSubBuySale, Uri ImageLeaderboard) {
		this.number = NumberHeader;
		this.name = NameSubHeader;
		this.score = ScoreSubBuySale;
		this.image = ImageLeaderboard;
	}

	public String getHeader() {
		return number;
	}

	public void setHeader(String number) {
		this.number = number;
	}

	public String getSubHeader() {
		return name;
	}

	public void setSubHeader(String subHeader) {
		this.name = subHeader;
	}

	public String getSubBuySale() {
		return score;
	}

	public void setSubBuySale(String subBuySale) {
		this.score = subBuySale;
	}

	public Uri getImage() {
		return image;
	}

	public void setImage(Uri Image) {
		this.image = Image;
	}
}
