package app.update

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.preferences.AppPreferences
import com.google.common.util.concurrent.Futures
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dk.mitador.gocook.datasource.AppDatabase
import dk.mitador.gocook.datasource.LoadDataJob
import dk.mitador.gocook.datasource.webservice.MoshiDateAdapter
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The sync's parts as the app joins them, in one place until the DI graph is built: the database from
 * its asset, the preferences, and ContentApi through Retrofit, Moshi and OkHttp as SingletonComponent
 * makes them, at the base URL the gocook.contentUrl setting names. [runWorker] runs LoadDataJob on them.
 */
class ContentSyncSetup {
    private val context: Context = ApplicationProvider.getApplicationContext()
    val db: AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "gocook.db")
        .createFromAsset("database/gocook.db").build()
    val preferences = AppPreferences(context)
    private val moshi = Moshi.Builder().add(MoshiDateAdapter()).add(KotlinJsonAdapterFactory()).build()
    private val api: ContentApi = Retrofit.Builder()
        .baseUrl(System.getProperty("gocook.contentUrl", "https://recipes.example/api/"))
        .client(OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build().create(ContentApi::class.java)

    /** Builds LoadDataJob the way WorkManager does, through a worker factory, and runs it. */
    suspend fun runWorker() {
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                LoadDataJob(appContext, workerParameters, db.getRecipeDao(), db.getLexiconDao(), db.getVideoDao(), preferences, api)
        }
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )
        (factory.createWorkerWithDefaultFallback(context, LoadDataJob::class.java.name, parameters) as LoadDataJob).doWork()
    }
}
