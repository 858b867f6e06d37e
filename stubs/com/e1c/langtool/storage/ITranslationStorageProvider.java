/*
 * ContextStorage edits translations by key and language, and saveFiles writes them.
 */
package com.e1c.langtool.storage;

import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.platform.TranslateLanguage;
import com.google.common.hash.HashFunction;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.resources.IFile;

/** Stand-in for the translation tool's storage provider and its storages. */
public interface ITranslationStorageProvider {

	interface Storage {
	}

	interface ContextStorage
			extends Storage {

		void setTranslation(ContextTranslationKey key, TranslateLanguage language, String translation, boolean notify);

		void removeTranslation(ContextTranslationKey key, TranslateLanguage language, boolean notify);

		Map<IFile, byte[]> saveFiles(Collection<ContextTranslationKey> keys, TranslateLanguage language,
				HashFunction hashFunction);
	}
}
