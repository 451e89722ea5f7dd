package com.sellerex.tawabeen.Webservice;

// interface to update data in currently active screen
public interface UpdateCallback {

	/**
	 * Invoked after a MainScreen task finishes while update_tab is "azkar".
	 */
	void doUpdate();

}
