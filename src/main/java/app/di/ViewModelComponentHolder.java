/*
 * Builder for MainActivityInjector over the singleton and activity components given at
 * construction. activity() rejects null and returns this builder for chaining. build() throws
 * unless an activity was set first, and each build() returns a new injector over the same two
 * components.
 */
package app.di;

import android.app.Activity;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentHolder implements ActivityComponentBuilder {

	public final SingletonComponent singletonComponent;

	public final ActivityComponent activityComponent;

	public ViewModelComponentHolder(SingletonComponent injector,
			ActivityComponent component) {
		this.singletonComponent = injector;
		this.activityComponent = component;
	}

	public Activity activity;

	@Override
	public final ViewModelComponentHolder activity(Activity activity) {
		this.activity = Preconditions.checkNotNull(activity);
		return this;
	}

	@Override
	public final MainActivityInjector build() {
		Preconditions.checkBuilderRequirement(activity, Activity.class);
		return new MainActivityInjector(singletonComponent, activityComponent);
	}
}
