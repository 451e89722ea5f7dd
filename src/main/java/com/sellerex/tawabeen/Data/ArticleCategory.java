/*
 * Plain holder pairing a category name with its article list; the setter stores the list it is
 * given, not a copy, and the getter returns that same list.
 */
package com.sellerex.tawabeen.Data;

import java.util.ArrayList;

/**
 * A named group of articles.
 */
public class ArticleCategory {

	private String name;
	private ArrayList<Article> article;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<Article> getArticle() {
		return article;
	}

	public void setArticle(ArrayList<Article> article) {
		this.article = article;
	}

}
