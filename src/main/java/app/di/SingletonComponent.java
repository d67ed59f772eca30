/*
 * Builds and caches the application-wide objects and injects some of them into the application
 * class. Each binding is a SwitchingProvider with a numeric id, and its get0 switch creates the
 * object. Nearly all bindings are wrapped in DoubleCheck, so the first get() creates the object
 * and later calls return it. Bindings call each other's get() for their dependencies. For example,
 * the content API pulls in Retrofit, which pulls in the HTTP client and Moshi, and the DAO
 * bindings all read from the one Room database. No bound object is created in the constructor;
 * creation happens on demand, starting from injectApplication and the child component builders.
 */
package app.di;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;

import dk.mitador.gocook.GoCookApp;
import dk.mitador.gocook.datasource.AppDatabase;
import dk.mitador.gocook.datasource.LoadDataJob;
import dk.mitador.gocook.datasource.webservice.MoshiDateAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.analytics.AppAnalytics;
import app.core.CategoryEmojiManager;
import app.core.NetworkConnectionManager;
import app.core.RemoteConfigManager;
import app.preferences.AppPreferences;
import app.recipe.dao.PantryDao;
import app.recipe.dao.RecipeDao;
import app.recipe.dao.ShoppingDao;
import app.recipe.dao.SuggestionDao;
import app.system.ContextService;
import app.timer.notification.TimerManager;
import app.update.ContentApi;
import analytics.AnalyticsTracker;
import analytics.FirebaseAnalyticsTracker;
import analytics.database.TrackedFavoriteDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

import com.squareup.moshi.Moshi;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import flagcore.FeatureFlagManager;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import androidx.hilt.work.WorkerAssistedFactory;

public final class SingletonComponent extends InjectorBase {

	public final SingletonComponent self = this;

	/**
	 * Source of the application Context used by the database, preferences, network-manager and
	 * context-service bindings.
	 */
	public final ApplicationContextModule contextHolder;

	public final Provider<AppDatabase> database;

	public final Provider<RecipeDao> recipeDao;

	public final Provider<PantryDao> pantryDao;

	public final Provider<ShoppingDao> shoppingDao;

	public final Provider<AppPreferences> appPreferences;

	public final Provider<OkHttpClient> okHttpClient;

	public final Provider<Moshi> moshi;

	public final Provider<Retrofit> retrofit;

	public final Provider<ContentApi> contentApi;

	/**
	 * Provides the worker factory for LoadDataJob, not a job. injectApplication registers it under
	 * the job's class name.
	 */
	public final Provider<Object> loadDataJobKey;

	public final Provider<CoroutineScope> ioScope;

	public final Provider<CoroutineScope> mainScope;

	public final Provider<AppAnalytics> appAnalytics;

	public final Provider<RemoteConfigManager> remoteConfigManager;

	public final Provider<FirebaseAnalytics> firebaseAnalytics;

	public final Provider<AnalyticsTracker> analyticsTracker;

	public final Provider<SuggestionDao> suggestionDao;

	public final Provider<TrackedFavoriteDao> trackedFavoriteDao;

	public final Provider<TimerManager> timerManager;

	public final Provider<CategoryEmojiManager> categoryEmojiManager;

	public final Provider<NetworkConnectionManager> networkConnectionManager;

	public final Provider<ContextService> contextService;

	public final Provider<FeatureFlagManager> sessionStore;

	/**
	 * Each provider reads this component's fields only inside get(), so the order of these
	 * assignments does not matter as long as no get() runs before the constructor returns. Each id
	 * must match its case in get0.
	 */
	public SingletonComponent(ApplicationContextModule contextHolder) {
		this.contextHolder = contextHolder;
		this.database = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
		this.recipeDao = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
		this.pantryDao = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
		this.shoppingDao = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
		this.appPreferences = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
		this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
		this.moshi = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
		this.retrofit = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
		this.contentApi = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
		// The worker factory provider is wrapped in a caching provider unless it already caches
		Provider provider = new SwitchingProvider<>(this, 0);
		if (!(provider instanceof SingleCheck) && !(provider instanceof DoubleCheck)) {
			provider = SingleCheck.provider(provider);
		}
		this.loadDataJobKey = provider;
		this.ioScope = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
		this.mainScope = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
		this.appAnalytics = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
		this.remoteConfigManager = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
		this.firebaseAnalytics = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
		this.analyticsTracker = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
		this.suggestionDao = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
		this.trackedFavoriteDao = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
		this.timerManager = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
		this.categoryEmojiManager = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
		this.networkConnectionManager = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
		this.contextService = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
		this.sessionStore = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
	}

	@Override
	public final ActivityRetainedBuilder retainedComponentBuilder() {
		// Each call returns a new builder that holds this component.
		return new ActivityRetainedBuilder(self);
	}

	@Override
	public final void injectApplication(GoCookApp app) {
		// Builds a one-entry map from the fully qualified LoadDataJob name to its factory
		// provider. The worker factory built from it is keyed by that class name, so the string
		// must match the class.
		Object[] entries = new Object[2];
		entries[0] = "dk.mitador.gocook.datasource.LoadDataJob";
		entries[1] = loadDataJobKey;
		ImmutableMap workerFactories = ImmutableMap.of(entries[0], entries[1]);
		app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
		// These get() calls create the IO and main scopes, analytics, remote config (and with it
		// Moshi) and the flag manager if they do not exist yet. The application therefore holds
		// the same instances that other bindings receive.
		app.applicationIoScope = ioScope.get();
		app.applicationCoroutineScope = mainScope.get();
		app.analytics = appAnalytics.get();
		app.remoteConfigManager = remoteConfigManager.get();
		app.featureFlagManager = sessionStore.get();
	}

	@Override
	public final ServiceComponentBuilder serviceComponentBuilder() {
		return new ServiceComponentBuilder(self);
	}

	/** The Firebase.analytics instance, created once (the ktx extension's cache). */
	private static volatile FirebaseAnalytics analyticsInstance;

	/**
	 * Guards creation of analyticsInstance. Both fields are static, so every component instance in
	 * the process shares one FirebaseAnalytics.
	 */
	private static final Object analyticsLock = new Object();

	/**
	 * get() builds a fresh object on every call. Only the DoubleCheck or SingleCheck wrapper
	 * applied in the constructor makes a binding single.
	 */
	public static final class SwitchingProvider<T> implements Provider<T> {
		public final SingletonComponent singletonComponent;

		public final int id;

		public SwitchingProvider(SingletonComponent singletonComponent, int id) {
			this.singletonComponent = singletonComponent;
			this.id = id;
		}

		// Creates the binding registered under this provider's id
		@SuppressWarnings("unchecked")
		private T get0() {
			switch (id) {
				case 0:
					// Returns a factory, not a worker. Each create call builds a new LoadDataJob
					// and fetches the five shared dependencies from the component at that moment.
					return (T) new WorkerAssistedFactory<LoadDataJob>() {
						@Override
						public final LoadDataJob create(Context appContext, WorkerParameters params) {
							return new LoadDataJob(appContext, params, singletonComponent.recipeDao.get(),
									singletonComponent.pantryDao.get(), singletonComponent.shoppingDao.get(),
									singletonComponent.appPreferences.get(), singletonComponent.contentApi.get());
						}
					};

				case 1: {
					// Cases 1, 3, 4 and 17 all take their DAO from the same cached database, so
					// whichever DAO is requested first opens it.
					AppDatabase database = singletonComponent.database.get();
					Intrinsics.checkNotNullParameter(database, "database");
					RecipeDao recipeDao = database.getRecipeDao();
					Preconditions.checkNotNullFromProvides(recipeDao);
					return (T) recipeDao;
				}

				case 2: {
					Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder);
					Preconditions.checkNotNullFromProvides(context);
					// createFromAsset makes Room copy the bundled asset file when no database file
					// exists yet, so a first launch starts with its contents.
					RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "gocook.db");
					builder.createFromAsset("database/gocook.db");
					return (T) builder.build();
				}

				case 3: {
					AppDatabase database = singletonComponent.database.get();
					Intrinsics.checkNotNullParameter(database, "database");
					PantryDao pantryDao = database.getLexiconDao();
					Preconditions.checkNotNullFromProvides(pantryDao);
					return (T) pantryDao;
				}

				case 4: {
					AppDatabase database = singletonComponent.database.get();
					Intrinsics.checkNotNullParameter(database, "database");
					ShoppingDao shoppingDao = database.getVideoDao();
					Preconditions.checkNotNullFromProvides(shoppingDao);
					return (T) shoppingDao;
				}

				case 5: {
					Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder);
					Preconditions.checkNotNullFromProvides(context);
					return (T) new AppPreferences(context);
				}

				case 6: {
					// Validates the API interface and creates its proxy
					Retrofit retrofit = singletonComponent.retrofit.get();
					Intrinsics.checkNotNullParameter(retrofit, "retrofit");
					if (!ContentApi.class.isInterface()) {
						throw new IllegalArgumentException("API declarations must be interfaces.");
					}
					// Walks ContentApi and then every interface it extends, breadth first, and
					// rejects the first one that declares type parameters. The message names that
					// interface and, when it is a parent, ContentApi as well.
					ArrayDeque deque = new ArrayDeque<>(1);
					deque.add(ContentApi.class);
					while (!deque.isEmpty()) {
						Class candidate = (Class) deque.removeFirst();
						if (candidate.getTypeParameters().length != 0) {
							StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
							builder.append(candidate.getName());
							if (candidate != ContentApi.class) {
								builder.append(" which is an interface of ");
								builder.append(ContentApi.class.getName());
							}
							String message = builder.toString();
							throw new IllegalArgumentException(message);
						}
						Collections.addAll(deque, candidate.getInterfaces());
					}
					// retrofit.create returns a dynamic proxy whose method calls go through the
					// Retrofit instance from case 7.
					Object api = retrofit.create(ContentApi.class);
					Intrinsics.checkNotNullExpressionValue(api, "create(...)");
					return (T) api;
				}

				case 7: {
					// Assembles the Retrofit instance with the Moshi converter
					OkHttpClient okHttpClient = singletonComponent.okHttpClient.get();
					Moshi moshi = singletonComponent.moshi.get();
					Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
					Intrinsics.checkNotNullParameter(moshi, "moshi");
					// Only the Moshi converter is added. The call-adapter list stays empty, so
					// Retrofit falls back to its built-in adapters.
					ArrayList converterFactories = new ArrayList<>();
					ArrayList callAdapterFactories = new ArrayList<>();
					converterFactories.add(MoshiConverterFactory.create(moshi));
					// The content service host by default; the gocook.contentUrl setting points runs and tests elsewhere.
					HttpUrl baseUrl = HttpUrl.get(System.getProperty("gocook.contentUrl", "https://recipes.example/api/"));
					// HttpUrl gives an empty last path segment when the path ends in a slash. A
					// path of /api/ yields [api, ""] and passes, while /api yields [api] and is
					// rejected.
					List<String> pathSegments = baseUrl.pathSegments();
					if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
						String message = "baseUrl must end in /: " + baseUrl;
						throw new IllegalArgumentException(message);
					}
					Retrofit.Builder builder = new Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl);
					converterFactories.forEach(factory -> builder.addConverterFactory((retrofit2.Converter.Factory) factory));
					callAdapterFactories.forEach(factory -> builder.addCallAdapterFactory((retrofit2.CallAdapter.Factory) factory));
					return (T) builder.build();
				}

				case 8: {
					// 0 seconds converts to 0 ms, which passes the range check and which OkHttp
					// treats as no read timeout. Connect and write timeouts keep the builder
					// defaults.
					OkHttpClient.Builder builder = new OkHttpClient.Builder();
					TimeUnit unit = TimeUnit.SECONDS;
					Intrinsics.checkNotNullParameter(unit, "unit");
					byte[] bytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
					long toMillis = unit.toMillis(0L);
					// 2147483647 is Integer.MAX_VALUE, and any larger millisecond value is
					// rejected.
					if (toMillis > 2147483647L) {
						String message = "timeout".concat(" too large.").toString();
						throw new IllegalArgumentException(message);
					}
					builder.readTimeout(toMillis, TimeUnit.MILLISECONDS);
					return (T) builder.build();
				}

				case 9: {
					// Registers the @ToJson and @FromJson methods of MoshiDateAdapter
					Moshi.Builder builder = new Moshi.Builder();
					// The date adapter is added before KotlinJsonAdapterFactory, and Moshi
					// consults added adapters in that order, so the types it covers are handled by
					// it first.
					MoshiDateAdapter adapter = new MoshiDateAdapter();
					// The DTOs with no generated adapter are read through KotlinJsonAdapterFactory.
					return (T) builder.add(adapter).add(new KotlinJsonAdapterFactory()).build();
				}

				case 10: {
					// The SupervisorJob stops a failing child coroutine from cancelling the scope
					// or its other children. This scope runs on the IO dispatcher.
					CoroutineDispatcher dispatcher = Dispatchers.getIO();
					Preconditions.checkNotNullFromProvides(dispatcher);
					return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
				}

				case 11: {
					CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
					// Only the main dispatcher goes into this scope, so its coroutines run on the
					// main thread under their own SupervisorJob.
					MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
					Preconditions.checkNotNullFromProvides(mainDispatcher);
					return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(mainDispatcher));
				}

				case 12:
					return (T) new AppAnalytics();

				case 13: {
					Moshi moshi = singletonComponent.moshi.get();
					// Shares the cached Moshi instance from case 9 with Retrofit.
					return (T) new RemoteConfigManager(moshi);
				}

				case 14: {
					// Depends on case 15, so the first tracker request also creates the analytics
					// instance.
					FirebaseAnalytics analytics = singletonComponent.firebaseAnalytics.get();
					Intrinsics.checkNotNullParameter(analytics, "firebaseAnalytics");
					return (T) new FirebaseAnalyticsTracker(analytics);
				}

				case 15: {
					// Lazily creates the shared FirebaseAnalytics instance
					FirebaseAnalytics cached = analyticsInstance;
					// The second null check inside the lock stops two threads that both saw null
					// outside it from each creating an instance. volatile makes the stored
					// instance visible to other threads.
					if (analyticsInstance == null) {
						synchronized (analyticsLock) {
							if (analyticsInstance == null) {
								// FirebaseApp.getInstance() throws IllegalStateException if the
								// default app has not been initialized.
								FirebaseApp firebaseApp = FirebaseApp.getInstance();
								analyticsInstance = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
							}
						}
					}
					FirebaseAnalytics analytics = analyticsInstance;
					Intrinsics.checkNotNull(analytics);
					return (T) analytics;
				}

				case 16: {
					// Depends on cases 14 and 17, which in turn reach the analytics instance and
					// the database.
					AnalyticsTracker analyticsTracker = singletonComponent.analyticsTracker.get();
					SuggestionDao suggestionDao = singletonComponent.suggestionDao.get();
					return (T) new TrackedFavoriteDao(analyticsTracker, suggestionDao);
				}

				case 17: {
					AppDatabase database = singletonComponent.database.get();
					Intrinsics.checkNotNullParameter(database, "database");
					SuggestionDao suggestionDao = database.getCategoryDao();
					Preconditions.checkNotNullFromProvides(suggestionDao);
					return (T) suggestionDao;
				}

				case 18: {
					// Uses the same cached RecipeDao that TimerServiceInjector hands to the timer
					// service.
					RecipeDao recipeDao = singletonComponent.recipeDao.get();
					return (T) new TimerManager(recipeDao);
				}

				case 19: {
					RemoteConfigManager remoteConfigManager = singletonComponent.remoteConfigManager.get();
					// Both dependencies are cached, so this manager shares the IO scope with the
					// network manager and the application.
					CoroutineScope scope = singletonComponent.ioScope.get();
					return (T) new CategoryEmojiManager(remoteConfigManager, scope);
				}

				case 20: {
					Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder);
					Preconditions.checkNotNullFromProvides(context);
					CoroutineScope scope = singletonComponent.ioScope.get();
					return (T) new NetworkConnectionManager(context, scope);
				}

				case 21: {
					Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder);
					Preconditions.checkNotNullFromProvides(context);
					return (T) new ContextService(context);
				}

				case 22:
					return (T) new FeatureFlagManager();

				default:
					// An id with no case fails here at its first get(), not when the constructor
					// builds the provider.
					throw new AssertionError(id);
			}
		}

		@Override
		public final T get() {
			return get0();
		}
	}
}
