/*
 * Runs a debounced text search over recipes, videos and pantry entries and publishes the hits into
 * StateFlows. Text written to `query` is filtered and debounced, then handled by the collector in
 * `init`. That collector builds an OR expression of prefix terms plus same-length keywords and
 * queries each DAO that the current `category` allows. It ranks each DAO's rows by a score taken
 * from `matchInfo` and maps them to search info types. The saved-state key "contextType" sets both
 * `resultType` and `category`.
 */
package dk.mitador.gocook.ui.search

import analytics.AnalyticsTracker
import android.content.Context
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.dao.PantryDao
import app.recipe.dao.RecipeDao
import app.recipe.dao.ShoppingDao
import app.cookbook.entity.KeywordSoundExEntity as SearchRecipeByQueryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import query.KeywordQuery
import app.ui.recipe.localizedDifficulty
import app.search.IngredientSearchInfo
import app.search.RecipeSearchInfo
import search.ResultType
import search.SearchCategory
import app.search.VideoSearchInfo

class SearchViewModel(
    context: Context,
    val recipeDao: RecipeDao,
    val videoDao: ShoppingDao,
    val lexiconDao: PantryDao,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Holds recipe hits. It is written only when `category` is RECIPE or ALL.
     */
    val searchResults = MutableStateFlow<List<RecipeSearchInfo>>(listOf())
    /**
     * Holds the unsplit video hits. It is written only when `category` is ALL.
     */
    val allResults = MutableStateFlow<List<VideoSearchInfo>>(listOf())
    val lexiconResults = MutableStateFlow<List<IngredientSearchInfo>>(listOf())
    /**
     * These three lists are written only when `category` is SCHOOL. Each holds the video hits
     * whose `videoType` matches one literal.
     */
    val recipeResults = MutableStateFlow<List<VideoSearchInfo>>(listOf())
    val cookingSchoolResults = MutableStateFlow<List<VideoSearchInfo>>(listOf())
    val videoResults = MutableStateFlow<List<VideoSearchInfo>>(listOf())


    /**
     * Emits the whole mapped recipe table on every DAO emission and does not depend on `query`.
     */
    val recipeFlow = recipeDao.observeAll().map { list ->
        list.map {
            RecipeSearchInfo(
                it.id,
                localizedDifficulty(context, it.difficulty),
                it.title,
                it.headline,
                it.cookingTime,
                it.media
            )
        }
    }
    val videoFlow = videoDao.observeCount().map { list ->
        list.map {
            VideoSearchInfo(it)
        }
    }
    val lexiconFlow = lexiconDao.observePantryCount().map { list ->
        list.map {
            IngredientSearchInfo(it.id, it.title, it.description, it.image)
        }
    }

    /**
     * A "LEXICON" context maps to INGREDIENTS. A missing or unknown key falls back to RECIPES, and
     * nothing in this class writes this value again.
     */
    val resultType = MutableStateFlow(
        when (savedStateHandle.get<String?>("contextType")) {
            "RECIPE" -> ResultType.RECIPES
            "LEXICON" -> ResultType.INGREDIENTS
            "SCHOOL" -> ResultType.SCHOOL_SCHOOL
            else -> ResultType.RECIPES
        }
    )

    /**
     * Both "RECIPE" and "LEXICON" map to RECIPE, and a missing key gives ALL. The collector reads
     * this value for each query, so a change takes effect on the next search.
     */
    val category = MutableStateFlow(
        when (savedStateHandle.get<String?>("contextType")) {
            "RECIPE" -> SearchCategory.RECIPE
            "LEXICON" -> SearchCategory.RECIPE
            "SCHOOL" -> SearchCategory.SCHOOL
            else -> SearchCategory.ALL
        }
    )

    val query = MutableStateFlow("")

    /**
     * Blank input and input that trims to one character never reach the collector, so the last
     * results stay visible. For example, " a " is dropped. The debounce waits 300 ms for typing to
     * pause. `distinctUntilChanged` compares the untrimmed strings, so "ab" followed by "ab "
     * still runs two searches.
     */
    val debouncedQuery: Flow<String> = (
            query
                .filter { it.isNotBlank() }
                .filter { it.trim().length > 1 }
        ).debounce(300).distinctUntilChanged()

    // Takes the first byte of every 4-byte group
    fun ByteArray.extractEveryFourth(): IntArray {
        // Bytes are signed, so a byte above 127 becomes a negative Int. For example, 8 bytes give
        // [b0, b4].
        val result = IntArray(size / 4)
        var index = 0
        for (i in 0..<size step 4) {
            result[index++] = this[i].toInt()
        }
        return result
    }

    // Sums the ratio of the first two values of every triple that follows the two header values
    fun IntArray.sumRatios(): Double {
        // Expected layout: [n, numCols, then n*numCols triples]. Only the first two values of each
        // triple are used. For example, [1, 2, 3, 4, 9, 1, 0, 9] gives 3/4 = 0.75, because the
        // second triple has a zero denominator and is skipped.
        val n = this[0]
        val numCols = this[1]
        var result = 0.0

        for (i in 0..<n) {
            val offset = 2 + i * numCols * 3  // Start index of group

            for (j in 0..<numCols) {
                val base = offset + j * 3   // Start of each set
                val rate1 = this[base]
                val rate2 = this[base + 1]
                // Denominators of zero or below are skipped, which avoids division by zero.
                if( rate2 > 0 ) {
                    result += rate1.toDouble() / rate2
                }
            }
        }
        return result
    }

    init {

        // Runs in `viewModelScope` and stops when the ViewModel is cleared. Collection is
        // sequential, so the next query waits until this block finishes.
        viewModelScope.launch {
            debouncedQuery.collect { q ->
                val query = q.trim()
                // Splits on single spaces, so repeated spaces produce empty parts. The length
                // check below drops those parts.
                val queryWordsList: List<String> = query.split(" ")

                // The two length bounds together keep only keywords whose length equals the
                // query's length but whose text differs from it. For example, "pasta" keeps other
                // five-letter keywords.
                val keywords: List<SearchRecipeByQueryEntity> =
                    recipeDao.findByQuery(KeywordQuery.build(query)).filter {
                        ( it.keyword.length >= query.length && it.keyword.length < query.length+1 && it.keyword != query )
                    }


                val finalWords: MutableList<String> = mutableListOf()
                for(t in queryWordsList) {
                    val s = t.trim()
                    // One-letter words are dropped, and each remaining word gets a trailing "*" as
                    // a prefix term. Input such as "a b" therefore adds no word terms.
                    if( s.length > 1 ) finalWords.add("$s*")
                }
                // Keywords are added only for queries shorter than 7 characters. For example,
                // "tomat suppe" is 11 characters, so it yields just "tomat* OR suppe*".
                if( query.length < 7 ) {
                    keywords.forEach {
                        finalWords.add(it.keyword)
                    }
                }

                val finalSearchWord = finalWords.joinToString(" OR ")

                // `sortedByDescending` is stable, so rows with equal scores keep the DAO's order.
                // Analytics records the trimmed query and the hit count.
                if( category.value == SearchCategory.RECIPE || category.value == SearchCategory.ALL ) {
                    val searchResult =
                        recipeDao.searchByTitle(
                            finalSearchWord
                        ).sortedByDescending { it.matchInfo.extractEveryFourth().sumRatios() }
                    analyticsTracker.trackSearch(query, searchResult.size)
                    searchResults.value =
                        searchResult.map {
                            val item = it.recipe
                            RecipeSearchInfo(
                                item.id,
                                localizedDifficulty(context, item.difficulty),
                                item.title,
                                item.headline,
                                item.cookingTime,
                                item.media
                            )
                        }
                }

                if( category.value == SearchCategory.SCHOOL || category.value == SearchCategory.ALL) {

                    // This local `searchResults` shadows the field and holds the raw video
                    // entities.
                    val searchResults =
                        videoDao.searchItems(
                            finalSearchWord
                        ).sortedByDescending { it.matchInfo.extractEveryFourth().sumRatios() }.map {
                            it.video
                        }

                    // Videos whose `videoType` matches none of the three literals are left out of
                    // all three lists.
                    if( category.value == SearchCategory.SCHOOL ) {
                        recipeResults.value =
                            searchResults.filter {
                                it.videoType == "Opskrift"
                            }.map {
                                VideoSearchInfo(it)
                            }
                        cookingSchoolResults.value =
                            searchResults.filter {
                                it.videoType == "Kokkeskole"
                            }.map {
                                VideoSearchInfo(it)
                            }


                        videoResults.value = searchResults.filter {
                            it.videoType == "Viden"
                        }.map {
                            VideoSearchInfo(it)
                        }
                    }

                    if( category.value == SearchCategory.ALL ) {
                        allResults.value = searchResults.map { VideoSearchInfo(it) }
                    }

                }

                // Also runs for a "LEXICON" context, because that context maps `category` to
                // RECIPE.
                if( category.value == SearchCategory.RECIPE || category.value == SearchCategory.ALL ) {
                    val searchResults4 =
                        lexiconDao.searchPantry(
                            finalSearchWord
                        ).sortedByDescending { it.matchInfo.extractEveryFourth().sumRatios() }
                    lexiconResults.value =
                        searchResults4.map {
                            val item = it.ingredient
                            IngredientSearchInfo(item.id,item.title,item.description,item.image)
                        }
                }


            }
        }

    }


}
