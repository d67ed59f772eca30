/*
 * Stores highlight collections for lexicon, recipes and videos through the injected DAOs, flattens
 * category trees into rows, and drives the full content refresh. update() reads the last-updated
 * timestamp once, runs five fetch stages one after another on the IO dispatcher, stores a new
 * timestamp and then calls checkDeleted, which asks ContentApi for content deleted since the
 * previous check and hands the ids to the DAOs. The three highlight methods share one pattern: get
 * a group id from a DAO call, save a header record, link item ids to it through cross-ref rows,
 * and give each section the id group id + index + 1. Each saved id goes into a list that is passed
 * to one final DAO call. All state lives in the DAOs and AppPreferences, and nothing is cached in
 * the class.
 */
package app.update

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dk.mitador.gocook.datasource.webservice.MoshiDateAdapter
import dk.mitador.gocook.datasource.webservice.model.CategoryDto
import dk.mitador.gocook.datasource.webservice.model.HighlightsDto
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.preferences.AppPreferences
import app.recipe.dao.PantryDao
import app.recipe.dao.RecipeDao
import app.recipe.dao.ShoppingDao
import timber.log.Timber as Log
import app.cookbook.entity.CategoryEntity
import app.cookbook.entity.CategoryType
import app.cookbook.entity.LexiconHighlightCrossRef
import app.cookbook.entity.LexiconHighlightEntity
import app.cookbook.entity.LexiconModeratedEntity
import app.cookbook.entity.RecipeHighlightCrossRef
import app.cookbook.entity.RecipeHighlightEntity
import app.cookbook.entity.RecipesModeratedCrossRef
import app.cookbook.entity.RecipesModeratedEntity
import app.cookbook.entity.VideoHighlightCrossRef
import app.cookbook.entity.VideoHighlightEntity
import app.cookbook.entity.VideosModeratedCrossRef
import app.cookbook.entity.VideosModeratedEntity

class DataUpdater(
    internal val recipeDao: RecipeDao,
    internal val lexiconDao: PantryDao,
    internal val videoDao: ShoppingDao,
    private val appPreferences: AppPreferences,
    internal val goCookApi: ContentApi
) {

    //------------- Lexicon highlights-ollections ----------------
    internal suspend fun updateLexiconHighlights(highlights: HighlightsDto) {
        // Get encyclopedia page highlight id
        val encyclopediaGroupId =
            lexiconDao.updatePantryItem(LexiconModeratedEntity(10L))
        // A null item list returns at once, so no group row is touched.
        val encyclopediaIds = highlights.encyclopediaPage.items ?: return
        // The delete runs only for a non-empty list. An empty list keeps the existing rows and
        // then inserts nothing.
        if (encyclopediaIds.isNotEmpty()) {
            lexiconDao.deleteStockLevel(LexiconHighlightEntity(encyclopediaGroupId))
        }
        val lexiconsList = mutableListOf<LexiconHighlightCrossRef>()
        for (lexiconId in encyclopediaIds) {
            lexiconsList.add(
                LexiconHighlightCrossRef(
                    lexiconId = lexiconId,
                    highlightId = encyclopediaGroupId
                )
            )
        }
        lexiconDao.insertPantryItems(lexiconsList)
    }

    //------------- Recipe highlight-collections ----------------
    internal suspend fun updateRecipeHighlights(highlights: HighlightsDto) {
        // Collects every id returned by saveRecord, in save order: the home header, the home
        // sections, the overview header, then the overview sections. The list goes to updateAll at
        // the end.
        val updateLists = mutableListOf<Long>()

        // ---- Recipes home page ----
        val highlightsGroupId =
            recipeDao.replaceGroup(RecipesModeratedEntity(1L))
        val homeFeaturedRecipes = highlights.recipes

        val recipesId = recipeDao.saveRecord(
            RecipeHighlightEntity(
                highlightsGroupId,
                homeFeaturedRecipes.headline,
                homeFeaturedRecipes.postText
            )
        )
        // The cross-refs below point at the id returned by saveRecord, not at the group id, so
        // they follow whatever id the DAO reports.
        updateLists.add(recipesId)
        recipeDao.insertBatch(homeFeaturedRecipes.recipes.map { item ->
            RecipeHighlightCrossRef(
                recipeId = item,
                highlightId = recipesId
            )})

        // Handle content section highlights
        val homePageSectionA = highlights.focusRecipes
        // mapIndexed runs here only for its DAO calls. A null focusRecipes skips all home
        // sections.
        homePageSectionA?.mapIndexed { index, highlightSection ->
            val categoryHighlightId = index + highlightsGroupId + 1

            // Links the section id to the group before the section's own record is saved.
            recipeDao.updateLabel(
                RecipesModeratedCrossRef(
                    recipesModeratedId = highlightsGroupId,
                    highlightId = categoryHighlightId
                )
            )

            val medHeadlineCategoryItemId = recipeDao.saveRecord(
                RecipeHighlightEntity(
                    id = categoryHighlightId,
                    headline = highlightSection.headline,
                    postText = highlightSection.postText
                )
            )

            updateLists.add(medHeadlineCategoryItemId)

            val featuredRecipesSection = highlightSection.recipes.map { recipe ->
                RecipeHighlightCrossRef(
                    recipeId = recipe,
                    highlightId = medHeadlineCategoryItemId
                )
            }
            recipeDao.insertBatch(featuredRecipesSection)
        }

        // ---- Recipe overview page ----
        val recipeCatalogueId =
            recipeDao.replaceGroup(RecipesModeratedEntity(10L))
        // A null recipes list skips the overview header entirely. An empty list still saves the
        // header with its fixed headline and an empty postText, and then inserts no cross-refs.
        highlights.recipesPage.recipes?.let { ids ->
            val recipeOverViewItem = recipeDao.saveRecord(
                RecipeHighlightEntity(
                    id = recipeCatalogueId,
                    headline = "Udvalgte Opskrifter",
                    postText = ""
                )
            )
            updateLists.add(recipeOverViewItem)
            val idsCrossRef = ids.map { id ->
                RecipeHighlightCrossRef(
                    recipeId = id,
                    highlightId = recipeCatalogueId
                )
            }
            recipeDao.insertBatch(idsCrossRef)
        }
        val recipesPageSections = highlights.recipesPage.focus
        // focus is used without a null check here, unlike focusRecipes above. Section ids follow
        // the same pattern as on the home page, based on recipeCatalogueId, so a returned 10 gives
        // 11, 12 and so on.
        recipesPageSections.mapIndexed { index, highlightSection ->
            val categoryHighlightId = index + recipeCatalogueId + 1
            recipeDao.updateLabel(
                RecipesModeratedCrossRef(
                    recipesModeratedId = recipeCatalogueId,
                    highlightId = categoryHighlightId
                )
            )

            val sectionId = recipeDao.saveRecord(
                RecipeHighlightEntity(
                    id = categoryHighlightId,
                    headline = highlightSection.headline,
                    postText = highlightSection.postText
                )
            )
            updateLists.add(sectionId)

            val featuredRecipesSection = highlightSection.recipes.map { recipe ->
                RecipeHighlightCrossRef(
                    recipeId = recipe,
                    highlightId = sectionId
                )
            }
            recipeDao.insertBatch(featuredRecipesSection)
        }
        // One call covers every highlight id saved in this run, so it must stay after all the
        // saveRecord calls.
        recipeDao.updateAll(updateLists)
    }

//------------- Video highlight-collections ----------------

    internal suspend fun updateVideoHighlights(highlights: HighlightsDto) {
        val updateLists = mutableListOf<Long>()

        // ---- Videos home page ----
        val recipesList = videoDao.updateItem(VideosModeratedEntity(1L))
        val homeFeaturedVideos = highlights.videos

        val videosId = videoDao.updateList(
            VideoHighlightEntity(
                recipesList,
                homeFeaturedVideos.headline,
                homeFeaturedVideos.postText
            )
        )
        // Same flow as updateRecipeHighlights, with updateList standing in for saveRecord. Its
        // returned id is collected and used as the highlightId of the cross-refs.
        updateLists.add(videosId)
        videoDao.replaceItems(homeFeaturedVideos.videos.map { item ->
            VideoHighlightCrossRef(
                videoId = item,
                highlightId = videosId
            )
        })

        // Section A of Videos home page
        val homePageSectionA = highlights.focusVideos
        homePageSectionA?.mapIndexed { index, highlightSection ->
            val categoryHighlightId = (index + recipesList + 1)

            // Craete relation between parent and section
            videoDao.insertList(VideosModeratedCrossRef(recipesList, categoryHighlightId))

            val medHeadlineCategoryItemId = videoDao.updateList(
                VideoHighlightEntity(
                    id = categoryHighlightId,
                    headline = highlightSection.headline,
                    postText = highlightSection.postText
                )
            )

            updateLists.add(medHeadlineCategoryItemId)
            val dbItems =
                highlightSection.videos.map { item ->
                    VideoHighlightCrossRef(videoId = item, highlightId = medHeadlineCategoryItemId)
                }
            videoDao.replaceItems(dbItems)
        }

        // ---- Video overview page ----
        val videoList = videoDao.updateItem(VideosModeratedEntity(10L))
        // Unlike the recipe overview, an empty list here removes the overview entry through
        // deleteListAt instead of saving a header. The Long id is narrowed with toInt() for that
        // call. A null list does neither.
        highlights.videosPage.videos?.let { videoIds ->
            if (videoIds.isNotEmpty()) {
                val videoOverViewItem = videoDao.updateList(
                    VideoHighlightEntity(
                        id = videoList,
                        headline = "Udvalgte Videoer",
                        postText = ""
                    )
                )
                updateLists.add(videoOverViewItem)
                // The cross-refs are built with positional arguments, unlike the named ones used
                // elsewhere in this method.
                videoDao.replaceItems(videoIds.map { VideoHighlightCrossRef(videoList, it)})
            } else {
                // Remove relation as it is empty
                videoDao.deleteListAt(videoList.toInt())
            }
        }
        val videosPageSections = highlights.videosPage.focus
        videosPageSections.mapIndexed { index, highlightSection ->
            val categoryHighlightId = index + videoList +1

            videoDao.insertList(VideosModeratedCrossRef(videoList, categoryHighlightId))
            val sectionId = videoDao.updateList(
                VideoHighlightEntity(
                    id = categoryHighlightId,
                    headline = highlightSection.headline,
                    postText = highlightSection.postText
                )
            )

            updateLists.add(sectionId)

            val sectionItems = highlightSection.videos.map { videoId ->
                VideoHighlightCrossRef(
                    videoId = videoId,
                    highlightId = sectionId
                )
            }
            videoDao.replaceItems(sectionItems)
        }

        // Receives every id gathered in this run, including sections, and runs after all
        // updateList calls.
        videoDao.insertItems(updateLists)
    }

    /**
     * Walks the tree depth first in pre-order: each node is added before its subtree, and children
     * get this node's id as parentId and level + 1. For a root at level 0 with two leaf children,
     * the result is [root(level 0, hasChildren true), child1(level 1, false), child2(level 1,
     * false)]. Recursion depth equals tree depth.
     */
    fun flattenCategories(
        dto: CategoryDto,
        parentId: String?,
        type: CategoryType,
        level: Int
    ): ArrayList<CategoryEntity> {
        val list = ArrayList<CategoryEntity>()
        list.add(
            CategoryEntity(
                id = dto.id,
                parentId = parentId,
                title = dto.name,
                type = type,
                level = level,
                hasChildren = dto.subCategories.isNotEmpty(),
                createdDate = dto.createdDate,
                updatedDate = dto.updatedDate
            )
        )

        list.addAll(dto.subCategories.flatMap {
            flattenCategories(
                it,
                dto.id,
                type,
                level + 1
            )
        })
        return list
    }

    suspend fun checkDeleted() {
        // The stored time is formatted with the same formatter the Moshi adapter uses, and the
        // result is sent to the API as the since-parameter.
        val lastCheck = appPreferences.getDeletedCheck().format(MoshiDateAdapter.formatter)
        val deletedItems = goCookApi.getDeletedContent(lastCheck)

        // The same id list is passed to four DAO calls, two of them on recipeDao. An empty
        // response still makes all four calls, with an empty list.
        deletedItems.map { it.id }.also {
            recipeDao.replaceAll(it)
            videoDao.upsertItems(it)
            lexiconDao.upsertStockLevels(it)
            recipeDao.upsertAll(it)
        }
        // This is reached only if the fetch and every DAO call succeed. On an exception the old
        // timestamp stays, so the next run asks for the same window again.
        appPreferences.setDeletedCheck(OffsetDateTime.now())
    }


    suspend fun update(): Boolean {
        try {
            // Read once, so all four stages that take lastUpdated use the same timestamp.
            val lastUpdated = appPreferences.getUpdated().format(MoshiDateAdapter.formatter)

            // Each withContext suspends until its block finishes, so the stages run strictly in
            // this order. A throw in any stage skips the rest and goes to the catch.
            withContext(Dispatchers.IO) {
                encyclopediaUpdate(lastUpdated)
            }
            withContext(Dispatchers.IO) {
                lexiconHighlightsUpdate()
            }
            withContext(Dispatchers.IO) {
                recipesUpdate(lastUpdated)
            }
            withContext(Dispatchers.IO) {
                videosUpdate(lastUpdated)
            }
            withContext(Dispatchers.IO) {
                highlightsUpdate()
            }
            // Stored before checkDeleted runs. If checkDeleted throws, update returns false
            // although the new update timestamp is already saved.
            appPreferences.setUpdated(OffsetDateTime.now())
            checkDeleted()
        } catch (e: Exception) {
            // The original exception is wrapped with a message prefix and kept as the cause, so
            // Crashlytics records both. The method then reports failure through its false return
            // instead of rethrowing.
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Exception while fetching/parsing data feed: " + e.message, e))
            Log.d("Exception while fetching/parsing data feed: " + e.message)
            return false
        }
        return true
    }

}
