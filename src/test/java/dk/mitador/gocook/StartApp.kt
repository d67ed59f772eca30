package dk.mitador.gocook

import android.graphics.Bitmap
import dk.mitador.gocook.AppTestSupport.launchMainActivity
import dk.mitador.gocook.AppTestSupport.runMainLooper
import dk.mitador.gocook.AppTestSupport.screenTexts
import dk.mitador.gocook.AppTestSupport.screenshot
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`), not a test: starts the app as Android
 * does, under Robolectric, lets it run for a while, prints the text on screen and writes a
 * screenshot to target/start-screenshot.png (or -Dstart.screenshot=PATH).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = launchMainActivity()
        runMainLooper(3_000)

        println("Text on screen:")
        activity.screenTexts().forEach { println("  $it") }

        val bitmap = activity.screenshot()
        val file = File(System.getProperty("start.screenshot", "target/start-screenshot.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file (${bitmap.width}x${bitmap.height})")
    }
}
