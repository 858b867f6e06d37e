package com.e1c.langtool.platform;

import java.util.Collection;

/** Stand-in for the translation tool's project settings. */
public interface ITranslatingProject {

	Collection<TranslateLanguage> getInterfaceLanguages();

	default boolean isTranslating() {
		return !getInterfaceLanguages().isEmpty();
	}
}
