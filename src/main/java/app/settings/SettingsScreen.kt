/*
 * Shows a settings screen with a heading and a speed slider between a tortoise icon and a hare
 * icon. SettingsScreen links the view model's scale to the stateless SpeedSlider. The scale value
 * flows down into the slider, and each drag writes the new value straight back to scale.value.
 * That triggers recomposition with the updated speed. Pressing back in the top bar pops the
 * navigation back stack.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.about.onboarding.AboutTopBar
import app.theme.ThemeLocals
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.my_page.settings.SettingsViewModel
import androidx.navigation.NavController as k_2

@Composable
fun SettingsScreen(viewModel: SettingsViewModel, navController: k_2) {
    // The initial value 1.0f is shown only until the flow supplies a value. Changes set
    // scale.value directly instead of going through SetSpeedAction.
    SpeedSlider(
        viewModel.scale.collectAsState(1.0f).value,
        { viewModel.scale.value = it },
        { navController.popBackStack() }
    )
}

/**
 * Holds no state of its own. The thumb moves only when the caller passes a new speed back in, so a
 * caller that ignores newSpeed freezes the slider. The Material Slider's default range is 0f to
 * 1f. For example, a speed of 0.5 puts the thumb at the middle and 1.0 puts it at the far right.
 */
@Composable
fun SpeedSlider(speed: Float, newSpeed: (Float) -> Unit, onBackPressed: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeLocals.colors.background.primary)
    ) {
        Column {
            //Top bar
            AboutTopBar(onBackPressed)

            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.settings_heading),
                    color = ThemeLocals.colors.text.primary,
                    style = ThemeLocals.typography.headlineLarge
                )
                Text(
                    text = stringResource(id = R.string.settings_tts_speed),
                    modifier = Modifier
                        .padding(top = 12.dp),
                    color = ThemeLocals.colors.text.primary,
                    style = ThemeLocals.typography.displaySmall
                )
                // clip comes before background so the 10%-alpha tint is drawn with rounded 8dp
                // corners. Reversing the order would give square corners.
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(ThemeLocals.colors.accent.primary.copy(alpha = 0.1f))
                ) {
                    // This icon is decorative, so it has no content description. The 8dp padding
                    // sits inside the 36dp size, which leaves 28dp for the image.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_tortoise),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.CenterVertically)
                            .padding(start = 8.dp)
                    )
                    // weight(1f) gives the slider all the width left between the two fixed-size
                    // icons. Every drag event is forwarded to newSpeed with no steps.
                    Slider(
                        value = speed,
                        modifier = Modifier.weight(1f),
                        onValueChange = { newSpeed(it) },
                        colors = SliderDefaults.colors(
                            thumbColor = ThemeLocals.colors.text.quaternary,
                            activeTrackColor = ThemeLocals.colors.accent.primary,
                            inactiveTrackColor = ThemeLocals.colors.text.secondary
                        ),
                    )
                    // The hare mirrors the tortoise but is padded at the end, so each icon keeps
                    // its distance from the row's rounded edge.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_hare),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.CenterVertically)
                            .padding(end = 8.dp)
                    )
                }
            }
        }
    }
}
