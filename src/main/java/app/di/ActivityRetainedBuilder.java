/*
 * Hilt's builder for the activity-retained component: the caller must set a
 * SavedStateHandleHolder, and build() rejects a builder without one. The holder is only checked;
 * the ActivityComponent it returns receives just the singleton component.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component (ActivityComponent) for one activity's retained scope.
 */
public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {

	public final SingletonComponent singletonComponent;

	public SavedStateHandleHolder savedStateHandleHolder;

	public ActivityRetainedBuilder(SingletonComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
	}

	@Override
	public final ActivityRetainedBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
		// Rejects null here, at the call, rather than later in build().
		this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
		return this;
	}

	@Override
	public final ActivityComponent build() {
		Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
		return new ActivityComponent(singletonComponent);
	}
}
