package com.sellerex.tawabeen.Data;

import java.util.ArrayList;

/**
 * One language of a shaykh's bayans, with its categories. The spelling follows Shaykh.getLangugae.
 */
public class Langugae {

	private String name;
	private String date;
	private ArrayList<Category> category;

	public void setName(String name) {
		this.name = name;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public ArrayList<Category> getCategory() {
		return category;
	}

	public void setCategory(ArrayList<Category> category) {
		this.category = category;
	}

}
