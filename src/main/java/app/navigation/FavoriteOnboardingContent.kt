/*
 * Renders the favorite-onboarding prompt as a BriroDor built from string and drawable resources.
 * Dismissing it triggers a NavigateBackAction on the supplied navigator.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.brirodor.BriroDor
import dk.mitador.gocook.R

class FavoriteOnboardingContent(private val navigator: NavHostController) {
    @Composable
    @Suppress("FunctionName")
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The texts are read inside composition, so they follow the current configuration.
        val title = stringResource(R.string.favorite_onboarding_title)
        val description = stringResource(R.string.favorite_onboarding_description)
        val actionText = stringResource(R.string.favorite_onboarding_prompt)
        BriroDor(
            title = title,
            description = description,
            prompt = actionText,
            icon = painterResource(R.drawable.ic_nav_profile),
            onDismiss = NavigateBackAction(navigator),
        )
    }
}
