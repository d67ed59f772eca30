package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

/**
 * How AppContent saves and restores its nav controller: the controller's own state bundle.
 */
val NavControllerSaveState: SaverScope.(NavHostController) -> Bundle? = { it.saveState() }

/**
 * Restores into the activity's controller (a new one when there is no activity).
 */
class NavControllerRestore(private val context: Context) : (Bundle) -> NavHostController {
    override fun invoke(state: Bundle): NavHostController =
        ActivityStoreProvider(context, createNavController(context))().apply { restoreState(state) }
}

/**
 * The first value: the activity's controller, else the one given.
 */
typealias NavControllerInit = ActivityStoreProvider
