/*
 * Callback that receives a finished bayan response as a string.
 */
package com.sellerex.tawabeen.Webservice;

public interface AsyncReponseCallback {
	void bayanFinish(String response);
}
