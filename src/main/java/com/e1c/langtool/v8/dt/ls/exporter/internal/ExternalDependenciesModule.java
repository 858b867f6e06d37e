/*
 * Guice module for this plugin that binds the translation, collecting, storage-settings,
 * resource-lookup and project-manager interfaces to services, so classes such as LsBmExporter can
 * receive them through @Inject. Only the file name converter is bound to a local class.
 */
package com.e1c.langtool.v8.dt.ls.exporter.internal;

import com._1c.g5.v8.dt.core.platform.IDtProjectManager;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.core.platform.IV8ProjectManager;
import com._1c.g5.wiring.AbstractServiceAwareModule;
import com.e1c.langtool.collector.IFeatureValueCollectingService;
import com.e1c.langtool.platform.ITranslatingProjectManager;
import com.e1c.langtool.storage.IStorageSettingsManager;
import com.e1c.langtool.storage.ITranslationStorageManager;
import com.e1c.langtool.v8.dt.resourcestorage.IV8FileNameConverter;
import com.e1c.langtool.v8.dt.resourcestorage.V8FileNameConverter;
import com.google.inject.Singleton;

import org.eclipse.core.runtime.Plugin;

/**
 * Local string exporter plugin external dependencies injection module
 *
 */
class ExternalDependenciesModule extends AbstractServiceAwareModule {

	public ExternalDependenciesModule(Plugin plugin) {
		super(plugin);
	}

	@Override
	protected void doConfigure() {
		// These five bindings are exactly the interfaces that LsBmExporter injects; the
		// implementations come from services and are not built here.
		bind(ITranslatingProjectManager.class).toService();
		bind(ITranslationStorageManager.class).toService();
		bind(IFeatureValueCollectingService.class).toService();
		bind(IStorageSettingsManager.class).toService();

		bind(IResourceLookup.class).toService();

		bind(IDtProjectManager.class).toService();
		bind(IV8ProjectManager.class).toService();

		// Singleton scope means one V8FileNameConverter instance per injector.
		bind(IV8FileNameConverter.class).to(V8FileNameConverter.class).in(Singleton.class);
	}

}
