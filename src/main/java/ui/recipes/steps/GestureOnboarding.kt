/*
 * Shows an onboarding card that introduces the hand gestures used to move through recipe steps,
 * and ends with a button that starts gesture recognition. GestureOnboardingDialog goes through
 * gestureSteps in list order. For each entry it turns the drawable id and the two string ids into
 * a painter and two strings, then passes them to OnboardingStep, which draws one icon-and-text
 * row. The dialog keeps no state of its own: both closing and starting are handed back to the
 * caller through callbacks.
 */
package ui.recipes.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brirodor.labelButton
import app.brirodor.titledCard
import app.theme.ThemeLocals
import dk.mitador.gocook.R

// icon, header and description of each gesture onboarding step
val gestureSteps: List<Triple<Int, Int, Int>> = listOf(
    Triple(
        R.drawable.ic_gesture_distance,
        R.string.step_by_step_gestures_onboarding_position_header,
        R.string.step_by_step_gestures_onboarding_position_description
    ),
    Triple(
        R.drawable.ic_open_palm,
        R.string.step_by_step_gestures_onboarding_next_header,
        R.string.step_by_step_gestures_onboarding_next_description
    ),
    Triple(
        R.drawable.ic_victory_realistic,
        R.string.step_by_step_gestures_onboarding_previous_header,
        R.string.step_by_step_gestures_onboarding_previous_description
    )
)


/**
 * Rows appear in the same order as gestureSteps, top to bottom. With three entries and
 * Arrangement.spacedBy(24.dp), there are two gaps, so 48 dp of spacing sits between the rows,
 * inside 16 dp padding on every side.
 */
@Composable
fun GestureOnboardingDialog(
    onClose: () -> Unit,
    onStartGestureRecognition: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card's close control calls onClose directly, so dismissing and starting recognition
    // reach the caller through separate callbacks.
    titledCard(
        title = stringResource(id = R.string.step_by_step_gestures_onboarding_title),
        onCloseClick = onClose,
        modifier = modifier,
        color = ThemeLocals.colors.text.primary
    ) {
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
                // Each Triple is read by position: first is the drawable, second the header, third
                // the body. The entries in gestureSteps must keep that order.
                for (step in gestureSteps) {
                    OnboardingStep(
                        icon = painterResource(id = step.first),
                        header = stringResource(step.second),
                        body = stringResource(step.third)
                    )
                }
            }
            // The 8 dp above and 32 dp below the button set its distance from the step list and
            // from the bottom of the card.
            Spacer(modifier = Modifier.height(8.dp))
            labelButton(
                text = stringResource(id = R.string.step_by_step_gestures_onboarding_start),
                onClick = onStartGestureRecognition,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Draws one row: a 64 dp icon, a 16 dp gap, then the header above the body.
 * height(IntrinsicSize.Min) sizes the row to its children's intrinsic height, so fillMaxHeight on
 * the text column gets a bounded height. Without it, Arrangement.Center could not centre the text
 * against the icon.
 */
@Composable
fun OnboardingStep(
    icon: Painter,
    header: String,
    body: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
    ) {
        // A null contentDescription leaves the icon without an accessibility label, so the header
        // and body text carry the meaning.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The header uses the primary text colour and the body the secondary one, which sets
            // them apart visually.
            Text(
                text = header,
                color = ThemeLocals.colors.text.primary,
                style = ThemeLocals.typography.displaySmall
            )
            Text(
                text = body,
                color = ThemeLocals.colors.text.secondary,
                style = ThemeLocals.typography.subtitle
            )
        }
    }
}
