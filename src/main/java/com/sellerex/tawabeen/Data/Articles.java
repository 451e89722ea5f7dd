/*
 * Holds the articles response as one list of ShaykhArticle entries, with plain get and set.
 */
package com.sellerex.tawabeen.Data;

import java.util.ArrayList;

public class Articles {
	private ArrayList<ShaykhArticle> shaykh;

	public ArrayList<ShaykhArticle> getShaykh() {
		return shaykh;
	}

	public void setShaykh(ArrayList<ShaykhArticle> shaykh) {
		this.shaykh = shaykh;
	}

}
