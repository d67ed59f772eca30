/*
 * Builds the app's Hilt view models for one view-model scope. The constructor binds a
 * SwitchingProvider with a fixed id from 0 to 20 to each view model. getHiltViewModelMap exposes
 * those providers keyed by fully qualified class name. Each provider's get() switches on its id to
 * construct a fresh view model from singleton providers, the application context and the
 * SavedStateHandle captured at construction. createSpeechController builds a new text-to-speech
 * engine and SpeechQueue for the two view models that speak.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dk.mitador.gocook.main.MainViewModel;
import app.core.CategoryEmojiManager;
import analytics.database.TrackedFavoriteDao;
import dk.mitador.gocook.ui.recipes.overview.RecipeOverviewViewModel;
import dk.mitador.gocook.ui.recipes.landing.RecipesLandingViewModel;
import dk.mitador.gocook.ui.recipes.category_mid.RecipesCategoryMidLevelViewModel;
import dk.mitador.gocook.ui.recipes.category_main.RecipesCategoryMainViewModel;
import dk.mitador.gocook.ui.recipes.category_end.RecipesCategoryEndLevelViewModel;
import dk.mitador.gocook.ui.detail.RecipeItemDetailViewModel;
import dk.mitador.gocook.ui.lexicon.category_end.LexiconCategoryEndLevelViewModel;
import dk.mitador.gocook.ui.lexicon.category_mid.LexiconCategoryMidLevelViewModel;
import dk.mitador.gocook.ui.my_page.about.AboutViewModel;
import dk.mitador.gocook.ui.my_page.favorites.FavoritesViewModel;
import dk.mitador.gocook.ui.my_page.overview.MyPageViewModel;
import dk.mitador.gocook.ui.my_page.settings.SettingsViewModel;
import dk.mitador.gocook.ui.school.category_end.SchoolCategoryEndLevelViewModel;
import dk.mitador.gocook.ui.school.category_main.SchoolCategoryMainViewModel;
import dk.mitador.gocook.ui.school.category_mid.SchoolCategoryMidLevelViewModel;
import dk.mitador.gocook.ui.school.detail.SchoolDetailViewModel;
import dk.mitador.gocook.ui.search.SearchViewModel;
import dk.mitador.gocook.ui.timer.TimerAlertViewModel;
import dk.mitador.gocook.ui.timer.TimerViewModel;
import checks.ContextValidator;
import analytics.AnalyticsTracker;
import app.recipe.dao.RecipeDao;
import app.recipe.dao.PantryDao;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import javax.inject.Provider;
import app.timer.notification.TimerManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import app.tts.SpeechQueue;
import app.preferences.AppPreferences;
import app.locale.DanishLocale;
import speech.TtsInitListener;
import refs.TtsHolder;
import dk.mitador.gocook.ui.recipes.steps.StepByStepViewModel;
import ui.recipes.steps.RecipeProgressSynchronizer;
import sound.SoundManager;

public final class ViewModelComponent
    extends ViewModelComponentBase {
  /**
   * Source of every app-wide dependency: the providers read DAOs, preferences, the context holder
   * and the IO scope from it.
   */
  public final SingletonComponent singletonComponent;

  /**
   * Called from ComponentPair.build. Each provider id here must match its case in
   * SwitchingProvider.get; for example, id 18 builds StepByStepViewModel. If one side is
   * renumbered without the other, a provider returns the wrong type and the caller's cast fails.
   */
  public ViewModelComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent, SavedStateHandle savedStateHandle) {
    this.singletonComponent = singletonComponent;
    // Assigned before the providers are created. Providers read it only when get() runs, so every
    // view model built from this component that takes a handle receives this same instance.
    this.savedStateHandleHolder = savedStateHandle;
    // Each provider holds this component so that its get() can later read the handle and pass the
    // component to createSpeechController.
    aboutViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
    favoritesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 1);
    lexiconCategoryEndLevelViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 2);
    lexiconCategoryMidLevelViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 3);
    mainViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 4);
    myPageViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 5);
    recipeItemDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 6);
    recipeOverviewViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 7);
    recipesCategoryEndLevelViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 8);
    recipesCategoryMainViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 9);
    recipesCategoryMidLevelViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 10);
    recipesLandingViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 11);
    schoolCategoryEndLevelViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 12);
    schoolCategoryMainViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 13);
    schoolCategoryMidLevelViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 14);
    schoolDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 15);
    searchViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 16);
    settingsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 17);
    stepByStepViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 18);
    timerAlertViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 19);
    timerViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 20);
  }

  /**
   * Hilt's view-model factory looks up the requested class name in this map, so each key must
   * equal the view model's fully qualified name exactly; a misspelt key leaves that view model
   * unresolvable. A new map is built on every call, but its values are the provider fields, so
   * repeated calls hand out the same providers. buildOrThrow throws IllegalArgumentException if
   * two puts share a key.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // Sized for the 21 entries below, one per provider field.
    ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(21);
    builder.put("dk.mitador.gocook.ui.my_page.about.AboutViewModel", aboutViewModelProvider);
    builder.put("dk.mitador.gocook.ui.my_page.favorites.FavoritesViewModel", favoritesViewModelProvider);
    builder.put("dk.mitador.gocook.ui.lexicon.category_end.LexiconCategoryEndLevelViewModel", lexiconCategoryEndLevelViewModelProvider);
    builder.put("dk.mitador.gocook.ui.lexicon.category_mid.LexiconCategoryMidLevelViewModel", lexiconCategoryMidLevelViewModelProvider);
    builder.put("dk.mitador.gocook.main.MainViewModel", mainViewModelProvider);
    builder.put("dk.mitador.gocook.ui.detail.RecipeItemDetailViewModel", recipeItemDetailViewModelProvider);
    builder.put("dk.mitador.gocook.ui.recipes.overview.RecipeOverviewViewModel", recipeOverviewViewModelProvider);
    builder.put("dk.mitador.gocook.ui.recipes.category_end.RecipesCategoryEndLevelViewModel", recipesCategoryEndLevelViewModelProvider);
    builder.put("dk.mitador.gocook.ui.recipes.category_main.RecipesCategoryMainViewModel", recipesCategoryMainViewModelProvider);
    builder.put("dk.mitador.gocook.ui.recipes.category_mid.RecipesCategoryMidLevelViewModel", recipesCategoryMidLevelViewModelProvider);
    builder.put("dk.mitador.gocook.ui.recipes.landing.RecipesLandingViewModel", recipesLandingViewModelProvider);
    builder.put("dk.mitador.gocook.ui.school.category_end.SchoolCategoryEndLevelViewModel", schoolCategoryEndLevelViewModelProvider);
    builder.put("dk.mitador.gocook.ui.school.category_main.SchoolCategoryMainViewModel", schoolCategoryMainViewModelProvider);
    builder.put("dk.mitador.gocook.ui.school.category_mid.SchoolCategoryMidLevelViewModel", schoolCategoryMidLevelViewModelProvider);
    builder.put("dk.mitador.gocook.ui.school.detail.SchoolDetailViewModel", schoolDetailViewModelProvider);
    builder.put("dk.mitador.gocook.ui.my_page.overview.MyPageViewModel", myPageViewModelProvider);
    builder.put("dk.mitador.gocook.ui.search.SearchViewModel", searchViewModelProvider);
    builder.put("dk.mitador.gocook.ui.my_page.settings.SettingsViewModel", settingsViewModelProvider);
    builder.put("dk.mitador.gocook.ui.recipes.steps.StepByStepViewModel", stepByStepViewModelProvider);
    builder.put("dk.mitador.gocook.ui.timer.TimerAlertViewModel", timerAlertViewModelProvider);
    builder.put("dk.mitador.gocook.ui.timer.TimerViewModel", timerViewModelProvider);
    return builder.buildOrThrow();
  }

  /**
   * Each call constructs a new TextToSpeech engine, so every SettingsViewModel and
   * StepByStepViewModel instance gets its own engine and queue rather than sharing one.
   */
  public static SpeechQueue createSpeechController(ViewModelComponent viewModelComponent) {
    SingletonComponent singletonComponent = viewModelComponent.singletonComponent;
    android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder);
    ContextValidator.validate(context);
    java.util.Locale locale = DanishLocale.DANISH;
    // The holder is created first and filled after the engine exists. The listener must exist
    // before the engine can be constructed, yet it needs a way to reach that engine once
    // initialisation reports back.
    TtsHolder holder = new TtsHolder();
    TtsInitListener listener = new TtsInitListener(holder);
    // The third argument asks for the Google text-to-speech engine package instead of the device
    // default engine.
    android.speech.tts.TextToSpeech speech = new android.speech.tts.TextToSpeech(context, listener, "com.google.android.tts");
    holder.value = speech;
    AppPreferences preferences = singletonComponent.appPreferences.get();
    // The queue is handed the singleton component's ioScope, not a scope owned by this component.
    kotlinx.coroutines.CoroutineScope networkScope = singletonComponent.ioScope.get();
    return new SpeechQueue(speech, preferences, networkScope);
  }

  /**
   * Returns an empty map, so no view model here is built through an assisted factory; every one
   * comes from getHiltViewModelMap.
   */
  @Override
  public final Map<String, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }

  /**
   * Handle supplied by ComponentPair.build. It is shared by every view model this component
   * creates that takes a SavedStateHandle: cases 2, 3, 6, 7, 8, 10, 12, 14, 15, 16 and 18.
   */
  public final SavedStateHandle savedStateHandleHolder;

  /**
   * One provider per view model, created once in the constructor and returned by
   * getHiltViewModelMap under that view model's class name.
   */
  public final SwitchingProvider aboutViewModelProvider;

  public final SwitchingProvider favoritesViewModelProvider;

  public final SwitchingProvider lexiconCategoryEndLevelViewModelProvider;

  public final SwitchingProvider lexiconCategoryMidLevelViewModelProvider;

  public final SwitchingProvider mainViewModelProvider;

  public final SwitchingProvider myPageViewModelProvider;

  public final SwitchingProvider recipeItemDetailViewModelProvider;

  public final SwitchingProvider recipeOverviewViewModelProvider;

  public final SwitchingProvider recipesCategoryEndLevelViewModelProvider;

  public final SwitchingProvider recipesCategoryMainViewModelProvider;

  public final SwitchingProvider recipesCategoryMidLevelViewModelProvider;

  public final SwitchingProvider recipesLandingViewModelProvider;

  public final SwitchingProvider schoolCategoryEndLevelViewModelProvider;

  public final SwitchingProvider schoolCategoryMainViewModelProvider;

  public final SwitchingProvider schoolCategoryMidLevelViewModelProvider;

  public final SwitchingProvider schoolDetailViewModelProvider;

  public final SwitchingProvider searchViewModelProvider;

  public final SwitchingProvider settingsViewModelProvider;

  public final SwitchingProvider stepByStepViewModelProvider;

  public final SwitchingProvider timerAlertViewModelProvider;

  public final SwitchingProvider timerViewModelProvider;

  /**
   * A single Provider class serves all 21 view models, and providerId picks the branch in get().
   * Nothing is cached, so every get() call constructs a new view model and asks the singleton
   * providers again for its dependencies.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent singletonComponent;

    public final ViewModelComponent viewModelComponent;

    /**
     * Id from 0 to 20, fixed by the ViewModelComponent constructor; any other value makes get()
     * throw AssertionError.
     */
    public final int providerId;

    public SwitchingProvider(SingletonComponent singletonComponent, ViewModelComponent viewModelComponent,
        int providerId) {
      this.singletonComponent = singletonComponent;
      this.viewModelComponent = viewModelComponent;
      this.providerId = providerId;
    }

    /**
     * The unchecked cast to T holds only when the caller requests the type that matches
     * providerId, and the map keys keep that pairing. Case 5 sits after case 15; the order of
     * cases does not change dispatch.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (providerId) {
        case 0: { // AboutViewModel
          // Needs only preferences and the session store, with no context and no handle.
          AppPreferences preferences = this.singletonComponent.appPreferences.get();
          return (T) new AboutViewModel(preferences, this.singletonComponent.sessionStore.get());
        }

        case 1: { // FavoritesViewModel
          // The context goes through ContextValidator before the constructor receives it, and most
          // context-taking cases below follow the same pattern.
          android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder);
          ContextValidator.validate(context);
          return (T) new FavoritesViewModel(context, this.singletonComponent.recipeDao.get(), this.singletonComponent.trackedFavoriteDao.get());
        }

        case 2: // LexiconCategoryEndLevelViewModel
          // Cases 2 and 3 take the same three dependencies and differ only in the class they
          // build.
          return (T) new LexiconCategoryEndLevelViewModel(this.singletonComponent.recipeDao.get(), this.singletonComponent.pantryDao.get(), this.viewModelComponent.savedStateHandleHolder);

        case 3: // LexiconCategoryMidLevelViewModel
          return (T) new LexiconCategoryMidLevelViewModel(this.singletonComponent.recipeDao.get(), this.singletonComponent.pantryDao.get(), this.viewModelComponent.savedStateHandleHolder);

        case 4: // MainViewModel
          // Reads the same timerManager provider as cases 18 and 20.
          return (T) new MainViewModel(this.singletonComponent.recipeDao.get(), this.singletonComponent.timerManager.get(), this.singletonComponent.appPreferences.get());

        case 6: { // RecipeItemDetailViewModel
          RecipeDao recipeDao = this.singletonComponent.recipeDao.get();
          PantryDao lexiconDao = this.singletonComponent.pantryDao.get();
          AnalyticsTracker analyticsTracker = this.singletonComponent.analyticsTracker.get();
          android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder);
          ContextValidator.validate(context);
          // The lexiconDao argument comes from the pantryDao provider, and the view model gets
          // both the context and the shared handle.
          return (T) new RecipeItemDetailViewModel(recipeDao, lexiconDao, analyticsTracker, context, this.viewModelComponent.savedStateHandleHolder);
        }

        case 7: { // RecipeOverviewViewModel
          RecipeDao recipeDao = this.singletonComponent.recipeDao.get();
          TrackedFavoriteDao repository = this.singletonComponent.trackedFavoriteDao.get();
          android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder);
          ContextValidator.validate(context);
          // The analytics tracker is fetched last, after context validation, so a validation
          // failure stops the build before the tracker is requested.
          return (T) new RecipeOverviewViewModel(recipeDao, repository, context, this.viewModelComponent.savedStateHandleHolder, this.singletonComponent.analyticsTracker.get());
        }

        case 8: { // RecipesCategoryEndLevelViewModel
          android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder);
          ContextValidator.validate(context);
          return (T) new RecipesCategoryEndLevelViewModel(context, this.singletonComponent.recipeDao.get(), this.singletonComponent.trackedFavoriteDao.get(), this.viewModelComponent.savedStateHandleHolder);
        }

        case 9: { // RecipesCategoryMainViewModel
          RecipeDao recipeDao = this.singletonComponent.recipeDao.get();
          PantryDao lexiconDao = this.singletonComponent.pantryDao.get();
          TrackedFavoriteDao repository = this.singletonComponent.trackedFavoriteDao.get();
          // Only the main category levels, cases 9 and 13, receive the CategoryEmojiManager.
          CategoryEmojiManager favoritesStore = this.singletonComponent.categoryEmojiManager.get();
          android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder);
          ContextValidator.validate(context);
          return (T) new RecipesCategoryMainViewModel(recipeDao, lexiconDao, repository, favoritesStore, context);
        }

        case 10: { // RecipesCategoryMidLevelViewModel
          android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder);
          ContextValidator.validate(context);
          return (T) new RecipesCategoryMidLevelViewModel(context, this.singletonComponent.recipeDao.get(), this.singletonComponent.trackedFavoriteDao.get(), this.viewModelComponent.savedStateHandleHolder);
        }

        case 11: { // RecipesLandingViewModel
          android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder);
          ContextValidator.validate(context);
          // Unlike the other recipe cases, the landing view model also takes the shoppingDao
          // provider and no SavedStateHandle.
          return (T) new RecipesLandingViewModel(context, this.singletonComponent.recipeDao.get(), this.singletonComponent.shoppingDao.get(), this.singletonComponent.trackedFavoriteDao.get());
        }

        case 12: // SchoolCategoryEndLevelViewModel
          // The school cases 12 to 14 all pair recipeDao with shoppingDao; the end and mid levels
          // add the handle, and the main level adds the emoji manager instead.
          return (T) new SchoolCategoryEndLevelViewModel(this.singletonComponent.recipeDao.get(), this.singletonComponent.shoppingDao.get(), this.viewModelComponent.savedStateHandleHolder);

        case 13: // SchoolCategoryMainViewModel
          return (T) new SchoolCategoryMainViewModel(this.singletonComponent.recipeDao.get(), this.singletonComponent.shoppingDao.get(), this.singletonComponent.categoryEmojiManager.get());

        case 14: // SchoolCategoryMidLevelViewModel
          return (T) new SchoolCategoryMidLevelViewModel(this.singletonComponent.recipeDao.get(), this.singletonComponent.shoppingDao.get(), this.viewModelComponent.savedStateHandleHolder);

        case 15: // SchoolDetailViewModel
          ContextValidator.validate(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder));
          // The context is looked up twice, once for validation and once for the constructor, and
          // both lookups read the same contextHolder. This is the only case that takes the
          // networkConnectionManager.
          return (T) new SchoolDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder), this.singletonComponent.shoppingDao.get(), this.singletonComponent.trackedFavoriteDao.get(), this.viewModelComponent.savedStateHandleHolder, this.singletonComponent.networkConnectionManager.get(), this.singletonComponent.appPreferences.get());

        case 5: { // MyPageViewModel
          Object companion = MyPageViewModel.Companion;
          ContextValidator.validate(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder));
          // Follows case 15's pattern: one context lookup for validation and another for the
          // constructor.
          return (T) new MyPageViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder), this.singletonComponent.recipeDao.get(), this.singletonComponent.trackedFavoriteDao.get());
        }

        case 16: { // SearchViewModel
          android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder);
          ContextValidator.validate(context);
          // Takes the most dependencies of any handle-taking case: three DAOs, the handle and the
          // analytics tracker.
          return (T) new SearchViewModel(context, this.singletonComponent.recipeDao.get(), this.singletonComponent.shoppingDao.get(), this.singletonComponent.pantryDao.get(), this.viewModelComponent.savedStateHandleHolder, this.singletonComponent.analyticsTracker.get());
        }
        case 17: { // SettingsViewModel
          AppPreferences preferences = this.singletonComponent.appPreferences.get();
          // Each SettingsViewModel gets its own SpeechQueue and engine from
          // createSpeechController.
          SpeechQueue speechQueue = ViewModelComponent.createSpeechController(this.viewModelComponent);
          return (T) new SettingsViewModel(preferences, speechQueue);
        }

        case 18: { // StepByStepViewModel
          Object companion = StepByStepViewModel.Companion;
          TimerManager timerManager = this.singletonComponent.timerManager.get();
          RecipeDao recipeDao = this.singletonComponent.recipeDao.get();
          // The synchronizer gets its own recipeDao.get() result, read through
          // viewModelComponent.singletonComponent, which is the same SingletonComponent this
          // provider holds.
          RecipeProgressSynchronizer recipeProgressSynchronizer = new RecipeProgressSynchronizer(viewModelComponent.singletonComponent.recipeDao.get());
          SpeechQueue speechQueue = ViewModelComponent.createSpeechController(this.viewModelComponent);
          SavedStateHandle savedStateHandle = this.viewModelComponent.savedStateHandleHolder;
          android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder);
          ContextValidator.validate(context);
          // SoundManager is constructed directly from the validated context, so each
          // StepByStepViewModel owns a new one, just as it owns a new SpeechQueue.
          return (T) new StepByStepViewModel(timerManager, recipeDao, recipeProgressSynchronizer, speechQueue, savedStateHandle, context, this.singletonComponent.appPreferences.get(), this.singletonComponent.sessionStore.get(), new SoundManager(context));
        }

        case 19: { // TimerAlertViewModel
          android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextHolder);
          // Unlike the other cases, this one checks the context with checkNotNullFromProvides,
          // which throws NullPointerException if the context holder yields null.
          Preconditions.checkNotNullFromProvides(context);
          return (T) new TimerAlertViewModel(context);
        }

        case 20: // TimerViewModel
          return (T) new TimerViewModel(this.singletonComponent.recipeDao.get(), this.singletonComponent.timerManager.get());

        // Reached only when a provider was built with an id outside 0 to 20; the id becomes the
        // error message.
        default: throw new AssertionError(providerId);
      }
    }
  }
}
