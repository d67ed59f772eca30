package app.cookbook.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting with an id of 0 lets Room assign a new key.
 */
@Entity(tableName = "keywords_soundex")
data class KeywordSoundExEntity(
        @PrimaryKey (autoGenerate = true)
        @JvmField val id: Long,
        @JvmField val keyword: String,
        @JvmField val soundEx: String
)
