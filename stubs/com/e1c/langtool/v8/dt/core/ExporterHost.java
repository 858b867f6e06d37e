/*
 * Starts an OSGi framework found through ServiceLoader, registers lambdas as services, starts
 * LsPlugin on that context and gets LstrBasicBmObjectExporter from ExecutableExtensionFactory. It
 * loads the first object of the XMI file in the first argument; if the exporter targets its class,
 * beforeExport runs on a copy, the copy is saved under the same name in the project folder,
 * afterExport runs, and each extra file is printed with its hash.
 */
package com.e1c.langtool.v8.dt.core;

import com._1c.g5.v8.bm.core.IBmObject;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.mcore.MdModel;
import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.collector.IFeatureValueCollectingService;
import com.e1c.langtool.collector.IFeatureValueCollectingService.FeatureValue;
import com.e1c.langtool.platform.ITranslatingProjectManager;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.storage.IStorageSettingsManager;
import com.e1c.langtool.storage.ITranslationStorageManager;
import com.e1c.langtool.storage.ITranslationStorageProvider;
import com.e1c.langtool.storage.StorageID;
import com.e1c.langtool.v8.dt.core.ext.IBmObjectExporterExtension;
import com.e1c.langtool.v8.dt.ls.exporter.internal.ExecutableExtensionFactory;
import com.e1c.langtool.v8.dt.ls.exporter.internal.LsPlugin;
import com.e1c.langtool.v8.dt.ls.exporter.internal.LstrBasicBmObjectExporter;
import com.google.common.base.Joiner;
import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Stand-in for the host and its services: starts the plug-in and exports a model object through it.
 * Usage: ExporterHost OBJECT_FILE PROJECT_FOLDER [INTERFACE_LANGUAGE...]
 */
@SuppressWarnings({ "nls", "unchecked" })
public final class ExporterHost {

	private static final StorageID CONTEXT = new StorageID("context");

	public static void main(String[] args) throws Exception {
		Path folder = Path.of(args[1]);
		IProject project = resource(IProject.class, folder, folder);
		List<TranslateLanguage> languages = Stream.of(args).skip(2).map(TranslateLanguage::new).toList();

		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(
				Map.of(Constants.FRAMEWORK_STORAGE, "target/osgi", "osgi.framework.activeThreadType", "daemon"));
		framework.start();
		BundleContext context = framework.getBundleContext();
		context.registerService(IResourceLookup.class, object -> project, null);
		// With no interface language given, the project has no translating project.
		context.registerService(ITranslatingProjectManager.class, p -> languages.isEmpty() ? null : () -> languages,
				null);
		context.registerService(IStorageSettingsManager.class,
				p -> new IStorageSettingsManager.Settings(new IStorageSettingsManager.Edit(CONTEXT)), null);
		context.registerService(ITranslationStorageManager.class,
				(p, id) -> CONTEXT.equals(id) ? new ContextStorage(p) : null, null);
		context.registerService(IFeatureValueCollectingService.class, (source, parameters, monitor, consumer) -> {
			EObject object = source.object();
			String name = (String) object.eGet(MdModel.NAME);
			EMap<String, String> synonymMap = (EMap<String, String>) object.eGet(MdModel.SYNONYM);
			consumer.accept(object, new FeatureValue(new ContextTranslationKey(name, "synonym"), synonymMap.map()));
		}, null);

		new LsPlugin().start(context);
		ExecutableExtensionFactory factory = new ExecutableExtensionFactory();
		factory.setInitializationData(null, "class", LstrBasicBmObjectExporter.class.getName());
		IBmObjectExporterExtension exporter = (IBmObjectExporterExtension) factory.create();

		EPackage.Registry.INSTANCE.put(MdModel.PACKAGE.getNsURI(), MdModel.PACKAGE);
		Resource resource = new XMIResourceImpl(URI.createFileURI(args[0]));
		resource.load(null);
		IBmObject object = (IBmObject) resource.getContents().get(0);
		IFile target = project.getFile(Path.of(args[0]).getFileName().toString());
		Map<IFile, byte[]> files = new HashMap<>();
		if (exporter.targets().contains(object.eClass())) {
			IBmObject clone = EcoreUtil.copy(object);
			exporter.beforeExport(null, object, clone, target, files);
			Resource written = new XMIResourceImpl(URI.createFileURI(target.toString()));
			written.getContents().add(clone);
			written.save(null);
			exporter.afterExport(null, object, clone, target, files);
		}
		files.forEach((file, hash) -> System.out.println(file + " " + HashCode.fromBytes(hash)));
	}

	private static <T> T resource(Class<T> type, Path project, Path path) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, arguments) -> switch (method.getName()) {
					case "getProject" -> resource(IProject.class, project, project);
					case "getFile" -> resource(IFile.class, project, path.resolve((String) arguments[0]));
					case "equals" -> path.toString().equals(String.valueOf(arguments[0]));
					case "hashCode" -> path.hashCode();
					default -> path.toString();
				}));
	}

	/** The stand-in context storage. */
	private static final class ContextStorage
			implements ITranslationStorageProvider.ContextStorage {

		private final Map<String, Map<String, String>> translations = new HashMap<>();

		private final IProject project;

		ContextStorage(IProject project) {
			this.project = project;
		}

		/**
		 * Groups translations by context and language code, so key (Products, synonym) in de lands
		 * in map Products_de, which saveFiles writes as Products_de.lstr with key=value lines
		 * sorted by key.
		 */
		private Map<String, String> translations(ContextTranslationKey key, TranslateLanguage language) {
			return translations.computeIfAbsent(key.context() + "_" + language.getLanguageCode(),
					name -> new TreeMap<>());
		}

		@Override
		public void setTranslation(ContextTranslationKey key, TranslateLanguage language, String translation,
				boolean notify) {
			translations(key, language).put(key.key(), translation);
		}

		@Override
		public void removeTranslation(ContextTranslationKey key, TranslateLanguage language, boolean notify) {
			translations(key, language).remove(key.key());
		}

		@Override
		public Map<IFile, byte[]> saveFiles(Collection<ContextTranslationKey> keys, TranslateLanguage language,
				HashFunction hashFunction) {
			Map<IFile, byte[]> files = new HashMap<>();
			for (ContextTranslationKey key : keys) {
				IFile file = project.getFile(key.context() + "_" + language.getLanguageCode() + ".lstr");
				byte[] content = Joiner.on('\n').withKeyValueSeparator('=').join(translations(key, language))
						.getBytes(StandardCharsets.UTF_8);
				try {
					Files.write(Path.of(file.toString()), content);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
				files.put(file, hashFunction.hashBytes(content).asBytes());
			}
			return files;
		}
	}
}
