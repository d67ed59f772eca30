package dk.mitador.gocook.main

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.core.CategoryEmojiManager
import app.core.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.analytics.FirebaseAnalytics
import dk.mitador.gocook.AppTestSupport
import dk.mitador.gocook.AppTestSupport.screenTexts
import dk.mitador.gocook.GoCookApp
import dk.mitador.gocook.core.CategoryEmoji
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule(order = 0)
    val content = AppTestSupport.ContentService()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun `app start shows the bottom bar on the recipes tab`() {
        compose.waitForIdle()
        val activity = compose.activity
        assertEquals("recipes", activity.rootComponent.value.currentDestination?.route)
        // The bottom bar's four labels are the last texts in the semantics tree, so takeLast(4)
        // separates them from the tab's content.
        assertEquals(listOf("Opskrifter", "Kokkeskole", "Søg", "Min side"), activity.screenTexts().takeLast(4))
        // the application's start ran SetupRemoteConfigAction: remote config fetched and activated
        assertTrue(GoCookApp.INSTANCE.remoteConfigManager.readyFlow.value)
    }

    @Test
    fun `each bottom bar tab opens its destination and is tracked as tab navigation`() {
        val events = FirebaseAnalytics.getInstance(compose.activity).loggedEvents
        // The recipes tab is visited last, so every tab, the start tab included, is tapped from
        // another tab. After each tap, the most recent logged event must be that tab's navigation
        // event.
        for ((label, route, tabName) in listOf(
            Triple("Kokkeskole", "school", "cook_school"),
            Triple("Søg", "search", "search"),
            Triple("Min side", "profile", "my_page"),
            Triple("Opskrifter", "recipes", "recipes"),
        )) {
            compose.onNodeWithText(label).performClick()
            compose.waitForIdle()
            assertEquals(route, compose.activity.rootComponent.value.currentDestination?.route)
            val (name, params) = events.last()
            assertEquals("navigation", name)
            assertEquals("tab", params?.getString("type"))
            assertEquals(tabName, params?.getString("tab_name"))
        }
    }

    @Test
    fun `remote config without the category emojis leaves the emojis empty and the app's scope unharmed`() {
        // With CategoryEmojis removed, the config this test fetches lacks that key. The manager is
        // built fresh, on an unconfined scope whose handler collects any exception from its
        // coroutines into failures.
        FirebaseRemoteConfig.getInstance().serverValues.remove("CategoryEmojis")
        val remoteConfig = RemoteConfigManager(AppTestSupport.graph.moshi.get())
        val failures = mutableListOf<Throwable>()
        val emojis = CategoryEmojiManager(remoteConfig, CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failures += e }))
        runBlocking { remoteConfig.init() }
        // No exception may reach the scope's handler, and the emoji list must stay empty.
        assertEquals(listOf<Throwable>(), failures)
        assertEquals(listOf<CategoryEmoji>(), emojis.emojisFlow.value)
    }
}
