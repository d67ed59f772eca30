package dk.mitador.gocook

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import app.di.SingletonComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import contentserver.ContentServer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import dk.mitador.gocook.main.MainActivity
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Shared set-up of the app's tests: the app started as Android starts it (the manifest's GoCookApp,
 * then the launcher MainActivity), and what its screen shows.
 */
object AppTestSupport {

    /** What the remote config console publishes with this content (stubs/content/remoteconfig.json). */
    private val remoteConfigValues: Map<String, String> by lazy {
        Moshi.Builder().build().adapter<Map<String, String>>(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        ).fromJson(File("stubs/content/remoteconfig.json").readText())!!
    }

    /** The content service stand-in serving stubs/content, for all tests of a run. */
    private val contentServer by lazy { ContentServer(File("stubs/content")).start() }

    /**
     * Points the app's content service setting at the stand-in (at [url], else the shared one) and
     * publishes the content's remote config values, before a test starts the app.
     */
    class ContentService(private val url: () -> String = { contentServer.url }) : ExternalResource() {
        public override fun before() {
            System.setProperty("gocook.contentUrl", url())
            FirebaseRemoteConfig.getInstance().serverValues.putAll(remoteConfigValues)
            // WorkManager keeps its instance in statics, which outlive the test's application: the app
            // that starts next must make its own, with its own worker factory.
            for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
                WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
        }
    }

    /** The app's singleton DI graph. */
    val graph: SingletonComponent get() = GoCookApp.INSTANCE.generatedComponent() as SingletonComponent

    /**
     * Launches MainActivity on the stand-in's content and runs the main looper for [millis], past the
     * splash screen and the content sync that the activity starts.
     */
    fun launchMainActivity(millis: Long = 2_000): MainActivity {
        ContentService().apply { before() }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            awaitSync()
            runMainLooper(millis)
        }
    }

    /** Waits until the content sync (LoadDataJob) that MainActivity enqueued has ended. */
    fun awaitSync() {
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext()) as WorkManagerImpl
        // The enqueue runs on WorkManager's serial task thread: once a task queued after it has run, the work is there.
        val queued = CountDownLatch(1)
        workManager.workTaskExecutor.executeOnTaskThread { queued.countDown() }
        queued.await(10, TimeUnit.SECONDS)
        val pending = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
        val deadline = System.currentTimeMillis() + 30_000
        while (workManager.getWorkInfos(pending).get().isNotEmpty()) {
            check(System.currentTimeMillis() < deadline) { "the content sync did not end" }
            runMainLooper(20)
            Thread.sleep(20)
        }
    }

    /** Runs the main looper while the clock moves on by [millis]: delayed work and frames run. */
    fun runMainLooper(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Every text on the activity's Compose screen, in the order of the semantics tree. */
    fun MainActivity.screenTexts(): List<String> {
        val composeView = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = composeView.getChildAt(0) as RootForTest
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return texts
    }
    /** The activity's window drawn into a bitmap (with Robolectric's native graphics). */
    fun MainActivity.screenshot(): Bitmap = window.decorView.let { view ->
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /** The route of the destination the app's navigation shows. */
    val AndroidComposeTestRule<*, MainActivity>.route: String?
        get() = activity.rootComponent.value.currentDestination?.route

    /** Waits until the screen shows [text] (the view models load on background threads). */
    fun AndroidComposeTestRule<*, MainActivity>.waitFor(text: String) =
        waitUntil(5_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for [text], taps the first node showing it and lets the screen settle. */
    fun AndroidComposeTestRule<*, MainActivity>.click(text: String) {
        waitFor(text)
        onAllNodesWithText(text).onFirst().performClick()
        waitForIdle()
    }
}
