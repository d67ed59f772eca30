/*
 * Wraps the main scaffold in a modal bottom sheet layout tied to the given BottomSheetNavigator,
 * so bottomSheet destinations slide up over the scaffold. The flows and the dismissal callback
 * pass straight through to MainScaffoldHost.
 */
package app.navigation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun ScaffoldContent(
    bottomSheetNavigator: BottomSheetNavigator,
    navController: NavHostController,
    areTimersActive: Flow<Boolean>,
    isOnboardingConsumed: Flow<Boolean>,
    onOnboardingDismissed: () -> Unit
) {
    // The navigator here must be the instance registered on navController, or sheet destinations
    // have no layout to render into. Only the top corners are rounded because the sheet rises from
    // the bottom edge.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        sheetBackgroundColor = Color.White
    ) {
        MainScaffoldHost(navController, areTimersActive, isOnboardingConsumed, onOnboardingDismissed)
    }
}
