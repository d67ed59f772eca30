/*
 * Compose UI for a recipe overview: a titled card holding the portions text, grouped ingredients
 * and grouped, numbered instructions. RecipeOverview passes a LazyColumn to titledCard, with three
 * items in order: portions, IngredientList and StepList. Each list walks its groups and draws one
 * row per entry. Nothing is shared between composables except the onVideoClick callback, which
 * goes from RecipeOverview through StepList into each StepRow.
 */
package app.brirodor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeLocals
import dk.mitador.gocook.R

/**
 * A null name shows as empty text; the weighted name takes all remaining width, so the amount sits
 * at the end of the row at its natural width.
 */
@Composable
fun IngredientRow(item: Ingredient, modifier: Modifier = Modifier) = Row(
    modifier
) {
    Text(
        item.name.orEmpty(),
        Modifier.weight(1f),
        color = ThemeLocals.colors.text.primary,
        textAlign = TextAlign.Start,
        style = ThemeLocals.typography.subtitle
    )
    Text(item.amount, color = ThemeLocals.colors.text.primary, style = ThemeLocals.typography.subtitle)
}

@Composable
fun StepRow(
    number: String,
    step: String,
    hasVideo: Boolean,
    videoId: String?,
    onVideoClick: (videoId: String) -> Unit,
    modifier: Modifier = Modifier
) = Row(modifier) {
    // A fixed 32dp width keeps the step texts of all rows lined up, whatever the number's length.
    Text(
        number,
        Modifier.width(32.dp),
        color = ThemeLocals.colors.text.primary,
        fontSize = 16.sp,
        style = ThemeLocals.typography.overline
    )
    Column(Modifier.weight(1f)) {
        Text(
            step,
            Modifier.fillMaxWidth(),
            color = ThemeLocals.colors.text.primary,
            style = ThemeLocals.typography.bodyLarge
        )
        if (hasVideo) {
            // The link is only clickable when there is a video to open
            var videoModifier: Modifier = Modifier
            // A step with hasVideo true but a null videoId still shows the label, only without a
            // click handler.
            if (videoId != null)
                videoModifier = videoModifier.clickable { onVideoClick(videoId) }
            Text(
                stringResource(R.string.recipe_overview_steps_see_video),
                videoModifier,
                color = ThemeLocals.colors.text.primary,
                style = ThemeLocals.typography.caption
            )
        }
    }
}

@Composable
fun RecipeOverview(
    recipeTitle: String,
    portions: String,
    recipeSteps: List<InstructionGroup>,
    ingredients: List<IngredientGroup>,
    modifier: Modifier = Modifier,
    onVideoClick: (videoId: String) -> Unit,
    onClose: () -> Unit
) = titledCard(
    recipeTitle,
    onClose,
    modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.navigationBars)
) {
    // Each list is a single lazy item, so a whole ingredient or step list is composed at once; the
    // 40dp bottom padding leaves space after the last step.
    LazyColumn(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 40.dp)
    ) {
        item {
            Text(
                portions,
                style = ThemeLocals.typography.bodyMedium
            )
        }
        item { IngredientList(ingredients) }
        item { StepList(recipeSteps, onVideoClick) }
    }
}

/**
 * The caller supplies the LazyColumn content as a LazyListScope block; it is drawn on a
 * card-coloured surface with 8dp rounded corners.
 */
@Composable
fun Card(
    content: LazyListScope.() -> Unit,
    modifier: Modifier = Modifier
) = Surface(
    modifier,
    color = ThemeLocals.colors.background.card,//todo maybe inject colors instead?
    shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp)
) {
    LazyColumn(content = content)
}

@Composable
fun IngredientList(
    ingredients: List<IngredientGroup>,
    modifier: Modifier = Modifier,
) = Column(
    modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp)
) {

    for (group in ingredients) {
        Column {
            // A group without a header gets neither the title nor the 8dp spacer, so its rows
            // start at the top of the group.
            if (group.header != null) {
                Text(
                    group.header,
                    color = ThemeLocals.colors.text.primary,
                    style = ThemeLocals.typography.headlineLarge
                )
                Spacer(Modifier.height(8.dp))
            }
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                for (ingredient in group.ingredientAmounts)
                    IngredientRow(ingredient, Modifier.fillMaxWidth())

            }
        }

    }
}

@Composable
fun StepList(
    instructions: List<InstructionGroup>,
    onVideoClick: (videoId: String) -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp)
) {
    for ((groupIndex, group) in instructions.withIndex()) {
        Column {
            // Unlike ingredient groups, every instruction group has a heading: a null header falls
            // back to the generic instructions string.
            Text(
                group.header ?: stringResource(R.string.recipe_overview_steps_instructions_header),
                color = ThemeLocals.colors.text.primary,
                style = ThemeLocals.typography.headlineLarge
            )
            Spacer(Modifier.height(8.dp))

            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                for ((index, step) in group.steps.withIndex()) {
                    // Step numbers continue on from the steps of the preceding groups
                    val stepNumber = instructions.take(groupIndex).sumOf { it.steps.count() } + index + 1
                    // The label string is rebuilt only when the computed number changes, for
                    // example 5 gives "5.".
                    val number = remember(stepNumber) { "$stepNumber." }
                    StepRow(
                        number,
                        step.text, step.hasVideo, step.videoId,
                        onVideoClick,
                        Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
