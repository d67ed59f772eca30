/*
 * Room join table linking lexicon highlights to ingredient rows; each pair of highlight id and
 * lexicon id is stored at most once.
 */
package app.cookbook.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Both keys cascade, so deleting a highlight or an ingredient also removes its link rows.
 */
@Entity(
    primaryKeys = ["highlightId", "lexiconId"],
    foreignKeys = [
        ForeignKey(
            entity = LexiconHighlightEntity::class,
            parentColumns = ["id"],
            childColumns = ["highlightId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = IngredientEntity::class,
            parentColumns = ["id"],
            childColumns = ["lexiconId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class LexiconHighlightCrossRef(
    @ColumnInfo(index = true) @JvmField val highlightId: Long,
    @ColumnInfo(index = true) @JvmField val lexiconId: String,
)
