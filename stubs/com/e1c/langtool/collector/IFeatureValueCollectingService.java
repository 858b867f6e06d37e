/*
 * Results come only through the consumer, as object and FeatureValue pairs.
 */
package com.e1c.langtool.collector;

import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.TranslationSource;

import java.util.Map;
import java.util.function.BiConsumer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

/** Stand-in for the translation tool's collector of an object's local strings. */
public interface IFeatureValueCollectingService {

	void forEachCollected(TranslationSource source, ICollectingParameters parameters, IProgressMonitor monitor,
			BiConsumer<EObject, FeatureValue> consumer);

	record FeatureValue(ContextTranslationKey getContextKey, Map<String, String> getLocalStrings) {
	}
}
