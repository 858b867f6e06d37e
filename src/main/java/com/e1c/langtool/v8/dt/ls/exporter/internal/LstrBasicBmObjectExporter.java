/*
 * Hooks into BM object export. Before export, it strips the translating project's
 * interface-language entries from the clone's local string maps. After export, it passes the
 * original object to LsBmExporter, which writes those same languages into translation storage.
 * Only the clone is edited, so the original still holds all its local strings for the after-export
 * step. When the project is not translating, neither step changes anything.
 */
package com.e1c.langtool.v8.dt.ls.exporter.internal;

import com._1c.g5.v8.bm.core.IBmObject;
import com._1c.g5.v8.dt.core.platform.IDtProject;
import com._1c.g5.v8.dt.mcore.impl.LocalStringMapEntryImpl;
import com.e1c.langtool.platform.ITranslatingProject;
import com.e1c.langtool.platform.ITranslatingProjectManager;
import com.e1c.langtool.v8.dt.core.ext.IBmObjectExporterExtension;
import com.e1c.langtool.v8.dt.ls.exporter.LsBmExporter;
import com.e1c.langtool.v8.dt.settings.LocalizableTopEObjects;
import com.google.common.collect.Lists;
import com.google.inject.Inject;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * 1C:Enterprise BM model (*.mdo) object exporter from local strings
 *
 */
@SuppressWarnings("nls")
public class LstrBasicBmObjectExporter
		implements IBmObjectExporterExtension {

	@Inject
	private ITranslatingProjectManager translatingProjectManager;

	@Inject
	private LocalizableTopEObjects localizableTopEObjects;

	/**
	 * Not injected; the constructor takes it from the plugin injector.
	 */
	private LsBmExporter lsExporter;

	public LstrBasicBmObjectExporter() {
		lsExporter = LsBmExporter.create();
	}

	@Override
	public Collection<EClass> targets() {
		// Export hooks apply only to the EClasses listed by LocalizableTopEObjects.
		return localizableTopEObjects.getAllEClass();
	}

	@Override
	public void beforeExport(IDtProject project, IBmObject bmObject, IBmObject clonedBmObject, IFile targetFile,
			Map<IFile, byte[]> exportedExtraFiles) throws CoreException {

		// Get project language codes from manager

		List<String> languageCodes = getLanguageCodes(targetFile.getProject());
		// An empty list means the project is not translating or has no interface languages, so the
		// clone stays untouched.
		if (languageCodes.isEmpty()) {
			return;
		}

		// Remove local string map entries of the translated interface languages from the clone object

		Queue<LocalStringMapEntryImpl> deleteQueue = new ArrayDeque<>();

		// Matches are queued first and removed after the walk, so the tree under the eAllContents
		// iterator does not change while it is iterating.
		for (TreeIterator<EObject> i = clonedBmObject.eAllContents(); i.hasNext();) {
			EObject content = i.next();

			// Example: with interface languages en and de, entries keyed en and de are removed,
			// while an entry keyed ru stays in the clone.
			if (content instanceof LocalStringMapEntryImpl
					&& languageCodes.contains(((LocalStringMapEntryImpl) content).getTypedKey())) {
				deleteQueue.add((LocalStringMapEntryImpl) content);
			}
		}

		while (!deleteQueue.isEmpty()) {
			LocalStringMapEntryImpl mapEntry = deleteQueue.remove();
			// Each entry is removed by key from the map that owns it.
			mapEntry.getEMap().removeKey(mapEntry.getTypedKey());
		}
	}

	@Override
	public void afterExport(IDtProject project, IBmObject bmObject, IBmObject clonedBmObject, IFile targetFile,
			Map<IFile, byte[]> exportedExtraFiles) throws CoreException {
		// Passes the original bmObject, not the clone, so the strings removed in beforeExport are
		// still there to be collected.
		lsExporter.export(bmObject, targetFile, exportedExtraFiles);
	}

	/**
	 * Get project language codes from manager
	 *
	 * @param targetProject target project
	 * @return list of language codes
	 */
	protected List<String> getLanguageCodes(IProject targetProject) {

		ITranslatingProject tProject = translatingProjectManager.getProject(targetProject);
		List<String> languageCodes = Lists.newArrayList();

		// A null or non-translating project yields an empty list, which beforeExport treats as
		// nothing to remove.
		if (tProject != null && tProject.isTranslating()) {
			tProject.getInterfaceLanguages().forEach(l -> languageCodes.add(l.getLanguageCode()));
		}

		return languageCodes;
	}
}
