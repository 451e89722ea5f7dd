package com.sellerex.tawabeen.Data;

import java.util.ArrayList;

public class Bayaans {

	/**
	 * The field has the same name as its type, so "Shaykh = shaykh" below assigns this field.
	 */
	private ArrayList<Shaykh> Shaykh;

	/**
	 * @return the shaykh
	 */
	public ArrayList<Shaykh> getShaykh() {
		return Shaykh;
	}

	/**
	 * @param shaykh
	 *            the shaykh to set
	 */
	public void setShaykh(ArrayList<Shaykh> shaykh) {
		Shaykh = shaykh;
	}

}
