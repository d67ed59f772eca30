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

import m5.s_2;
import m5.t_2;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import pk.e0_2;
import pk.s0_2;
import pk.u1_2;

import uk.r_2;

import yb.j0_2;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each provider field is built from a numeric id, and that id selects a case in
 * SwitchingProvider.get0. Ids and cases must stay paired, and every id must be unique.
 */
public final class SingletonComponent extends InjectorBase {

	public final SingletonComponent self = this;

	public final ff.a_2 contextHolder;

	public final if_.b_2<AppDatabase> database;

	public final if_.b_2<RecipeDao> recipeDao;

	public final if_.b_2<PantryDao> pantryDao;

	public final if_.b_2<ShoppingDao> shoppingDao;

	public final if_.b_2<AppPreferences> appPreferences;

	public final if_.b_2<OkHttpClient> okHttpClient;

	public final if_.b_2<Moshi> moshi;

	public final if_.b_2<Retrofit> retrofit;

	public final if_.b_2<ContentApi> contentApi;

	public final if_.b_2<Object> loadDataJobKey;

	public final if_.b_2<pk.d0_2> ioScope;

	public final if_.b_2<pk.d0_2> mainScope;

	public final if_.b_2<AppAnalytics> appAnalytics;

	public final if_.b_2<RemoteConfigManager> remoteConfigManager;

	public final if_.b_2<FirebaseAnalytics> firebaseAnalytics;

	public final if_.b_2<AnalyticsTracker> analyticsTracker;

	public final if_.b_2<SuggestionDao> suggestionDao;

	public final if_.b_2<TrackedFavoriteDao> trackedFavoriteDao;

	public final if_.b_2<TimerManager> timerManager;

	public final if_.b_2<CategoryEmojiManager> categoryEmojiManager;

	public final if_.b_2<NetworkConnectionManager> networkConnectionManager;

	public final if_.b_2<ContextService> contextService;

	public SingletonComponent(ff.a_2 contextHolder) {
		this.contextHolder = contextHolder;
		// Ids do not follow field order: database is 2 while recipeDao is 1. Cases read other
		// fields only when get() runs. Every field must therefore be assigned before the first
		// get(), which holds because the constructor sets them all.
		this.database = androidx.datastore.preferences.protobuf.e_2.d(this, 2);
		this.recipeDao = androidx.datastore.preferences.protobuf.e_2.d(this, 1);
		this.pantryDao = androidx.datastore.preferences.protobuf.e_2.d(this, 3);
		this.shoppingDao = androidx.datastore.preferences.protobuf.e_2.d(this, 4);
		this.appPreferences = androidx.datastore.preferences.protobuf.e_2.d(this, 5);
		this.okHttpClient = androidx.datastore.preferences.protobuf.e_2.d(this, 8);
		this.moshi = androidx.datastore.preferences.protobuf.e_2.d(this, 9);
		this.retrofit = androidx.datastore.preferences.protobuf.e_2.d(this, 7);
		this.contentApi = androidx.datastore.preferences.protobuf.e_2.d(this, 6);
		// The worker factory provider is wrapped in a caching provider unless it already caches
		if_.b_2 provider = new SwitchingProvider<>(this, 0);
		Object uninitialized = if_.d_2.c;
		if (!(provider instanceof if_.d_2) && !(provider instanceof if_.a_2)) {
			if_.d_2 cachingProvider = new if_.d_2<>();
			cachingProvider.b = if_.d_2.c;
			cachingProvider.a = provider;
			provider = cachingProvider;
		}
		// This provider is paired with the LoadDataJob class name in b(). It holds the factory
		// built by case 0.
		this.loadDataJobKey = provider;
		this.ioScope = androidx.datastore.preferences.protobuf.e_2.d(this, 10);
		this.mainScope = androidx.datastore.preferences.protobuf.e_2.d(this, 11);
		this.appAnalytics = androidx.datastore.preferences.protobuf.e_2.d(this, 12);
		this.remoteConfigManager = androidx.datastore.preferences.protobuf.e_2.d(this, 13);
		this.firebaseAnalytics = androidx.datastore.preferences.protobuf.e_2.d(this, 15);
		this.analyticsTracker = androidx.datastore.preferences.protobuf.e_2.d(this, 14);
		this.suggestionDao = androidx.datastore.preferences.protobuf.e_2.d(this, 17);
		this.trackedFavoriteDao = androidx.datastore.preferences.protobuf.e_2.d(this, 16);
		this.timerManager = androidx.datastore.preferences.protobuf.e_2.d(this, 18);
		this.categoryEmojiManager = androidx.datastore.preferences.protobuf.e_2.d(this, 19);
		this.networkConnectionManager = androidx.datastore.preferences.protobuf.e_2.d(this, 20);
		this.contextService = androidx.datastore.preferences.protobuf.e_2.d(this, 21);
	}

	@Override
	public final ActivityRetainedBuilder a() {
		return new ActivityRetainedBuilder(self);
	}

	/**
	 * Hands the worker factory one name/provider pair, then fills the app's injected fields from
	 * their providers.
	 */
	@Override
	public final void b(GoCookApp app) {
		Object[] entries = new Object[2];
		entries[0] = "dk.mitador.gocook.datasource.LoadDataJob";
		// entries[1] is assigned inside the argument, so it holds loadDataJobKey before j0_2.l
		// reads the array. The name sits at index 0 and the provider at 1, and the count passed is
		// 1.
		a.a_2.h("dk.mitador.gocook.datasource.LoadDataJob", entries[1] = loadDataJobKey);
		j0_2 workerFactories = j0_2.l(1, entries);
		app.workerFactory = new b5.a_2(workerFactories);
		app.applicationIoScope = ioScope.get();
		app.applicationCoroutineScope = mainScope.get();
		app.analytics = appAnalytics.get();
		app.remoteConfig = remoteConfigManager.get();
	}

	@Override
	public final ServiceComponentBuilder c() {
		return new ServiceComponentBuilder(self);
	}

	public static final class SwitchingProvider<T> implements if_.b_2<T> {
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
					// Each call to the returned factory builds a LoadDataJob. The DAOs,
					// preferences and ContentApi it gets are fetched from their providers at that
					// moment.
					return (T) new WorkerAssistedFactory<LoadDataJob>() {
						@Override
						public final LoadDataJob create(Context appContext, WorkerParameters params) {
							return new LoadDataJob(appContext, params, singletonComponent.recipeDao.get(),
									singletonComponent.pantryDao.get(), singletonComponent.shoppingDao.get(),
									singletonComponent.appPreferences.get(), singletonComponent.contentApi.get());
						}
					};

				case 1: {
					// Every DAO case goes through the database provider. All DAOs therefore come
					// from whatever AppDatabase that provider returns.
					AppDatabase database = singletonComponent.database.get();
					xh.l_2.f(database, "database");
					RecipeDao recipeDao = database.recipeDao();
					ga.a_2.h(recipeDao);
					return (T) recipeDao;
				}

				case 2: {
					Context context = singletonComponent.contextHolder.a;
					ga.a_2.h(context);
					// Uses the name gocook.db, with builder.r set to database/gocook.db. Renaming
					// either one changes which file is used.
					t_2.a_2 builder = s_2.a(context, AppDatabase.class, "gocook.db");
					builder.r = "database/gocook.db";
					return (T) builder.b();
				}

				case 3: {
					AppDatabase database = singletonComponent.database.get();
					xh.l_2.f(database, "database");
					PantryDao pantryDao = database.pantryDao();
					ga.a_2.h(pantryDao);
					return (T) pantryDao;
				}

				case 4: {
					AppDatabase database = singletonComponent.database.get();
					xh.l_2.f(database, "database");
					ShoppingDao shoppingDao = database.shoppingDao();
					ga.a_2.h(shoppingDao);
					return (T) shoppingDao;
				}

				case 5: {
					Context context = singletonComponent.contextHolder.a;
					ga.a_2.h(context);
					return (T) new AppPreferences(context);
				}

				case 6: {
					// Validates the API interface and creates its proxy
					Retrofit retrofit = singletonComponent.retrofit.get();
					Intrinsics.checkNotNullParameter(retrofit, "retrofit");
					// java.lang.reflect.Proxy can only implement interfaces, so a class here is
					// rejected up front.
					if (!ContentApi.class.isInterface()) {
						throw new IllegalArgumentException("API declarations must be interfaces.");
					}
					ArrayDeque deque = new ArrayDeque<>(1);
					deque.add(ContentApi.class);
					// Walks ContentApi and every interface it extends, breadth first, and rejects
					// any generic one. When the offender is a super-interface, the message also
					// names ContentApi.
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
					ArrayList converterFactories = new ArrayList<>();
					ArrayList callAdapterFactories = new ArrayList<>();
					converterFactories.add(MoshiConverterFactory.create(moshi));
					// The content service host by default; the gocook.contentUrl setting points runs and tests elsewhere.
					HttpUrl baseUrl = HttpUrl.get(System.getProperty("gocook.contentUrl", "https://recipes.example/api/"));
					List<String> pathSegments = baseUrl.pathSegments();
					// The last path segment must be empty. For ".../api/" the segments are ["api",
					// ""], so it passes; ".../api" gives ["api"] and would throw.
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
					OkHttpClient.Builder builder = new OkHttpClient.Builder();
					TimeUnit unit = TimeUnit.SECONDS;
					Intrinsics.checkNotNullParameter(unit, "unit");
					byte[] bytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
					// toMillis(0L) is 0, so builder.r is set to 0 here.
					long toMillis = unit.toMillis(0L);
					// Guards the int cast: any value above 2147483647 ms would overflow.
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
					MoshiDateAdapter adapter = new MoshiDateAdapter();
					// The DTOs with no generated adapter are read through KotlinJsonAdapterFactory.
					return (T) builder.add(adapter).add(new KotlinJsonAdapterFactory()).build();
				}

				case 10: {
					wk.b_2 dispatcher = s0_2.b;
					ga.a_2.h(dispatcher);
					// Both scopes combine b0.q_2.c() with a dispatcher: s0_2.b here, r_2.a in case
					// 11.
					return (T) e0_2.a(nh.f_2.a_2.a(b0.q_2.c(), dispatcher));
				}

				case 11: {
					wk.c_2 defaultDispatcher = s0_2.a;
					u1_2 mainDispatcher = r_2.a;
					ga.a_2.h(mainDispatcher);
					return (T) e0_2.a(nh.f_2.a_2.a(b0.q_2.c(), mainDispatcher));
				}

				case 12:
					return (T) new AppAnalytics();

				case 13: {
					Moshi moshi = singletonComponent.moshi.get();
					return (T) new RemoteConfigManager(moshi);
				}

				case 14: {
					FirebaseAnalytics analytics = singletonComponent.firebaseAnalytics.get();
					xh.l_2.f(analytics, "firebaseAnalytics");
					return (T) new FirebaseAnalyticsTracker(analytics);
				}

				case 15: {
					// Lazily creates the shared FirebaseAnalytics instance
					FirebaseAnalytics cached = ic.a_2.a;
					// Double-checked creation. The second null check inside the lock keeps two
					// threads from each creating an instance.
					if (ic.a_2.a == null) {
						synchronized (ic.a_2.b) {
							if (ic.a_2.a == null) {
								cc.d_2 firebaseApp = cc.d_2.b();
								firebaseApp.a();
								ic.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
							}
						}
					}
					FirebaseAnalytics analytics = ic.a_2.a;
					xh.l_2.c(analytics);
					return (T) analytics;
				}

				case 16: {
					// Dependency chain is 16 → 14 → 15, plus 16 → 17 → 2. No provider in it asks
					// back for TrackedFavoriteDao, so there is no cycle.
					AnalyticsTracker analyticsTracker = singletonComponent.analyticsTracker.get();
					SuggestionDao suggestionDao = singletonComponent.suggestionDao.get();
					return (T) new TrackedFavoriteDao(analyticsTracker, suggestionDao);
				}

				case 17: {
					AppDatabase database = singletonComponent.database.get();
					xh.l_2.f(database, "database");
					SuggestionDao suggestionDao = database.suggestionDao();
					ga.a_2.h(suggestionDao);
					return (T) suggestionDao;
				}

				case 18: {
					RecipeDao recipeDao = singletonComponent.recipeDao.get();
					return (T) new TimerManager(recipeDao);
				}

				case 19: {
					RemoteConfigManager remoteConfigManager = singletonComponent.remoteConfigManager.get();
					pk.d0_2 scope = singletonComponent.ioScope.get();
					return (T) new CategoryEmojiManager(remoteConfigManager, scope);
				}

				case 20: {
					Context context = singletonComponent.contextHolder.a;
					ga.a_2.h(context);
					pk.d0_2 scope = singletonComponent.ioScope.get();
					return (T) new NetworkConnectionManager(context, scope);
				}

				case 21: {
					Context context = singletonComponent.contextHolder.a;
					ga.a_2.h(context);
					return (T) new ContextService(context);
				}

				// An id with no case is a wiring error and fails at the first get().
				default:
					throw new AssertionError(id);
			}
		}

		@Override
		public final T get() {
			// No caching here: every call reaches get0 and builds anew.
			return get0();
		}
	}
}
