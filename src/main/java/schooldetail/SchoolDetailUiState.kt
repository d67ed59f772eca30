package schooldetail

import app.brirodor.RecipeInfo
import app.brirodor.VideoInfo
import app.header.HeaderInfo

/**
 * What the school detail shows: the video's header, the recipe it belongs to (if any), and the
 * related recipes and videos rows.
 */
data class SchoolDetailUiState(
    val headerInfo: HeaderInfo,
    val recipe: RecipeInfo?,
    val relatedRecipes: List<RecipeInfo>,
    val relatedVideos: List<VideoInfo>,
)
