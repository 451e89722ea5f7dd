/*
 * Plain holder for one language's name, a date and its article categories. Each setter stores the
 * reference it is given, and each getter returns that same reference.
 */
package com.sellerex.tawabeen.Data;

import java.util.ArrayList;

/**
 * One language of a shaykh's articles, with its categories.
 */
public class ArticleLanguage {

	private String name;
	private String date;
	private ArrayList<ArticleCategory> category;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public ArrayList<ArticleCategory> getCategory() {
		return category;
	}

	public void setCategory(ArrayList<ArticleCategory> category) {
		this.category = category;
	}

}
