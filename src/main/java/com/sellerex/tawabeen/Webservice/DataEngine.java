/*
 * Keeps parsed content in static fields, so any screen can read what JsonParse stored. Each getter
 * returns the field itself and each setter replaces it. JsonParse publishes article, bayan, search
 * and azkar results here, and reads the selected shaykh index when it builds a search request.
 * Each list stays null until its setter is first called, and a load that fails before its setter
 * runs leaves the earlier value in place.
 */
package com.sellerex.tawabeen.Webservice;

import com.sellerex.tawabeen.Data.Articles;
import com.sellerex.tawabeen.Data.Azkars;
import com.sellerex.tawabeen.Data.Bayaan;
import com.sellerex.tawabeen.Data.Bayaans;
import com.sellerex.tawabeen.Data.Category;
import com.sellerex.tawabeen.Data.FilteredBayan;
import com.sellerex.tawabeen.Data.Langugae;
import com.sellerex.tawabeen.Data.Shaykh;

import java.util.ArrayList;

public class DataEngine {

	static Articles _articleMain;
	static Bayaans _bayaansMain;
	static ArrayList<Langugae> _languageList;
	static ArrayList<Category> _categoryList;
	/**
	 * parseBayans sets _innerbayan, _categoryList and _languageList on each pass of its loops.
	 * Afterwards they hold the bayan list of the last category, the category list of the last
	 * language and the language list of the last shaykh processed.
	 */
	static ArrayList<Bayaan> _innerbayan;
	static ArrayList<Shaykh> _shaykhList;
	static ArrayList<Azkars> azkarList;
	static ArrayList<FilteredBayan> searchedList;
	/**
	 * Stays false until setCache is called.
	 */
	static Boolean _flag = false;

	public static ArrayList<FilteredBayan> getSearchedList() {
		return searchedList;
	}

	public static void setSearchedList(ArrayList<FilteredBayan> searchedList) {
		DataEngine.searchedList = searchedList;
	}

	/**
	 * Zero-based shaykh selection, default 0. getFilteredBayans sends it plus one as the sid
	 * parameter, so 2 becomes sid=3.
	 */
	static int _index;

	public static Articles get_articleMain() {
		return _articleMain;
	}

	public static void set_articleMain(Articles articlesObj) {
		_articleMain = articlesObj;
	}

	public static ArrayList<Category> get_categoryList() {
		return _categoryList;
	}

	public static void set_categoryList(ArrayList<Category> _categoryList) {
		DataEngine._categoryList = _categoryList;
	}

	public static void set_innerbayan(ArrayList<Bayaan> bayaanArr) {
		_innerbayan = bayaanArr;
	}

	public static ArrayList<Bayaan> get_innerbayan() {
		return _innerbayan;
	}

	public static ArrayList<Langugae> get_languageList() {
		return _languageList;
	}

	public static void set_languageList(ArrayList<Langugae> _languageList) {
		DataEngine._languageList = _languageList;
	}

	public static ArrayList<Shaykh> get_shaykhList() {

		return _shaykhList;
	}

	public static void set_shaykhList(ArrayList<Shaykh> _shaykhList) {
		DataEngine._shaykhList = _shaykhList;
	}

	public static Bayaans get_bayaansMain() {
		return _bayaansMain;
	}

	public static void set_bayaansMain(Bayaans _bayaansMain) {
		DataEngine._bayaansMain = _bayaansMain;
	}

	public static void set_zikar(ArrayList<Azkars> azkar) {
		azkarList = azkar;
	}

	public static ArrayList<Azkars> get_zikar() {
		return azkarList;
	}

	public static void setShaykhSelected(int idx) {
		_index = idx;
	}

	public static int getShaykhSelected() {
		return _index;
	}

	public static void setCache(Boolean flag) {
		_flag = flag;
	}

	public static Boolean getCache() {
		return _flag;
	}

}
