/*
 * Returns the content lambda for the "school/{videoId}" destination. The lambda renders
 * SchoolDetail with a Hilt view model scoped to that back stack entry. The videoId argument is not
 * read in this lambda.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.header.SchoolDetail
import dk.mitador.gocook.ui.school.detail.SchoolDetailViewModel

fun SchoolDetailScreen(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SchoolDetail(
        viewModel = hiltViewModel<SchoolDetailViewModel>(),
        navController = navController
    )
}
