package com.e1c.langtool;

/** Stand-in for the translation tool's key of a string: the top object's name and the string's place in it. */
public record ContextTranslationKey(String context, String key) {
}
