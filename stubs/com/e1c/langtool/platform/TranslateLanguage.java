package com.e1c.langtool.platform;

/** Stand-in for the translation tool's language. */
public record TranslateLanguage(String getLanguageCode) {
}
