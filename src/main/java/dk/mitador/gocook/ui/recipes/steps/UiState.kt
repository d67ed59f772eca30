/*
 * Holds the whole immutable screen state for step-by-step cooking: recipe data, the step list with
 * its current index, an optional timer and speech selection, text-to-speech controls, onboarding
 * flags and feature switches. As a data class it is compared by value and replaced through copy.
 */
package dk.mitador.gocook.ui.recipes.steps

import app.player.controls.PlayerControlState
import ui.recipes.steps.IngredientItem
import ui.recipes.steps.RecipeOverview
import ui.recipes.steps.RecipeStep

data class UiState(
    val recipeId: String,
    val title: String,
    val portions: String,
    val recipeMedia: String?,
    val recipeOverview: RecipeOverview,
    val steps: List<RecipeStep>,
    val currentStepIndex: Int,
    val timerState: TimerState?,
    val selectedSpeechGroup: IngredientItem?,
    val ttsControlState: PlayerControlState,
    val shouldShowGestureOnboarding: Boolean,
    val shouldShowTtsOnboarding: Boolean,
    val features: Features,
) {
    /**
     * Groups the feature switches so they are compared and copied as one value.
     */
    data class Features(
        val hasGestureNavigation: Boolean,
        val flatMenu: Boolean,
    )

    companion object {
        /**
         * Starting value before a recipe loads: empty strings and steps, index 0, no timer and no
         * speech selection. The player controls start in PLAY with next and previous both enabled,
         * but every handler is a no-op, so taps do nothing.
         */
        val Initial =
            UiState(
                recipeId = "",
                title = "",
                portions = "",
                recipeMedia = null,
                recipeOverview = RecipeOverview.EMPTY,
                steps = emptyList(),
                currentStepIndex = 0,
                timerState = null,
                selectedSpeechGroup = null,
                ttsControlState =
                    PlayerControlState(
                        PlayerControlState.PlayState.PLAY,
                        hasNext = true,
                        hasPrevious = true,
                        onToggle = {},
                        onPrevious = {},
                        onNext = {},
                        onSlowerSpeech = {},
                        onFasterSpeech = {},
                    ),
                shouldShowGestureOnboarding = false,
                shouldShowTtsOnboarding = false,
                features =
                    Features(
                        hasGestureNavigation = false,
                        flatMenu = false,
                    ),
            )
    }
}
