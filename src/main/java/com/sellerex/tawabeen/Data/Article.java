package com.sellerex.tawabeen.Data;

/**
 * One article: its title and the url of its PDF file.
 */
public class Article {

	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
