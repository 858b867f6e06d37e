package com.e1c.langtool.storage;

import org.eclipse.core.resources.IProject;

/** Stand-in for the translation tool's storage settings. */
public interface IStorageSettingsManager {

	Settings getSettingsOrDefault(IProject project);

	record Settings(Edit getEdit) {
	}

	record Edit(StorageID getStorageId) {
	}
}
