package com._1c.g5.v8.dt.core.platform;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

/** Stand-in for the host's lookup of an object's project. */
public interface IResourceLookup {

	IProject getProject(EObject object);
}
