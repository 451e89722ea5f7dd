package com.sellerex.tawabeen.Data;

import java.util.ArrayList;

/**
 * Wraps the filtered bayan list. The getter returns the stored list itself, and it is null until
 * set.
 */
public class SearchedBayans {

	private ArrayList<FilteredBayan> filteredBayan;

	/**
	 * @return the filteredBayan
	 */
	public ArrayList<FilteredBayan> getFilteredBayan() {
		return filteredBayan;
	}

	/**
	 * @param filteredBayan the filteredBayan to set
	 */
	public void setFilteredBayan(ArrayList<FilteredBayan> filteredBayan) {
		this.filteredBayan = filteredBayan;
	}

	
}
