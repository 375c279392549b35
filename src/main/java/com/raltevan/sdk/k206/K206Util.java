package com.raltevan.sdk.k206;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class K206Util {


	/**
	 * Formats epoch milliseconds in the device's local time zone as yyyyMMddHHmmss, for example
	 * "20240131235959".
	 */
	public static String convertStringFormatToDateandTime(long longDateTime) throws NullPointerException {

		SimpleDateFormat k206DateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
		String convertedDateTime = k206DateFormat.format(longDateTime);
		return convertedDateTime;
	}

	/**
	 * Left-pads the alphanumeric characters of the value with zeros up to the
	 * given length.
	 */
	public static String formBinaryFromString(String value, int length) {

		try {
			// Remove special characters from message
			value = value.replaceAll("[^a-zA-Z0-9]", "");
			// If the cleaned value is already at or past the length, the count is zero or
			// negative. No zeros are added and nothing is truncated. For example, "12-34" with
			// length 6 gives "001234".
			int index = length - value.length();
			String result = formZeroString(index) + (value);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is reached only when an exception was caught, such as a null value.
		return null;
	}

	private static String formZeroString(int size) {
		String zeros = "";
		for (int i = 0; i < size; i++)
			zeros = zeros + "0";
		return zeros;
	}
}
