/*
 * Holds the display data for one video search result, built either field by field or from a
 * VideoEntity.
 */
package app.search

import app.cookbook.entity.VideoEntity
import app.ui.recipe.emojiForVideoType

data class VideoSearchInfo(
	val id: String,
	val title: String,
	val description: String,
	val videoType: String,
	val duration: Float,
	val image: String?
) {
	/**
	 * A null description becomes an empty string, and videoType becomes the emoji from
	 * emojiForVideoType, a space and the raw type, which is the form the tab filters compare
	 * against.
	 */
	constructor(entity: VideoEntity) : this(
		id = entity.id,
		title = entity.name,
		description = entity.description ?: "",
		videoType = "${emojiForVideoType(entity.videoType)} ${entity.videoType}",
		duration = entity.duration,
		image = entity.thumbnailUrl
	)
}
