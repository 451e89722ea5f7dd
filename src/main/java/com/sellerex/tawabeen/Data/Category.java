package com.sellerex.tawabeen.Data;

import java.util.ArrayList;

/**
 * A named group of bayaans. The constructor sets nothing, so both fields stay null until their
 * setters are called.
 */
public class Category {
	
	private ArrayList<Bayaan> bayaan;
	private String name;
	public Category(){
		
	}
	/**
	 * @return the bayaan
	 */
	public ArrayList<Bayaan> getBayaan() {
		return bayaan;
	}
	
	/**
	 * @param bayaan the bayaan to set
	 */
	public void setBayaan(ArrayList<Bayaan> bayaan) {
		this.bayaan = bayaan;
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
}
