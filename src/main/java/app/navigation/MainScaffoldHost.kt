package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow

/**
 * Main Scaffold with MainScaffoldContent in the bottom bar slot and the navigation graph as body;
 * both share one NavHostController, so the bar follows navigation in the body.
 */
@Composable
fun MainScaffoldHost(
    navController: NavHostController,
    showTimerDialog: Flow<Boolean>,
    showBanner: Flow<Boolean>,
    onDismiss: () -> Unit
) {
    val scaffold: @Composable () -> Unit = {
        MainScaffoldContent(navController, showTimerDialog, showBanner, onDismiss)
    }
    // A new MainScaffoldBody is built each time this lambda runs; it holds only the controller.
    val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
        MainScaffoldBody(navController)(paddingValues)
    }
    Scaffold(bottomBar = scaffold, content = content)
}
