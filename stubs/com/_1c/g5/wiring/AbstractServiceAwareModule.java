/*
 * configure stores the Binder that doConfigure's bind calls use; toService fetches the OSGi
 * service whenever an instance is needed.
 */
package com._1c.g5.wiring;

import com.google.inject.Binder;
import com.google.inject.Module;
import com.google.inject.binder.ScopedBindingBuilder;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/** Stand-in for the host's module that binds types to classes or to OSGi services. */
public abstract class AbstractServiceAwareModule
		implements Module {

	private final Plugin plugin;

	private Binder binder;

	protected AbstractServiceAwareModule(Plugin plugin) {
		this.plugin = plugin;
	}

	protected abstract void doConfigure();

	@Override
	public void configure(Binder binder) {
		this.binder = binder;
		doConfigure();
	}

	protected <T> Binding<T> bind(Class<T> type) {
		return new Binding<>(type);
	}

	protected final class Binding<T> {

		private final Class<T> type;

		Binding(Class<T> type) {
			this.type = type;
		}

		public ScopedBindingBuilder to(Class<? extends T> implementation) {
			return binder.bind(type).to(implementation);
		}

		public void toService() {
			binder.bind(type).toProvider(() -> {
				BundleContext context = plugin.getBundle().getBundleContext();
				return context.getService(context.getServiceReference(type));
			});
		}
	}
}
