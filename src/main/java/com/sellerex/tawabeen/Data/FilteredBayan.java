package com.sellerex.tawabeen.Data;

/**
 * One bayan found by a keyword search, as the search service lists it: a bayan with its shaykh and
 * language.
 */
public class FilteredBayan extends Bayaan {

	private String shaykh;
	private String language;

	public void setShaykh(String shaykh) {
		this.shaykh = shaykh;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

}
