/*
 * Works out which award to show and writes it to uiStateFlow, reading and recording rank data
 * through recipeDao. It first derives a tier from the stored count. If that tier differs from the
 * stored rank, it passes the new tier to recipeDao and publishes the tier award, ending there.
 * Only when the tier is unchanged does it match the current recipe's category ids against
 * awardCategories, skip trophies already recorded and publish the first one left. Each call sets
 * exactly one award state, with AwardState.ONE meaning nothing new.
 */
package dk.mitador.gocook.ui.recipes.steps

import dk.mitador.gocook.R
import app.cookbook.entity.RecipeCategoryRank
import app.cookbook.entity.RecipeRank
import java.time.OffsetDateTime
import ui.recipes.steps.AwardState

/**
 * Checks whether a new rank tier or a new category trophy has been reached and publishes the matching award.
 */
suspend fun StepByStepViewModel.evaluateRecipeRank() {
    // This one record supplies both the counted entries and the tier stored last time, e.g. count
    // 12 gives tier 1 + 12 / 5 = 3, while count 50 gives 11, which the cap turns into 9.
    val recipeRank = recipeDao.loadFirst()
    // tiers start at 1, every five counted entries add one, capped at tier 9
    val index =
        (1 + recipeRank.count / 5)
            .coerceAtMost(9)

    // a different tier than the stored one: store it and show the tier award
    if (index != recipeRank.rank) {
        recipeDao.deleteItem(RecipeRank(rank = index))
        // Tiers 1 to 9 each get their own title and description, sharing the new-tier label and
        // rank icon. The else branch is reached only when the index falls below 1, which needs a
        // negative count.
        uiStateFlow.value = when (index) {
            1 -> AwardState(
                R.string.recipe_award_title_1,
                R.string.recipe_award_description_1,
                R.string.recipe_award_new_tier,
                R.drawable.ic_recipe_award_rank,
            )

            2 -> AwardState(
                R.string.recipe_award_title_2,
                R.string.recipe_award_description_2,
                R.string.recipe_award_new_tier,
                R.drawable.ic_recipe_award_rank,
            )

            3 -> AwardState(
                R.string.recipe_award_title_3,
                R.string.recipe_award_description_3,
                R.string.recipe_award_new_tier,
                R.drawable.ic_recipe_award_rank,
            )

            4 -> AwardState(
                R.string.recipe_award_title_4,
                R.string.recipe_award_description_4,
                R.string.recipe_award_new_tier,
                R.drawable.ic_recipe_award_rank,
            )

            5 -> AwardState(
                R.string.recipe_award_title_5,
                R.string.recipe_award_description_5,
                R.string.recipe_award_new_tier,
                R.drawable.ic_recipe_award_rank,
            )

            6 -> AwardState(
                R.string.recipe_award_title_6,
                R.string.recipe_award_description_6,
                R.string.recipe_award_new_tier,
                R.drawable.ic_recipe_award_rank,
            )

            7 -> AwardState(
                R.string.recipe_award_title_7,
                R.string.recipe_award_description_7,
                R.string.recipe_award_new_tier,
                R.drawable.ic_recipe_award_rank,
            )

            8 -> AwardState(
                R.string.recipe_award_title_8,
                R.string.recipe_award_description_8,
                R.string.recipe_award_new_tier,
                R.drawable.ic_recipe_award_rank,
            )

            9 -> AwardState(
                R.string.recipe_award_title_9,
                R.string.recipe_award_description_9,
                R.string.recipe_award_new_tier,
                R.drawable.ic_recipe_award_rank,
            )

            else -> AwardState.ZERO
        }

        // Returning here means a tier change and a trophy are never both shown from one call.
        return
    }

    // tier unchanged: look for a category trophy that has not been awarded yet
    val recipeRanks = recipeDao.loadAllPortions()
    // Rank ids already recorded as category trophies, used below to avoid awarding the same trophy
    // twice.
    val usedRanks = recipeRanks.map { it.rank }
    // Category rows for the current recipeId, looked up with the award category keys.
    val categories = recipeDao.findByIds(recipeId, StepByStepViewModel.awardCategories.keys.toList())
    // Each row's three optional ids are flattened, nulls dropped and non-award ids removed, and
    // the set collapses duplicates.
    val dishes = categories.map { recipeCategory ->
        listOf(
            *arrayOf(
                recipeCategory.firstId,
                recipeCategory.secondId,
                recipeCategory.thirdId,
            )
        )
    }.flatten().filterNotNull().filter { it in StepByStepViewModel.awardCategories.keys }.toSet()
    val nextAwardCategories = StepByStepViewModel.awardCategories.filterKeys { it in dishes };
    // With nothing recorded yet the filter would keep everything anyway, so both branches give the
    // unawarded rank ids in awardCategories order.
    val eligibleRankIds =
        nextAwardCategories.values.map { category -> category.rankId }.let { ranks ->
            if (usedRanks.isEmpty()) {
                ranks
            } else {
                ranks.filter { rankId -> rankId !in usedRanks }
            }
        }
    // Taking only the first means at most one trophy per call, picked by awardCategories iteration
    // order.
    val rankId = eligibleRankIds.firstOrNull()

    // no new trophy available
    if (rankId == null) {
        uiStateFlow.value = AwardState.ONE
        return
    }

    // record the newly awarded trophy
    recipeDao.deletePortion(RecipeCategoryRank(rankId, OffsetDateTime.now()))

    // The rankId came from this map, so a match exists; if several categories share it, the first
    // in map order wins.
    val awardCategory =
        StepByStepViewModel.awardCategories.values.first { it.rankId == rankId }
    uiStateFlow.value = AwardState(
        awardCategory.awardTitleId,
        awardCategory.awardDescriptionId,
        R.string.recipe_award_new_trophy,
        awardCategory.awardIconId,
    );
}
