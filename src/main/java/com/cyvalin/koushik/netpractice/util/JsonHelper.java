/*
 * Pulls single fields out of a result JSON string: the question total from the nested Info object,
 * and the skip, correct, wrong, time and language values from the top level. Each public getter
 * parses the string again through one of three private helpers. Those helpers print and swallow
 * parse errors and fall back to an empty string, null or false.
 */
package com.cyvalin.koushik.netpractice.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

	private static final String INFO_KEY = "Info";
	private static final String TOTAL_KEY = "Total";
	private static final String SKIP_KEY = "Skip";
	private static final String CORRECT_KEY = "Score";
	private static final String INCORRECT_KEY = "Wrong";
	private static final String TIME_KEY = "Time";
	private static final String USER_LANG_KEY = "Userlang";

	/**
	 * Total lives inside Info, so the nested object is serialised again and reparsed by
	 * getKeyValue. A missing Info leaves the result empty.
	 */
	public static String getTotalQuestion(String jsonData) {
		String totalQuestions = "";
		JSONObject info = getJsonObject(jsonData, INFO_KEY);
		if(info != null) {
			totalQuestions = getKeyValue(info.toString(), TOTAL_KEY);
		}
	    return totalQuestions;
	}

	public static String getTotalSkipped(String jsonData) {
	    return getKeyValue(jsonData, SKIP_KEY);
	}

	public static String getTotalCorrect(String jsonData) {
	    return getKeyValue(jsonData, CORRECT_KEY);
	}

	public static String getTotalInCorrect(String jsonData) {
	    return getKeyValue(jsonData, INCORRECT_KEY);
	}
	
	public static String getTimeTaken(String jsonData) {
	    return getKeyValue(jsonData, TIME_KEY);
	}

	public static String getUserLanguage(String jsonData) {
		// Userlang holds the exam's isHindi flag. A missing key, a false value or unparsable data
		// all leave English as the result.
		String returnVal = "English";
		boolean isHindi = getBooleanKeyValue(jsonData, USER_LANG_KEY);
		if(isHindi) {
			returnVal = "Hindi";
		}
		return returnVal;
	}

	/**
	 * Returns "" when the key is absent or the data does not parse, so callers cannot tell either
	 * case from a stored empty string.
	 */
	private static String getKeyValue(String jsonData, String key) {
		String returnVal = "";
		try {
			JSONObject json = new JSONObject(jsonData);
			if (json.has(key)) {
				returnVal = json.getString(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnVal;
	}

	/**
	 * Null means the key is missing, the data does not parse, or the value is not an object.
	 */
	private static JSONObject getJsonObject(String jsonData, String key) {
		JSONObject jsonObject = null;
		try {
			JSONObject json = new JSONObject(jsonData);
			if (json.has(key)) {
				jsonObject = json.getJSONObject(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * A value that is not a boolean throws inside the try, so it also yields false.
	 */
	private static boolean getBooleanKeyValue(String jsonData, String key) {
		boolean returnVal = false;
		try {
			JSONObject json = new JSONObject(jsonData);
			if (json.has(key)) {
				returnVal = json.getBoolean(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnVal;
	}
}
