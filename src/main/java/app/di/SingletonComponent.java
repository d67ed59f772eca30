package app.di;

/* waits for the content sync (issue 4)
import al.w_2;
*/

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;

import dk.mitador.gocook.GoCookApp;
import dk.mitador.gocook.datasource.AppDatabase;
/* waits for the content sync (issue 4)
import dk.mitador.gocook.datasource.LoadDataJob;
import dk.mitador.gocook.datasource.webservice.MoshiDateAdapter;
*/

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
/* waits for the content sync (issue 4)
import app.update.ContentApi;
*/
import analytics.AnalyticsTracker;
import analytics.FirebaseAnalyticsTracker;
import analytics.database.TrackedFavoriteDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/* waits for the content sync (issue 4)
import ol.b0_2;
*/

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
/* waits for the content sync (issue 4)
import ze.d0_2;
import ze.g0_2;
*/

/**
 * Each provider field is built from a numeric id, and that id selects a case in
 * SwitchingProvider.get0. Ids and cases must stay paired, and every id must be unique.
 */
public final class SingletonComponent extends InjectorBase {

	public final SingletonComponent self = this;

	public final ApplicationContextModule contextHolder;

	public final Provider<AppDatabase> database;

	public final Provider<RecipeDao> recipeDao;

	public final Provider<PantryDao> pantryDao;

	public final Provider<ShoppingDao> shoppingDao;

	public final Provider<AppPreferences> appPreferences;

	/* waits for the content sync (issue 4)
	public final if_.b_2<w_2> okHttpClient;

	*/
	public final Provider<Moshi> moshi;
	/* waits for the content sync (issue 4)

	public final if_.b_2<b0_2> retrofit;

	public final if_.b_2<ContentApi> contentApi;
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

	public SingletonComponent(ApplicationContextModule contextHolder) {
		this.contextHolder = contextHolder;
		// Ids do not follow field order: database is 2 while recipeDao is 1. Cases read other
		// fields only when get() runs. Every field must therefore be assigned before the first
		// get(), which holds because the constructor sets them all.
		this.database = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
		this.recipeDao = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
		this.pantryDao = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
		this.shoppingDao = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
		this.appPreferences = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
		/* waits for the content sync (issue 4)
		this.okHttpClient = androidx.datastore.preferences.protobuf.e_2.d(this, 8);
		*/
		this.moshi = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
		/* waits for the content sync (issue 4)
		this.retrofit = androidx.datastore.preferences.protobuf.e_2.d(this, 7);
		this.contentApi = androidx.datastore.preferences.protobuf.e_2.d(this, 6);
		*/
		// The worker factory provider is wrapped in a caching provider unless it already caches
		Provider provider = new SwitchingProvider<>(this, 0);
		if (!(provider instanceof SingleCheck) && !(provider instanceof DoubleCheck)) {
			provider = SingleCheck.provider(provider);
		}
		// This provider is paired with the LoadDataJob class name in b(). It holds the factory
		// built by case 0.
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
		return new ActivityRetainedBuilder(self);
	}

	/**
	 * Hands the worker factory one name/provider pair, then fills the app's injected fields from
	 * their providers.
	 */
	@Override
	public final void injectApplication(GoCookApp app) {
		Object[] entries = new Object[2];
		entries[0] = "dk.mitador.gocook.datasource.LoadDataJob";
		// entries[1] is assigned inside the argument, so it holds loadDataJobKey before j0_2.l
		// reads the array. The name sits at index 0 and the provider at 1, and the count passed is
		// 1.
		entries[1] = loadDataJobKey;
		ImmutableMap workerFactories = ImmutableMap.of(entries[0], entries[1]);
		app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
		app.applicationIoScope = ioScope.get();
		app.applicationCoroutineScope = mainScope.get();
		app.analytics = appAnalytics.get();
		app.remoteConfigManager = remoteConfigManager.get();
		app.featureFlagManager = sessionStore.get();
	}

	/* waits for TimerService (issue 7): the service component, serviceComponentBuilder()
	@Override
	public final ServiceComponentBuilder c() {
		return new ServiceComponentBuilder(self);
	}
	*/

	/** The Firebase.analytics instance, created once (the ktx extension's cache). */
	private static volatile FirebaseAnalytics analyticsInstance;

	private static final Object analyticsLock = new Object();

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
				/* waits for the content sync (issue 4)
				case 0:
					// Each call to the returned factory builds a LoadDataJob. The DAOs,
					// preferences and ContentApi it gets are fetched from their providers at that
					// moment.
					return (T) new b5.b_2() {
						@Override
						public final LoadDataJob a(Context appContext, WorkerParameters params) {
							return new LoadDataJob(appContext, params, singletonComponent.recipeDao.get(),
									singletonComponent.pantryDao.get(), singletonComponent.shoppingDao.get(),
									singletonComponent.appPreferences.get(), singletonComponent.contentApi.get());
						}
					};

				*/
				case 1: {
					// Every DAO case goes through the database provider. All DAOs therefore come
					// from whatever AppDatabase that provider returns.
					AppDatabase database = singletonComponent.database.get();
					Intrinsics.checkNotNullParameter(database, "database");
					RecipeDao recipeDao = database.getRecipeDao();
					Preconditions.checkNotNullFromProvides(recipeDao);
					return (T) recipeDao;
				}

				case 2: {
					Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder);
					Preconditions.checkNotNullFromProvides(context);
					// Uses the name gocook.db, with builder.r set to database/gocook.db. Renaming
					// either one changes which file is used.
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

				/* waits for the content sync (issue 4)
				case 6: {
					// Validates the API interface and creates its proxy
					b0_2 retrofit = singletonComponent.retrofit.get();
					xh.l_2.f(retrofit, "retrofit");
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
					// Only when retrofit.f is set: every non-static method goes to retrofit.b now.
					// Default methods are skipped when platform.a is true.
					if (retrofit.f) {
						ol.w_2 platform = ol.w_2.c;
						for (Method method : ContentApi.class.getDeclaredMethods()) {
							if ((!platform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
								retrofit.b(method);
							}
						}
					}
					// Calls on the returned object are dispatched to ol.a0_2, which holds
					// retrofit.
					Object api = Proxy.newProxyInstance(ContentApi.class.getClassLoader(),
							new Class[]{ContentApi.class}, new ol.a0_2(retrofit));
					xh.l_2.e(api, "create(...)");
					return (T) api;
				}

				case 7: {
					// Assembles the Retrofit instance with the Moshi converter
					w_2 okHttpClient = singletonComponent.okHttpClient.get();
					d0_2 moshi = singletonComponent.moshi.get();
					xh.l_2.f(okHttpClient, "okHttpClient");
					xh.l_2.f(moshi, "moshi");
					ol.w_2 platform = ol.w_2.c;
					ArrayList converterFactories = new ArrayList<>();
					ArrayList callAdapterFactories = new ArrayList<>();
					converterFactories.add(new pl.a_2(moshi));
					al.s_2.a_2 urlBuilder = new al.s_2.a_2();
					urlBuilder.c(null, "https://recipes.example/api/");
					al.s_2 baseUrl = urlBuilder.a();
					List<String> pathSegments = baseUrl.f;
					// The last path segment must be empty. For ".../api/" the segments are ["api",
					// ""], so it passes; ".../api" gives ["api"] and would throw.
					if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
						String message = "baseUrl must end in /: " + baseUrl;
						throw new IllegalArgumentException(message);
					}
					Executor executor = platform.a();
					ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
					ol.h_2 defaultAdapterFactory = new ol.h_2(executor);
					// When this flag is 1 it adds ol.e_2.a ahead of the default adapter factory
					// and appends ol.s_2.a to the converters.
					int supportsDefaultMethods = platform.a ? 1 : 0;
					adapterFactories.addAll(supportsDefaultMethods != 0
							? Arrays.asList(new ol.c_2.a_2[]{ol.e_2.a, defaultAdapterFactory})
							: Collections.singletonList(defaultAdapterFactory));
					// One slot for ol.a_2, one per converter factory (here only Moshi's), plus one
					// for ol.s_2.a when the flag is 1, e.g. 1 + 1 + 1 = 3.
					int capacity = converterFactories.size() + 1 + supportsDefaultMethods;
					ArrayList converters = new ArrayList<>(capacity);
					converters.add(new ol.a_2());
					converters.addAll(converterFactories);
					converters.addAll(supportsDefaultMethods != 0 ? Collections.singletonList(ol.s_2.a)
							: Collections.emptyList());
					// Both lists are wrapped as unmodifiable views, so b0_2 cannot add to them.
					List unmodifiableConverters = Collections.unmodifiableList(converters);
					List unmodifiableAdapterFactories = Collections.unmodifiableList(adapterFactories);
					return (T) new b0_2(okHttpClient, baseUrl, unmodifiableConverters, unmodifiableAdapterFactories);
				}

				case 8: {
					w_2.a_2 builder = new w_2.a_2();
					TimeUnit unit = TimeUnit.SECONDS;
					xh.l_2.f(unit, "unit");
					byte[] bytes = bl.b_2.a_5;
					// toMillis(0L) is 0, so builder.r is set to 0 here.
					long toMillis = unit.toMillis(0L);
					// Guards the int cast: any value above 2147483647 ms would overflow.
					if (toMillis > 2147483647L) {
						String message = "timeout".concat(" too large.").toString();
						throw new IllegalArgumentException(message);
					}
					builder.r = (int) toMillis;
					return (T) new w_2(builder);
				}

				case 9: {
					// Registers the @ToJson and @FromJson methods of MoshiDateAdapter
					d0_2.a_2 builder = new d0_2.a_2();
					MoshiDateAdapter adapter = new MoshiDateAdapter();
					ArrayList<ze.a_2.b_2> toJsonBindings = new ArrayList<>();
					ArrayList<ze.a_2.b_2> fromJsonBindings = new ArrayList<>();
					// Scans MoshiDateAdapter and each superclass up to, but not including, Object.
					for (Class declaringClass = MoshiDateAdapter.class; declaringClass != Object.class;
							declaringClass = declaringClass.getSuperclass()) {
						for (Method method : declaringClass.getDeclaredMethods()) {
							// The error text below shows g0_2 marks @ToJson methods; ze.o_2
							// further down marks @FromJson.
							if (method.isAnnotationPresent(g0_2.class)) {
								method.setAccessible(true);
								Type genericReturnType = method.getGenericReturnType();
								Type[] genericParameterTypes = method.getGenericParameterTypes();
								Annotation[][] parameterAnnotations = method.getParameterAnnotations();
								ze.a_2.b_2 binding;
								toJsonBinding: {
									// Writer form: ze.a0_2 first, void return, and every parameter
									// after the second a parameterized ze.t_2. Any mismatch falls
									// through to the single-argument check.
									if (genericParameterTypes.length >= 2
											&& genericParameterTypes[0] == ze.a0_2.class
											&& genericReturnType == void.class) {
										int length = genericParameterTypes.length;
										int i = 2;
										while (true) {
											if (i >= length) {
												Set valueQualifiers = af.b_2.e(parameterAnnotations[1]);
												Type type = genericParameterTypes[1];
												int parameterCount = genericParameterTypes.length;
												binding = new ze.b_2(type, valueQualifiers, adapter, method, parameterCount, 2,
														true);
												break toJsonBinding;
											}
											Type type = genericParameterTypes[i];
											if (!(type instanceof ParameterizedType)
													|| ((ParameterizedType) type).getRawType() != ze.t_2.class) {
												break;
											}
											i++;
										}
									}
									// Fallback form needs exactly one parameter and a non-void
									// return; anything else throws.
									if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
										String message = "Unexpected signature for " + method
												+ ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n";
										throw new IllegalArgumentException(message);
									}
									Set<Annotation> noAnnotations = af.b_2.a;
									Set methodQualifiers = af.b_2.e(method.getAnnotations());
									Set parameterQualifiers = af.b_2.e(parameterAnnotations[0]);
									Annotation[] annotations = parameterAnnotations[0];
									int length = annotations.length;
									int i = 0;
									boolean nullable;
									while (true) {
										if (i >= length) {
											nullable = false;
											break;
										}
										// Nullable is matched by simple name only, so an
										// annotation named Nullable from any package counts.
										if (annotations[i].annotationType().getSimpleName().equals("Nullable")) {
											nullable = true;
											break;
										}
										i++;
									}
									Type type = genericParameterTypes[0];
									int parameterCount = genericParameterTypes.length;
									binding = new ze.c_2(type, parameterQualifiers, adapter, method, parameterCount, nullable,
											genericParameterTypes, genericReturnType, parameterQualifiers, methodQualifiers);
								}
								// Bindings with equal a and b conflict, and the error lists both
								// methods.
								ze.a_2.b_2 existing = ze.a_2.b(toJsonBindings, binding.a, binding.b);
								if (existing != null) {
									String message = "Conflicting @ToJson methods:\n    " + existing.d + "\n    "
											+ binding.d;
									throw new IllegalArgumentException(message);
								}
								toJsonBindings.add(binding);
							}
							if (method.isAnnotationPresent(ze.o_2.class)) {
								method.setAccessible(true);
								Type genericReturnType = method.getGenericReturnType();
								Set<Annotation> noAnnotations = af.b_2.a;
								Set methodQualifiers = af.b_2.e(method.getAnnotations());
								Type[] genericParameterTypes = method.getGenericParameterTypes();
								Annotation[][] parameterAnnotations = method.getParameterAnnotations();
								ze.a_2.b_2 binding;
								fromJsonBinding: {
									// Reader form: ze.w_2 first, a non-void return, and any
									// further parameters parameterized ze.t_2.
									if (genericParameterTypes.length >= 1
											&& genericParameterTypes[0] == ze.w_2.class
											&& genericReturnType != void.class) {
										int length = genericParameterTypes.length;
										int i = 1;
										while (true) {
											if (i >= length) {
												int parameterCount = genericParameterTypes.length;
												binding = new ze.d_2(genericReturnType, methodQualifiers, adapter, method,
														parameterCount, 1, true);
												break fromJsonBinding;
											}
											Type type = genericParameterTypes[i];
											if (!(type instanceof ParameterizedType)
													|| ((ParameterizedType) type).getRawType() != ze.t_2.class) {
												break;
											}
											i++;
										}
									}
									if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
										String message = "Unexpected signature for " + method
												+ ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n";
										throw new IllegalArgumentException(message);
									}
									Set parameterQualifiers = af.b_2.e(parameterAnnotations[0]);
									Annotation[] annotations = parameterAnnotations[0];
									int length = annotations.length;
									int i = 0;
									boolean nullable;
									while (true) {
										if (i >= length) {
											nullable = false;
											break;
										}
										if (annotations[i].annotationType().getSimpleName().equals("Nullable")) {
											nullable = true;
											break;
										}
										i++;
									}
									int parameterCount = genericParameterTypes.length;
									binding = new ze.e_2(genericReturnType, methodQualifiers, adapter, method, parameterCount,
											nullable, genericParameterTypes, genericReturnType, parameterQualifiers,
											methodQualifiers);
								}
								ze.a_2.b_2 existing = ze.a_2.b(fromJsonBindings, binding.a, binding.b);
								if (existing != null) {
									String message = "Conflicting @FromJson methods:\n    " + existing.d + "\n    "
											+ binding.d;
									throw new IllegalArgumentException(message);
								}
								fromJsonBindings.add(binding);
							}
						}
					}
					// At least one annotated method is required, whether @ToJson or @FromJson.
					if (toJsonBindings.isEmpty() && fromJsonBindings.isEmpty()) {
						String message = "Expected at least one @ToJson or @FromJson method on "
								.concat(MoshiDateAdapter.class.getName());
						throw new IllegalArgumentException(message);
					}
					ze.a_2 methodAdapter = new ze.a_2(toJsonBindings, fromJsonBindings);
					// Inserts at index builder.b and then advances it, so adapters added this way
					// keep their order.
					builder.a.add(builder.b++, methodAdapter);
					return (T) new d0_2(builder);
				}

				*/
				// until the content sync (issue 4) brings case 9 in: Moshi without its date adapter
				case 9:
					return (T) new Moshi.Builder().build();

				case 10: {
					CoroutineDispatcher dispatcher = Dispatchers.getIO();
					Preconditions.checkNotNullFromProvides(dispatcher);
					// Both scopes combine b0.q_2.c() with a dispatcher: s0_2.b here, r_2.a in case
					// 11.
					return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
				}

				case 11: {
					CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
					MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
					Preconditions.checkNotNullFromProvides(mainDispatcher);
					return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(mainDispatcher));
				}

				case 12:
					return (T) new AppAnalytics();

				case 13: {
					Moshi moshi = singletonComponent.moshi.get();
					return (T) new RemoteConfigManager(moshi);
				}

				case 14: {
					FirebaseAnalytics analytics = singletonComponent.firebaseAnalytics.get();
					Intrinsics.checkNotNullParameter(analytics, "firebaseAnalytics");
					return (T) new FirebaseAnalyticsTracker(analytics);
				}

				case 15: {
					// Lazily creates the shared FirebaseAnalytics instance
					FirebaseAnalytics cached = analyticsInstance;
					// Double-checked creation. The second null check inside the lock keeps two
					// threads from each creating an instance.
					if (analyticsInstance == null) {
						synchronized (analyticsLock) {
							if (analyticsInstance == null) {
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
					// Dependency chain is 16 → 14 → 15, plus 16 → 17 → 2. No provider in it asks
					// back for TrackedFavoriteDao, so there is no cycle.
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
					RecipeDao recipeDao = singletonComponent.recipeDao.get();
					return (T) new TimerManager(recipeDao);
				}

				case 19: {
					RemoteConfigManager remoteConfigManager = singletonComponent.remoteConfigManager.get();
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
