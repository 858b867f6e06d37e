package com.e1c.langtool;

import org.eclipse.emf.ecore.EObject;

/** Stand-in for the translation tool's source of strings to collect. */
public record TranslationSource(EObject object) {
}
