package dk.mitador.gocook

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import dk.mitador.gocook.main.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Shared set-up of the app's tests: the app started as Android starts it (the manifest's GoCookApp,
 * then the launcher MainActivity), and what its screen shows.
 */
object AppTestSupport {

    /** Launches MainActivity and runs the main looper for [millis], past the splash screen. */
    fun launchMainActivity(millis: Long = 2_000): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { runMainLooper(millis) }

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
}
