package com.e1c.langtool.collector;

import com.e1c.langtool.platform.TranslateLanguage;

import java.util.Set;

/** Stand-in for the translation tool's collecting parameters and their builder: the stand-in collector always collects what the exporter asks for, all the object's strings, empty ones too, in all languages. */
public final class CollectingParameters
		implements ICollectingParameters {

	public static CollectingParameters builder() {
		return new CollectingParameters();
	}

	public CollectingParameters collectChildObjects() {
		return this;
	}

	public CollectingParameters collectInterface() {
		return this;
	}

	public CollectingParameters collectComputedStrings() {
		return this;
	}

	public CollectingParameters collectEmptyValue() {
		return this;
	}

	public CollectingParameters setLanguages(Set<TranslateLanguage> languages) {
		return this;
	}

	public CollectingParameters continueAfterFirstError() {
		return this;
	}

	public CollectingParameters disableCache() {
		return this;
	}

	public ICollectingParameters build() {
		return this;
	}
}
