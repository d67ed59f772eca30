package app.recipe.overview

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A label to show: a portion option (its text and portion id), or a text given as is or as a
 * string resource (the nutrition rows).
 */
data class PortionLabel(
    val label: String = "",
    val portionId: Long = 0,
    @StringRes val labelRes: Int = 0,
) {
    val id get() = portionId
    val text get() = label

    @Composable
    fun asString(): String = if (labelRes != 0) stringResource(labelRes) else label
}
