/*
 * Renders recipe steps as a horizontal pager with one vertically scrolling page per step.
 * StepsPager maps each page index to steps[page] and forwards its callbacks to StepContent.
 * StepContent lays out the instruction block, an ingredients block when the step has ingredients,
 * and a video card when it has videoInfo. The instruction and ingredients blocks are highlighted
 * when selectedTtsGroup equals their IngredientItem value. A long press selects a block, while a
 * plain tap only moves the selection once some group is already selected.
 */
package ui.recipes.steps

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.player.controls.highlighted
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import androidx.compose.foundation.verticalScroll as contentScroll
import dk.mitador.gocook.R
import androidx.compose.foundation.rememberScrollState as rememberContentScroll
import ui.components.IngredientsRow
import app.theme.ThemeLocals
import app.brirodor.VideoCard as VideoStepElement

// Horizontal padding of the selectable step sections.
val StepSpacing = 16.dp

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun StepsPager(
    pagerState: PagerState,
    steps: List<RecipeStep>,
    onIngredientClick: (String) -> Unit,
    onVideoClick: (String) -> Unit,
    selectedTtsGroup: IngredientItem?,
    onTtsGroupSelected: (IngredientItem) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Dp,
) {
    // The page count is steps.size, so pagerState indices map one to one onto the list; spacing
    // becomes bottom padding on each page, e.g. spacing = 80.dp leaves 80.dp under every step's
    // content.
    HorizontalPager(
        count = steps.size,
        modifier = modifier,
        state = pagerState,
        verticalAlignment = Alignment.Top,
    ) { page ->
        StepContent(
            step = steps[page],
            onTextClick = onIngredientClick,
            onHeadlineClick = onVideoClick,
            selectedTtsGroup = selectedTtsGroup,
            onItemSelected = onTtsGroupSelected,
            modifier = Modifier.padding(bottom = spacing).fillMaxSize(),
        )
    }
}

/**
 * Each page gets its own remembered scroll state, so scrolling one step's content does not move
 * another's.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun StepContent(
    step: RecipeStep,
    onTextClick: (String) -> Unit,
    onHeadlineClick: (String) -> Unit,
    selectedTtsGroup: IngredientItem?,
    onItemSelected: (IngredientItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.contentScroll(rememberContentScroll())) {
        Spacer(Modifier.height(24.dp))

        // A tap with selectedTtsGroup null does nothing, and a tap with any group selected
        // switches to INSTRUCTION; a long press always selects it. The lambdas are remembered with
        // selectedTtsGroup and onItemSelected as keys, so they are rebuilt whenever either changes
        // and never capture a stale selection.
        Column(
            modifier = Modifier
                .highlighted(selectedTtsGroup == IngredientItem.INSTRUCTION)
                .padding(horizontal = StepSpacing, vertical = 8.dp)
                .combinedClickable(
                    onClick = remember(selectedTtsGroup, onItemSelected) {
                        { if (selectedTtsGroup != null) onItemSelected(IngredientItem.INSTRUCTION) }
                    },
                    onLongClick = remember(selectedTtsGroup, onItemSelected) {
                        { onItemSelected(IngredientItem.INSTRUCTION) }
                    },
                ),
        ) {
            Text(
                text = step.headline,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.colors.text.primary,
                style = ThemeLocals.typography.headline,
            )
            Text(
                text = step.text,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.colors.text.primary,
                style = ThemeLocals.typography.body,
            )
        }

        Spacer(Modifier.height(24.dp))

        val ingredients = step.ingredients
        // A step with an empty ingredient list shows neither this block nor its heading, while the
        // spacers around it still apply.
        if (ingredients.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .highlighted(selectedTtsGroup == IngredientItem.INGREDIENTS)
                    .padding(horizontal = StepSpacing, vertical = 8.dp)
                    .combinedClickable(
                        onClick = remember(selectedTtsGroup, onItemSelected) {
                            { if (selectedTtsGroup != null) onItemSelected(IngredientItem.INGREDIENTS) }
                        },
                        onLongClick = remember(selectedTtsGroup, onItemSelected) {
                            { onItemSelected(IngredientItem.INGREDIENTS) }
                        },
                    ),
            ) {
                Text(
                    text = stringResource(R.string.step_by_step_you_will_need),
                    color = ThemeLocals.colors.text.primary,
                    style = ThemeLocals.typography.headline,
                )
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // A row is clickable only when its link is neither null nor blank, and a click
                    // passes that link to onTextClick; rows with no link get a null onClick.
                    ingredients.forEach { item ->
                        IngredientsRow(
                            text = item.name,
                            quantityText = item.amount,
                            imageUrl = item.imageUrl,
                            imageHeight = 104.dp,
                            onClick = if (!item.link.isNullOrBlank()) {
                                remember(item, onTextClick) {
                                    { item.link?.let(onTextClick) }
                                }
                            } else null,
                            modifier = Modifier.fillMaxWidth(),
                            selected = false,
                        )
                    }
                }
            }
        }

        Spacer(Modifier.height(40.dp))

        // Only steps with videoInfo show the label and the video card.
        if (step.videoInfo != null) {
            Text(
                text = stringResource(R.string.step_by_step_see_video),
                color = ThemeLocals.colors.text.primary,
                style = ThemeLocals.typography.label,
            )
            // onHeadlineClick goes to the video card, not to the headline Text, so in StepsPager
            // it is onVideoClick that the card receives.
            VideoStepElement(step.videoInfo, onHeadlineClick, Modifier.fillMaxWidth())
        }
    }
}
