/*
 * Shows a card for choosing a portion size. Each option button writes its id into a local state,
 * and that state drives the highlight. Nothing reaches the caller until the sheet is closed. Both
 * the card's close control and the bottom button compare the local choice with the incoming
 * selectedPortion, then call onPortionSelected with the new id if it differs, or onClose if it
 * does not.
 */
package app.recipe.overview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brirodor.labelButton as PrimaryButton
import app.brirodor.titledCard as TitledRoundedCardComponent
import app.theme.appTheme
import dk.mitador.gocook.R

@Composable
fun showPortionSheet(
    selectedPortion: Long,
    portions: List<PortionLabel>,
    onPortionSelected: (Long) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on selectedPortion, so a new value from the caller throws away the user's pending
    // pick. For example, if the caller passes 2 after the user tapped 3, the state restarts at 2.
    val selectedPortionId = remember(selectedPortion) { mutableStateOf(selectedPortion) }
    
    // Same decision as PortionCloseAction, written inline. With selectedPortion 2 and a pick of 4,
    // it calls onPortionSelected(4); a pick of 2 only closes the sheet.
    TitledRoundedCardComponent(
        title = stringResource(R.string.recipe_overview_portions_title),
        onCloseClick = {
            // Apply a changed portion, otherwise just close
            if (selectedPortionId.value != selectedPortion) {
                onPortionSelected(selectedPortionId.value)
            } else {
                onClose()
            }
        },
        modifier = modifier
    ) {
        // The navigation bar insets keep the options and the button clear of the system navigation
        // bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(top = 24.dp, bottom = 40.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The highlight follows the local state, not selectedPortion, so a tap changes the
                // look at once without a round trip through the caller.
                portions.forEach { portion ->
                    PortionOption(
                        isSelected = selectedPortionId.value == portion.id,
                        portionText = portion.text,
                        onClick = {
                            selectedPortionId.value = portion.id
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            
            Spacer(modifier = Modifier.height(24.dp))

            // Remembered with every input as a key, so a new callback or a new selectedPortion
            // builds a fresh PortionCloseAction instead of keeping one that holds old values.
            PrimaryButton(
                text = stringResource(R.string.recipe_overview_portions_close),
                onClick = remember(selectedPortionId, selectedPortion, onPortionSelected, onClose) {
                    PortionCloseAction(selectedPortion, onPortionSelected, onClose, selectedPortionId)
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
fun PortionOption(
    isSelected: Boolean,
    portionText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the selected option gets a fill; the others stay transparent, so only their border
    // shows.
    val backgroundColor = if (isSelected) appTheme().primary.medium else Color.Transparent
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        elevation = null,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(2.dp, appTheme().tertiary.dark),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor,
            contentColor = appTheme().neutral.dark
        ),
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        Text(text = portionText)
    }
}
