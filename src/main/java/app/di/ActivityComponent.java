/*
 * Holds the per-activity bindings: two objects, each built once per component instance by a
 * SwitchingProvider wrapped in Dagger's DoubleCheck, plus a builder that pairs this component with
 * the shared SingletonComponent.
 */
package app.di;

import app.splash.TimerCondition;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityComponent extends ActivityContextBase {

	public final SingletonComponent singletonComponent;

	public final ActivityComponent self = this;

	public final Provider<TimerCondition> serviceProvider;

	public final Provider<ActivityRetainedLifecycle> sessionProvider;

	public ActivityComponent(SingletonComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
		this.serviceProvider = DoubleCheck.provider(new SwitchingProvider<TimerCondition>(0));
		this.sessionProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(1));
	}

	@Override
	public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
		// The first call creates the lifecycle object, and every later call on this component
		// returns that same object, because sessionProvider caches it.
		return this.sessionProvider.get();
	}

	@Override
	public final ViewModelComponentHolder activityComponentBuilder() {
		return new ViewModelComponentHolder(singletonComponent, self);
	}

	/**
	 * Maps an index to the object it builds. 0 gives a new TimerCondition, 1 gives a new
	 * RetainedLifecycleImpl, and any other index throws AssertionError. Each get() makes a fresh
	 * object, so the caching comes only from the DoubleCheck wrapper.
	 */
	public static final class SwitchingProvider<T> implements Provider<T> {
		public final int id;

		public SwitchingProvider(int id) {
			this.id = id;
		}

		private T get0() {
			return switch (id) {
				case 0 -> (T) new TimerCondition();
				case 1 -> (T) new RetainedLifecycleImpl();
				default -> throw new AssertionError(id);
			};
		}

		@SuppressWarnings("unchecked")
		@Override
		public final T get() {
			return get0();
		}
	}
}
