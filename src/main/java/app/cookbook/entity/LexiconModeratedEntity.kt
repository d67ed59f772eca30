/*
 * Room table holding only ids, one row per moderated lexicon record.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LexiconModeratedEntity(
    @PrimaryKey @JvmField val id: Long,
)
