package com.sellerex.tawabeen.Data;

import java.util.ArrayList;

/**
 * A shaykh and the languages offered. The field and accessors use the spelling langugae, so
 * renaming it means changing every caller.
 */
public class Shaykh {
	
	private String name;
	private ArrayList<Langugae> langugae;
	public Shaykh(){
		
	}
	/**
	 * @return the langugae
	 */
	public ArrayList<Langugae> getLangugae() {
		return langugae;
	}
	/**
	 * @param langugae the langugae to set
	 */
	public void setLangugae(ArrayList<Langugae> langugae) {
		this.langugae = langugae;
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
