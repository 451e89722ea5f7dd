/*
 * Callback run when an asynchronous operation finishes, with no data passed.
 */
package com.sellerex.tawabeen.Webservice;

public interface AsyncResponse {
	
	void processFinish();
}
