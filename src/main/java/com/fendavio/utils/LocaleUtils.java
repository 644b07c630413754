package com.fendavio.utils;

public class LocaleUtils {

	/**
	 * Returns the plural quantity tag ("one", "few", "many" or "other") for the given number.
	 */
	public static String getLocaleQuantityTag(int n) {
		// For example, 1 and 21 give "one", 22 gives "few", and 11, 25 and 30 give "many".
		String t;
		if (n % 10 == 1 && n % 100 != 11) {
			t = "one";
		} else if (n % 10 >= 2 && n % 10 <= 4 && !((n % 100 >= 12) && (n % 100 <= 14))) {
			if (n == Math.floor(n)) {
				t = "few";
			} else {
				t = "other";
			}
		} else if (n % 10 == 0 || (n % 10 >= 5 && n % 10 <= 9) || (n % 100 >= 11 && n % 100 <= 14)) {
			if (n == Math.floor(n)) {
				t = "many";
			} else {
				t = "other";
			}
		} else {
			t = "other";
		}
		return t;
	}


}
