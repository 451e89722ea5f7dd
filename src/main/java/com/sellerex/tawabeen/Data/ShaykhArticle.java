/*
 * Plain holder tying a shaykh's name to ArticleLanguage entries, which lead down to
 * ArticleCategory lists and then to Article lists.
 */
package com.sellerex.tawabeen.Data;

import java.util.ArrayList;

/**
 * A shaykh and the languages of the articles offered.
 */
public class ShaykhArticle {

	private String name;
	private ArrayList<ArticleLanguage> language;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<ArticleLanguage> getLanguage() {
		return language;
	}

	public void setLanguage(ArrayList<ArticleLanguage> language) {
		this.language = language;
	}

}
