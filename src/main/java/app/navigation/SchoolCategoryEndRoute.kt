/*
 * Navigation destination for the school category end-level screen: it holds the NavHostController
 * and, when invoked as composable content, passes it with a Hilt-provided view model to
 * SchoolCategoryEndLevel.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.school.SchoolCategoryEndLevel
import dk.mitador.gocook.ui.school.category_end.SchoolCategoryEndLevelViewModel

class SchoolCategoryEndRoute(val navController: NavHostController) {

  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    ignoredEntry: NavBackStackEntry
  ) {
    val viewModel = hiltViewModel<SchoolCategoryEndLevelViewModel>()

    SchoolCategoryEndLevel(viewModel, navController)
  }
}
