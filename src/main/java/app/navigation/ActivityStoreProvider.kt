/*
 * Supplies a NavHostController on demand, preferring the one held by the hosting MainActivity over
 * a fixed fallback.
 */
package app.navigation

import android.content.Context
import androidx.navigation.NavHostController
import dk.mitador.gocook.main.MainActivity
import ui.effect.findActivity

class ActivityStoreProvider(
    private val context: Context,
    private val fallbackStore: NavHostController,
) : () -> NavHostController {
    override operator fun invoke(): NavHostController {
        // Resolved on every call; any null along the chain yields fallbackStore.
        return (findActivity(context) as MainActivity?)
            ?.rootComponent?.value
            ?: fallbackStore
    }
}
