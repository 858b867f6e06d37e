/*
 * At class load, builds package md with class MdObject, a string name and a contained many-valued
 * synonym of map entries, and installs this factory to create them.
 */
package com._1c.g5.v8.dt.mcore;

import com._1c.g5.v8.bm.core.IBmObject;
import com._1c.g5.v8.dt.mcore.impl.LocalStringMapEntryImpl;

import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/** Stand-in for the host's metadata model and its factory. */
@SuppressWarnings("nls")
public final class MdModel
		extends EFactoryImpl {

	public static final EPackage PACKAGE = EcoreFactory.eINSTANCE.createEPackage();

	public static final EClass LOCAL_STRING = EcoreUtil.copy(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY);

	public static final EClass MD_OBJECT = EcoreFactory.eINSTANCE.createEClass();

	public static final EAttribute NAME = EcoreFactory.eINSTANCE.createEAttribute();

	public static final EReference SYNONYM = EcoreFactory.eINSTANCE.createEReference();

	static {
		PACKAGE.setName("md");
		PACKAGE.setNsPrefix("md");
		PACKAGE.setNsURI("md");
		MD_OBJECT.setName("MdObject");
		NAME.setName("name");
		NAME.setEType(EcorePackage.Literals.ESTRING);
		SYNONYM.setName("synonym");
		SYNONYM.setEType(LOCAL_STRING);
		SYNONYM.setContainment(true);
		SYNONYM.setUpperBound(-1);
		MD_OBJECT.getEStructuralFeatures().addAll(List.of(NAME, SYNONYM));
		PACKAGE.getEClassifiers().addAll(List.of(LOCAL_STRING, MD_OBJECT));
		PACKAGE.setEFactoryInstance(new MdModel());
	}

	@Override
	public EObject create(EClass eClass) {
		return eClass == LOCAL_STRING ? new LocalStringMapEntryImpl() : new MdObject();
	}

	private static class MdObject
			extends DynamicEObjectImpl
			implements IBmObject {

		MdObject() {
			super(MD_OBJECT);
		}
	}
}
