/*
 * One group of videos under an optional headline; a null headline is drawn without a title.
 */
package app.moderation2

import app.brirodor.VideoInfo

data class ModeratedContentSection(
    val headline: String?,
    val recipes: List<VideoInfo>
)
