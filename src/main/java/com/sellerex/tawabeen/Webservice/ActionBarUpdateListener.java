package com.sellerex.tawabeen.Webservice;

/**
 * Listener Interface for Action Bar Status update
 *
 */
public interface ActionBarUpdateListener {

	/**
	 * Action bar title updater
	 * @param label -	Label to set on the Action Bar
	 */
	public void doChangeTitle(String label);
}
