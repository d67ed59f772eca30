package app.di;

import android.app.Service;

import dagger.internal.Preconditions;

/**
 * Builds the service component (TimerServiceInjector) for one service, as Hilt's ServiceComponentManager asks
 * the application's component for it.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

	public final SingletonComponent singletonComponent;

	public Service service;

	public ServiceComponentBuilder(SingletonComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
	}

	@Override
	public final ServiceComponentBuilder service(Service service) {
		this.service = Preconditions.checkNotNull(service);
		return this;
	}

	@Override
	public final TimerServiceInjector build() {
		Preconditions.checkBuilderRequirement(service, Service.class);
		return new TimerServiceInjector(singletonComponent);
	}
}
