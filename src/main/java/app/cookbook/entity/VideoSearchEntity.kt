/*
 * Video plus matchinfo bytes; equality compares that array by reference.
 */
package app.cookbook.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class VideoSearchEntity(
        @Embedded val video: VideoEntity,
        @ColumnInfo(name = "matchinfo") val matchInfo: ByteArray
)
