/*
 * Copies the interface-language local strings of a BM object into the project's context
 * translation storage, then saves the affected storage files and hands them to the caller. export
 * finds the project and gets the storage named by its edit settings. It goes on only when that
 * storage is a context storage and the translating project is translating. The collecting service
 * walks the object and its children, and each collected value sets or removes one translation per
 * interface language. Files are saved per language only after collection ends, and the results go
 * into the caller's map.
 */
package com.e1c.langtool.v8.dt.ls.exporter;

import com._1c.g5.v8.bm.core.IBmObject;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.TranslationSource;
import com.e1c.langtool.TranslationUtils;
import com.e1c.langtool.collector.CollectingParameters;
import com.e1c.langtool.collector.ICollectingParameters;
import com.e1c.langtool.collector.IFeatureValueCollectingService;
import com.e1c.langtool.common.StringUtils;
import com.e1c.langtool.platform.ITranslatingProject;
import com.e1c.langtool.platform.ITranslatingProjectManager;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.storage.IStorageSettingsManager;
import com.e1c.langtool.storage.ITranslationStorageManager;
import com.e1c.langtool.storage.ITranslationStorageProvider;
import com.e1c.langtool.storage.StorageID;
import com.e1c.langtool.v8.dt.ls.exporter.internal.LsPlugin;
import com.google.common.collect.Sets;
import com.google.common.hash.Hashing;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * 1C:Enterprise BM model (*.mdo) object exporter from local strings
 *
 */
@Singleton
public class LsBmExporter {

	protected static final String TRANS_FILE_COMMENT_PREFFIX = "Translations for:"; //$NON-NLS-1$

	@Inject
	private ITranslatingProjectManager translatingProjectManager;

	@Inject
	private IResourceLookup resourceLookup;

	@Inject
	private IStorageSettingsManager storageSettingsManager;

	@Inject
	private ITranslationStorageManager storageManager;

	@Inject
	private IFeatureValueCollectingService featureValueCollectingService;

	public static LsBmExporter create() {
		return LsPlugin.getDefault().getInjector().getInstance(LsBmExporter.class);
	}

	/**
	 *
	 * Save found translations to translation storage
	 *
	 * @param bmObject original BM object for export
	 * @param file output file
	 * @param exportedExtraFiles export additional files to this map
	 */
	@SuppressWarnings("nls")
	public void export(IBmObject bmObject, IFile file, Map<IFile, byte[]> exportedExtraFiles) {
		IProject project = resourceLookup.getProject(bmObject);

		StorageID storageID = storageSettingsManager.getSettingsOrDefault(project).getEdit().getStorageId();
		ITranslationStorageProvider.Storage storage = storageManager.getStorage(project, storageID);

		// A null storage or any other storage kind ends the export with nothing written and no
		// extra files added.
		if (storage != null && storage instanceof ITranslationStorageProvider.ContextStorage) {
			ITranslationStorageProvider.ContextStorage ctxStorage = (ITranslationStorageProvider.ContextStorage) storage;

			ITranslatingProject tProject = translatingProjectManager.getProject(project);
			// A project with no translating project, or one that is not translating, exports nothing
			// to storage.
			if (tProject == null || !tProject.isTranslating()) {
				return;
			}
			TranslationSource source = TranslationUtils.getTranslationSource(bmObject);
			// The same language set drives the collecting parameters, the per-value loop and the
			// save loop, so all three cover the same languages.
			Set<TranslateLanguage> collectingLanguages = Sets.newHashSet();
			collectingLanguages.addAll(tProject.getInterfaceLanguages());

			// Empty values are collected too, so values with no text still reach the callback,
			// where an empty string for a language removes that language's translation.
			ICollectingParameters parameters = CollectingParameters.builder() //
					.collectChildObjects() //
					.collectInterface() //
					.collectComputedStrings() //
					.collectEmptyValue() //
					.setLanguages(collectingLanguages) //
					.continueAfterFirstError() //
					.disableCache() //
					.build();

			// Collect translations

			Collection<ContextTranslationKey> affectedKeys = new ArrayList<>();

			featureValueCollectingService.forEachCollected(source, //
					parameters, new NullProgressMonitor(), //
					(srcObject, featureValue) -> {
						affectedKeys.add(featureValue.getContextKey());

						for (TranslateLanguage language : collectingLanguages) {
							// Example: with interface languages en and de, a value whose local
							// strings hold only en sets its en translation and removes any de one.
							String translation = featureValue.getLocalStrings().get(language.getLanguageCode());
							if (StringUtils.isNotEmpty(translation)) {
								ctxStorage.setTranslation(featureValue.getContextKey(), //
										language, //
										translation, //
										false);
							} else {
								ctxStorage.removeTranslation(featureValue.getContextKey(), //
										language, //
										false);
							}
						}
					});

			// Save changed files and refresh results

			for (TranslateLanguage language : collectingLanguages) {
				// Saving runs once per language over all affected keys, hashed with SHA-256, and
				// each result is merged with put, so a file returned for a later language replaces
				// an earlier entry for the same file.
				Map<IFile, byte[]> files = ctxStorage.saveFiles(affectedKeys, language, Hashing.sha256());

				if (!files.isEmpty()) {
					files.forEach((sFile, hash) -> {
						exportedExtraFiles.put(sFile, hash);
					});
				}
			}
		}
	}

}
