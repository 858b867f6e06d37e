/*
 * Lets extension points create executable extensions through this plugin's Guice injector, taking
 * both the bundle and the injector from the LsPlugin singleton.
 */
package com.e1c.langtool.v8.dt.ls.exporter.internal;

import com._1c.g5.wiring.AbstractGuiceAwareExecutableExtensionFactory;
import com.google.inject.Injector;

import org.osgi.framework.Bundle;

/**
 * A factory to obtain an executable extensions
 *
 */
public class ExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {

	@Override
	protected Bundle getBundle() {
		return LsPlugin.getDefault().getBundle();
	}

	@Override
	protected Injector getInjector() {
		return LsPlugin.getDefault().getInjector();
	}

}
