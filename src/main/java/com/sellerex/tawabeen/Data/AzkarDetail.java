/*
 * Holds one azkar text. It is Serializable so a list of these can pass through an Intent bundle to
 * the detail screen.
 */
package com.sellerex.tawabeen.Data;

import java.io.Serializable;

public class AzkarDetail implements Serializable {
	private String azkar;

	public String getAzkar() {
		return azkar;
	}

	public void setAzkar(String azkar) {
		this.azkar = azkar;
	}

}
