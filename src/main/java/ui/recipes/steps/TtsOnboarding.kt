/*
 * Shows an onboarding card for spoken step readout and reuses OnboardingStep from the gesture
 * onboarding for each row. The isTtx flag chooses which step list is shown, ttxSteps or ttsSteps.
 * Layout, padding and spacing otherwise match the gesture dialog. Dismissing and starting go back
 * to the caller through onClose and onStartTts.
 */
package ui.recipes.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brirodor.labelButton
import app.brirodor.titledCard
import app.theme.ThemeLocals
import dk.mitador.gocook.R

/**
 * Each entry holds a drawable id, a header string id and a description string id, in display
 * order. These three rows are shown when isTtx is false.
 */
val ttsSteps: List<Triple<Int, Int, Int>> = listOf(
    Triple(
        R.drawable.ic_back_forward,
        R.string.step_by_step_tts_onboarding_navigation_header,
        R.string.step_by_step_tts_onboarding_navigation_description
    ),
    Triple(
        R.drawable.ic_pause_big,
        R.string.step_by_step_tts_onboarding_pause_header,
        R.string.step_by_step_tts_onboarding_pause_description
    ),
    Triple(
        R.drawable.ic_victory_realistic,
        R.string.step_by_step_tts_onboarding_long_press_header,
        R.string.step_by_step_tts_onboarding_long_press_description
    )
)

/**
 * Same layout as ttsSteps, but with two entries; they are shown only when isTtx is true.
 */
val ttxSteps: List<Triple<Int, Int, Int>> = listOf(
    Triple(
        R.drawable.ic_volume_up_big,
        R.string.step_by_step_ttx_onboarding_readout_header,
        R.string.step_by_step_ttx_onboarding_readout_description
    ),
    Triple(
        R.drawable.ic_victory_realistic,
        R.string.step_by_step_ttx_onboarding_change_header,
        R.string.step_by_step_ttx_onboarding_change_description
    )
)

/**
 * isTtx defaults to false, so a caller that leaves it out gets the three-row ttsSteps list.
 */
@Composable
fun TtsOnboardingDialog(
    onClose: () -> Unit,
    onStartTts: () -> Unit,
    modifier: Modifier = Modifier,
    isTtx: Boolean = false
) {

    titledCard(
        title = stringResource(id = R.string.step_by_step_tts_onboarding_title),
        onCloseClick = onClose,
        modifier = modifier,
        color = ThemeLocals.colors.text.primary
    ) {
        // Worked case: with isTtx true, two rows are shown with one 24 dp gap between them; with
        // isTtx false, three rows are shown with two gaps, 48 dp in total.
        val steps = if (isTtx) ttxSteps else ttsSteps
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ){
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each Triple is read by position: drawable, header, then body. Both step lists
                // must keep that order.
                for (step in steps) {
                    OnboardingStep(
                        icon = painterResource(id = step.first),
                        header = stringResource(step.second),
                        body = stringResource(step.third)
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The button only forwards its click to onStartTts; the dialog does not close itself.
            labelButton(
                text = stringResource(id = R.string.step_by_step_gestures_onboarding_start),
                onClick = onStartTts,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
