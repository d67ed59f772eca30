/*
 * Registers the recipe destinations on a NavGraphBuilder: overview, ingredient detail,
 * step-by-step, a timer dialog and a timer bottom sheet. The class is itself a (NavGraphBuilder)
 * -> Unit, so it can be passed wherever a graph-building lambda is expected. Every destination
 * closes over the same NavHostController. Path arguments such as recipeId sit in the path, while
 * portionId, itemId and the timer names are query parameters.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

class RecipeNavGraph(private val navController: NavHostController) : (NavGraphBuilder) -> Unit {
    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(
            "recipe/overview/{recipeId}",
            listOf(
                navArgument("recipeId", RecipeIdArgument)
            ),
            content = { RecipeOverviewScreenRoute(navController = navController)(this, it) }
        )

        navGraphBuilder.composable(
            "recipe/{recipeId}/ingredients?portionId={portionId}&itemId={itemId}",
            listOf(
                navArgument("recipeId", RecipeIdArgument),
                navArgument("portionId", PortionIdArgument),
                navArgument("itemId", ItemIdArgument)
            ),
            content = { RecipeItemDetailAltScreenRoute(navController)(this, it) }
        )

        // Created once per graph build, so the same instance serves every composition of the
        // step-by-step destination.
        val stepByStepContent = StepByStepComposable(navController)
        navGraphBuilder.composable(
            "recipe/{recipeId}/steps?portionId={portionId}",
            listOf(
                navArgument("recipeId", RecipeIdArgument),
                navArgument("portionId", PortionIdArgument)
            ),
            content = { stepByStepContent(it) }
        )


        // Only timerName is declared, so recipeName is read with Navigation's default string
        // handling. TimerAlertComposable requires both to be present.
        navGraphBuilder.dialog(
            "recipe/dialog/timer?timerName={timerName}&recipeName={recipeName}",
            listOf(
                navArgument("timerName", StringArgumentConfig)
            ),
            content = TimerAlertDialog(navController)
        )

        navGraphBuilder.bottomSheet(
            "recipe/elvaNo",
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "kitchenapp://timers"
                }
            ),
            content = { TimerBottomSheetRoute(navController)(this, it) }
        )
    }
}
