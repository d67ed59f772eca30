/*
 * Builder that collects the SavedStateHandle and ViewModelLifecycle that Hilt supplies for one
 * view-model scope. It then creates a ViewModelComponent over the stored singleton and activity
 * components, and both setters must run before build.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ComponentPair implements ViewModelComponentBuilder {
  public final SingletonComponent singletonComponent;
  public final ActivityComponent activityRetainedComponent;

  public ComponentPair(SingletonComponent singletonComponent, ActivityComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  @Override
  public final ComponentPair savedStateHandle(SavedStateHandle handle) {
    // Rejects null at once with NullPointerException, so a missing handle fails here rather than
    // inside a view model.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public final ComponentPair viewModelLifecycle(ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
    return this;
  }

  @Override
  public final ViewModelComponent build() {
    // Throws IllegalStateException naming the type if either setter was never called.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponent(singletonComponent, activityRetainedComponent, savedStateHandle);
  }
}
