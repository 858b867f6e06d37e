package com.e1c.langtool.v8.dt.settings;

import com._1c.g5.v8.dt.mcore.MdModel;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

/** Stand-in for the translation tool's list of top objects that hold local strings. */
public class LocalizableTopEObjects {

	public Collection<EClass> getAllEClass() {
		return List.of(MdModel.MD_OBJECT);
	}
}
