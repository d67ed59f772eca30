/*
 * Pairs one category with its list of videos and gives the pair value equality based on both
 * fields, as a data class would.
 */
package daltato

import app.recipes.moderation.CategoryInfo
import app.brirodor.VideoInfo

class CategoryLevelInfo(val category: CategoryInfo, val videos: List<VideoInfo>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryLevelInfo) return false

        if (category != other.category) return false
        if (videos != other.videos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        // Mixes both field hashes with the multiplier 31, so two objects that are equal under
        // equals also get equal hashes.
        result = 31 * result + videos.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryLevelInfo(category=$category, videos=$videos)"
    }
}
