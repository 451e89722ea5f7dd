/*
 * Plain holder pairing a group title with its list of AzkarDetail entries; the setters store the
 * given references as they are.
 */
package com.sellerex.tawabeen.Data;

import java.util.ArrayList;

/**
 * A titled group of azkar.
 */
public class Azkars {

	private String title;
	private ArrayList<AzkarDetail> azkar;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<AzkarDetail> getAzkar() {
		return azkar;
	}

	public void setAzkar(ArrayList<AzkarDetail> azkar) {
		this.azkar = azkar;
	}

}
