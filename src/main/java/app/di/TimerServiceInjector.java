/*
 * Injects a TimerService with the application-wide TimerManager and RecipeDao. Both are cached, so
 * the service gets the same instances as every other user.
 */
package app.di;

import dk.mitador.gocook.timer.TimerService;

public final class TimerServiceInjector extends FragmentBase {

	public final SingletonComponent singletonComponent;

	public TimerServiceInjector(SingletonComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
	}

	@Override
	public final void a(TimerService service) {
		service.timerManager = singletonComponent.timerManager.get();
		service.recipeDao = singletonComponent.recipeDao.get();
	}
}
