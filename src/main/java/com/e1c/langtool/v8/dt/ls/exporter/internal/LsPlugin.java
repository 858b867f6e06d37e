/*
 * On start, builds a Guice injector from ExternalDependenciesModule around this plugin, then
 * records itself as the instance getDefault returns; until start runs, getDefault and getInjector
 * give null.
 */
package com.e1c.langtool.v8.dt.ls.exporter.internal;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Local string exporter plugin activator
 *
 */
public class LsPlugin
		extends Plugin {

	private static LsPlugin plugin;

	private Injector injector;

	public static LsPlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		injector = Guice.createInjector(new ExternalDependenciesModule(this));
		plugin = this;
	}

	public Injector getInjector() {
		return injector;
	}

}
