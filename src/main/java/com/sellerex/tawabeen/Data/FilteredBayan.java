package com.sellerex.tawabeen.Data;

/**
 * One bayan found by a keyword search, as the search service lists it.
 */
public class FilteredBayan {

	private String shaykh;
	private String language;
	private String title;
	private String url;
	private String date;
	private String duration;

	public void setShaykh(String shaykh) {
		this.shaykh = shaykh;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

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

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

}
