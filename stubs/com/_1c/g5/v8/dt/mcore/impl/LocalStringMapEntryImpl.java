package com._1c.g5.v8.dt.mcore.impl;

import com._1c.g5.v8.dt.mcore.MdModel;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/** Stand-in for the host's local string map entry: language code to string. */
public class LocalStringMapEntryImpl
		extends EStringToStringMapEntryImpl {

	@Override
	protected EClass eStaticClass() {
		return MdModel.LOCAL_STRING;
	}
}
