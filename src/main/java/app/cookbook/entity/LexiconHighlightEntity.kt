/*
 * Room table of lexicon highlights; headline and post text default to empty strings.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lexicon_highlights")
data class LexiconHighlightEntity(
    @PrimaryKey @JvmField val id : Long,
    @JvmField val headline : String = "",
    @JvmField val postText : String = "",
)
