package app.ui.flags

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dk.mitador.gocook.R

/**
 * Title slot content; the text comes from the ui_title string resource, so it follows the device
 * locale.
 */
private val titleLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.ui_title))
}

/**
 * RowScope receiver lets this be the content lambda of a Row-based slot: bold caption text, then a
 * 14.dp info icon with its own description resource.
 */
private val overrideFlagLambda: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(
            id = R.string.ui_override_flag_title
        ),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.caption
    )
    Spacer(Modifier.height(4.dp))
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(
            id = R.string.ui_override_flag_title_cd,

            ),
        modifier = Modifier.size(14.dp)
    )
}

/**
 * Bold subtitle2 text with 1.5.sp letter spacing, then an 18.dp undo icon built from a vector
 * drawable.
 */
private val resetAllLambda: @Composable (RowScope.() -> Unit) = {
    Text(
        text =
        stringResource(
            id = R.string.ui_reset_all_title
        ),
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.5.sp,
        style = MaterialTheme.typography.subtitle2
    )
    Spacer(Modifier.height(4.dp))
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_undo_24),
        contentDescription = "",
        modifier = Modifier.size(18.dp)
    )
}
