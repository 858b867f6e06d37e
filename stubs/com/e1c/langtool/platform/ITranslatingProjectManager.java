package com.e1c.langtool.platform;

import org.eclipse.core.resources.IProject;

/** Stand-in for the translation tool's project manager. */
public interface ITranslatingProjectManager {

	ITranslatingProject getProject(IProject project);
}
