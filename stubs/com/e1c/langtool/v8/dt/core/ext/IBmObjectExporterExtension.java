/*
 * For objects of the targets classes, beforeExport and afterExport bracket writing the clone.
 */
package com.e1c.langtool.v8.dt.core.ext;

import com._1c.g5.v8.bm.core.IBmObject;
import com._1c.g5.v8.dt.core.platform.IDtProject;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EClass;

/** Stand-in for the translation tool's extension point of the host's object export. */
public interface IBmObjectExporterExtension {

	Collection<EClass> targets();

	void beforeExport(IDtProject project, IBmObject bmObject, IBmObject clonedBmObject, IFile targetFile,
			Map<IFile, byte[]> exportedExtraFiles) throws CoreException;

	void afterExport(IDtProject project, IBmObject bmObject, IBmObject clonedBmObject, IFile targetFile,
			Map<IFile, byte[]> exportedExtraFiles) throws CoreException;
}
