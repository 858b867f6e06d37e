package com.e1c.langtool;

import org.eclipse.emf.ecore.EObject;

/** Stand-in for the translation tool's utilities. */
public final class TranslationUtils {

	private TranslationUtils() {
	}

	public static TranslationSource getTranslationSource(EObject object) {
		return new TranslationSource(object);
	}
}
