package com.sellerex.tawabeen.utils;

public class Enumerators {
	/*
	 * Enum : to get the Request code for specific APIs.
	 */
	public static enum ServiceRequestCode {
		/**
		 * Names are returned as task results through toString, so renaming one changes what
		 * listeners receive.
		 */
		NONE, GET_BAYANS, GET_ARTICLES, GET_FILTERED_BAYYANS, GET_AZKAR, DOWNLOAD_ARTICLE
	}
}
