package app.di;

/**
 * Carries both components so bindings for a view model can reach the singleton and activity
 * scopes.
 */
public final class ViewModelComponentHolder {

	public final SingletonComponent singletonComponent;

	public final ActivityComponent activityComponent;

	public ViewModelComponentHolder(SingletonComponent injector,
			ActivityComponent component) {
		this.singletonComponent = injector;
		this.activityComponent = component;
	}
}
