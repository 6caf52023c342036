/*
 * Holds one row with an avatar as a Uri, set by the constructor and changed through plain getters
 * and setters.
 */
package ru.obravan.bomjara;

import android.net.Uri;

/**
 * One leaderboard row. The number and score are kept as text.
 */
public class leaderboard_item {

	String number, name, score;
	Uri image;

	/**
	 * Stores the arguments as given, so any of them may be null.
	 */
	leaderboard_item(String number, String name, String score, Uri image) {
		this.number = number;
		this.name = name;
		this.score = score;
		this.image = image;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public Uri getImage() {
		return image;
	}

	public void setImage(Uri image) {
		this.image = image;
	}
}
