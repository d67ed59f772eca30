/*
 * Injects a MainActivity and supplies its view-model setup from the singleton and activity
 * components it is built with. The method c fills the activity's fields from their cached
 * providers. getHiltInternalFactoryFactory combines the view-model class names from
 * getViewModelKeys with a ComponentPair over the same two components.
 */
package app.di;

import app.navigation.tracking.NavigationTracker;

import dk.mitador.gocook.main.MainActivity;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

public final class MainActivityInjector extends ComponentBase {

	public final SingletonComponent singletonComponent;

	public final ActivityComponent activityComponent;

	public MainActivityInjector(SingletonComponent singletonComponent,
			ActivityComponent activityComponent) {
		this.singletonComponent = singletonComponent;
		this.activityComponent = activityComponent;
	}

	@Override
	public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
	}

	@Override
	public final Set<String> getViewModelKeys() {
		String[] viewModelNames = {"dk.mitador.gocook.ui.detail.RecipeItemDetailViewModel",
				"dk.mitador.gocook.ui.recipes.overview.RecipeOverviewViewModel",
				"dk.mitador.gocook.ui.recipes.category_end.RecipesCategoryEndLevelViewModel",
				"dk.mitador.gocook.ui.recipes.category_main.RecipesCategoryMainViewModel",
				"dk.mitador.gocook.ui.recipes.category_mid.RecipesCategoryMidLevelViewModel",
				"dk.mitador.gocook.ui.recipes.landing.RecipesLandingViewModel",
				"dk.mitador.gocook.ui.school.category_end.SchoolCategoryEndLevelViewModel",
				"dk.mitador.gocook.ui.school.category_main.SchoolCategoryMainViewModel",
				"dk.mitador.gocook.ui.school.category_mid.SchoolCategoryMidLevelViewModel",
				"dk.mitador.gocook.ui.school.detail.SchoolDetailViewModel",
				"dk.mitador.gocook.ui.search.SearchViewModel",
				"dk.mitador.gocook.ui.my_page.settings.SettingsViewModel",
				"dk.mitador.gocook.ui.recipes.steps.StepByStepViewModel",
				"dk.mitador.gocook.ui.timer.TimerAlertViewModel",
				"dk.mitador.gocook.ui.timer.TimerViewModel"};
		// The six names set directly take slots 0 through 5, and the 15 entries of viewModelNames
		// are copied into slots 6 through 20, which fills all 21 slots. copyOf keeps this
		// insertion order and would drop a repeated name.
		Object[] keys = new Object[21];
		keys[0] = "dk.mitador.gocook.ui.my_page.about.AboutViewModel";
		keys[1] = "dk.mitador.gocook.ui.my_page.favorites.FavoritesViewModel";
		keys[2] = "dk.mitador.gocook.ui.lexicon.category_end.LexiconCategoryEndLevelViewModel";
		keys[3] = "dk.mitador.gocook.ui.lexicon.category_mid.LexiconCategoryMidLevelViewModel";
		keys[4] = "dk.mitador.gocook.main.MainViewModel";
		keys[5] = "dk.mitador.gocook.ui.my_page.overview.MyPageViewModel";
		System.arraycopy(viewModelNames, 0, keys, 6, 15);
		// The raw cast turns the Object set into Set<String>. Every element placed above is a
		// String.
		return (Set) ImmutableSet.copyOf(keys);
	}

	@Override
	public final void c(MainActivity activity) {
		// analyticsTracker is a DoubleCheck provider, so both gets here return the same tracker.
		// The NavigationTracker itself is new on every injection.
		activity.navigationTracker = new NavigationTracker(singletonComponent.analyticsTracker.get());
		activity.analyticsTracker = singletonComponent.analyticsTracker.get();
		// Comes from the activity component, so injections through the same ActivityComponent all
		// receive one TimerCondition.
		activity.timerCondition = activityComponent.serviceProvider.get();
	}

	@Override
	public final ComponentPair getViewModelComponentBuilder() {
		return new ComponentPair(singletonComponent, activityComponent);
	}
}
