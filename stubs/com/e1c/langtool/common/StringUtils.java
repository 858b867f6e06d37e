package com.e1c.langtool.common;

/** Stand-in for the translation tool's string utilities. */
public final class StringUtils {

	private StringUtils() {
	}

	public static boolean isNotEmpty(String value) {
		return value != null && !value.isEmpty();
	}
}
