package com.e1c.langtool.storage;

import org.eclipse.core.resources.IProject;

/** Stand-in for the translation tool's storage manager. */
public interface ITranslationStorageManager {

	ITranslationStorageProvider.Storage getStorage(IProject project, StorageID storageId);
}
