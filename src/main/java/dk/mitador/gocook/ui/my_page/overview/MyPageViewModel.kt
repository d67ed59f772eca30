/*
 * Turns RecipeDao observations into four StateFlows for the My Page screen: recipe details, the
 * next recipe award, category awards and activity counts. Each flow maps the DAO stream again on
 * every emission and is shared with stateIn in viewModelScope under WhileSubscribed. The upstream
 * query therefore runs only while the UI collects, and the given initial value is shown until the
 * first emission. The two award flows turn numeric ranks into string and drawable resource ids,
 * and the category flow does so through the shared awardsById table. No call order is needed,
 * because collecting a property is enough to start its flow.
 */
package dk.mitador.gocook.ui.my_page.overview

import android.content.Context
import analytics.database.TrackedFavoriteDao
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brirodor.RecipeInfo
import app.mypage.ui.ActivityState
import app.mypage.ui.AwardState
import app.mypage.ui.CategoryAwardState
import app.recipe.dao.RecipeDao
import app.ui.recipe.toRecipeDetail
import dk.mitador.gocook.R
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for the My Page screen
 */
class MyPageViewModel(
    context: Context,
    recipeDao: RecipeDao,
    val favoriteDao: TrackedFavoriteDao
) : ViewModel() {

    /**
     * Resource ids for one category award, kept as the values of awardsById and copied into each
     * CategoryAwardState together with whether that award was received.
     */
    data class AwardCategories(
        val awardTitleId: Int, val awardDescriptionId: Int, val awardIconId: Int,
    )

    // Main items in the UI
    val recipeItems: StateFlow<List<RecipeInfo>> = recipeDao.observeGroups()
        .map { allItems -> allItems.map { item -> item.toRecipeDetail(context) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // Recipe awards progress (next milestone)
    val awardProgress: StateFlow<AwardState> = recipeDao.observeRecipeRankCount()
        .map { info ->
            val nextGoal = when (info.rank + 1) {
                // The goal is looked up for the rank after the current one. For example, rank 2
                // with count 7 looks up 3, which gives goal 10. Rank 9 and above fall to else,
                // where the goal equals the count.
                1 -> 1
                2 -> 5
                3 -> 10
                4 -> 15
                5 -> 20
                6 -> 25
                7 -> 30
                8 -> 35
                9 -> 40
                else -> info.count  // Max level reached
            }
            // Only ranks 1 to 9 build a ranked AwardState, whose fourth argument is the remaining
            // gap of nextGoal minus count, such as 10 - 7 = 3. Rank 0, negative ranks and ranks
            // above 9 give FIRST_AWARD, so the goal of 1 computed for rank 0 does not reach the
            // result.
            when (info.rank) {
                1 -> AwardState(R.string.recipe_award_title_1, R.string.recipe_award_description_1, info.rank, nextGoal - info.count)
                2 -> AwardState(R.string.recipe_award_title_2, R.string.recipe_award_description_2, info.rank, nextGoal - info.count)
                3 -> AwardState(R.string.recipe_award_title_3, R.string.recipe_award_description_3, info.rank, nextGoal - info.count)
                4 -> AwardState(R.string.recipe_award_title_4, R.string.recipe_award_description_4, info.rank, nextGoal - info.count)
                5 -> AwardState(R.string.recipe_award_title_5, R.string.recipe_award_description_5, info.rank, nextGoal - info.count)
                6 -> AwardState(R.string.recipe_award_title_6, R.string.recipe_award_description_6, info.rank, nextGoal - info.count)
                7 -> AwardState(R.string.recipe_award_title_7, R.string.recipe_award_description_7, info.rank, nextGoal - info.count)
                8 -> AwardState(R.string.recipe_award_title_8, R.string.recipe_award_description_8, info.rank, nextGoal - info.count)
                // At rank 9 the goal lookup used else, so the gap passed here is always zero.
                9 -> AwardState(R.string.recipe_award_title_9, R.string.recipe_award_description_9, info.rank, nextGoal - info.count)
                else -> AwardState.FIRST_AWARD
            }
        }
        // Finally, expose this flow as a StateFlow.
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = AwardState.FIRST_AWARD
        )

    // State for category awards (which award has been earned?)
    val awardCategoryItems: StateFlow<List<CategoryAwardState>> =
        recipeDao.observePortions()
            .map { dbPortions ->

                val collectedPortions = dbPortions.map { it.rank }

                // Map each award category to a UI item, unlocked if its rank was reached
                awardsById.map { (id, category) ->
                    CategoryAwardState(
                        awardTitleId = category.awardTitleId,
                        awardDescriptionId = category.awardDescriptionId,
                        awardIconId = category.awardIconId,
                        received = id in collectedPortions
                    )
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = emptyList()
            )

    // Track stats: count of recipes, videos, images and favorites for the user
    val userStats: StateFlow<ActivityState> = recipeDao.observeCount()
        .map { info ->
            ActivityState(
                recipes = info.recipes,
                trophies = info.trophies,
                videos = info.videos,
                favorites = info.favorites
            )
        }
        // Finally, expose this flow as a StateFlow.
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ActivityState(0, 0, 0, 0)
        )

    /**
     * Shared by all instances. Keys 1 to 9 are matched against the rank of each portion, and mapOf
     * keeps insertion order, so the category list is emitted in key order. Ranks with no key are
     * ignored and duplicate ranks change nothing. An empty portion list leaves all nine awards not
     * received.
     */
    companion object {
        /** Map of award IDs to their corresponding titles, descriptions and icons. */
        private val awardsById: Map<Int, AwardCategories> = mapOf(
            1 to AwardCategories(R.string.recipe_category_award_title_1, R.string.recipe_category_award_description_1, R.drawable.ic_recipe_award_1),
            2 to AwardCategories(R.string.recipe_category_award_title_2, R.string.recipe_category_award_description_2, R.drawable.ic_recipe_award_2),
            3 to AwardCategories(R.string.recipe_category_award_title_3, R.string.recipe_category_award_description_3, R.drawable.ic_recipe_award_3),
            4 to AwardCategories(R.string.recipe_category_award_title_4, R.string.recipe_category_award_description_4, R.drawable.ic_recipe_award_4),
            5 to AwardCategories(R.string.recipe_category_award_title_5, R.string.recipe_category_award_description_5, R.drawable.ic_recipe_award_5),
            6 to AwardCategories(R.string.recipe_category_award_title_6, R.string.recipe_category_award_description_6, R.drawable.ic_recipe_award_6),
            7 to AwardCategories(R.string.recipe_category_award_title_7, R.string.recipe_category_award_description_7, R.drawable.ic_recipe_award_7),
            8 to AwardCategories(R.string.recipe_category_award_title_8, R.string.recipe_category_award_description_8, R.drawable.ic_recipe_award_8),
            9 to AwardCategories(R.string.recipe_category_award_title_9, R.string.recipe_category_award_description_9, R.drawable.ic_recipe_award_9)
        )
    }
}
