package app.di;

import builders.ComponentBuilder;

/**
 * Holds a singleton component together with the activity component paired with it.
 */
public final class ComponentPair implements ComponentBuilder {
  public final SingletonComponent singletonComponent;
  public final ActivityComponent activityRetainedComponent;

  public ComponentPair(SingletonComponent singletonComponent, ActivityComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
