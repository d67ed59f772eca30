/*
 * Decides what to show for an award: the two AwardState companion sentinels are matched first by
 * data-class equality, and any other state has its resource ids resolved into a title,
 * description, prompt and icon that go to BriroDor with evaluateRank, after the title is sent to
 * the tracker.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import analytics.AnalyticsTracker
import app.brirodor.BriroDor

@Composable
fun AwardDialog(
    awardState: AwardState,
    recipeId: String,
    recipeName: String,
    analyticsTracker: AnalyticsTracker,
    evaluateRank: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // ZERO shows nothing; ONE closes the dialog right away.
    when (awardState) {
        AwardState.ZERO -> Unit
        AwardState.ONE ->
            LaunchedEffect(awardState) {
                onCloseClick()
            }
        else -> {
            val title = stringResource(awardState.awardTitleId)
            // Runs inside an effect, so it is sent once per shown award.
            LaunchedEffect(awardState, recipeId) {
                analyticsTracker.trackAwardGiven(recipeId = recipeId, recipeName = recipeName, awardName = title)
            }
            val description = stringResource(awardState.awardDescriptionId)
            val typePrompt = stringResource(awardState.awardTypePromptId)
            val icon = painterResource(awardState.awardIconId)
            BriroDor(title, description, typePrompt, icon, evaluateRank)
        }
    }
}
