/*
 * Builds the flag sheet from a UiState: a top app bar with a close icon, followed by FlagList fed
 * with the state's flags. The contents of both buttons live in file-level composable lambdas, and
 * ActionButton and IconButton reuse them. The per-flag reset callback receives a flag key, while
 * reset-all and dismiss take no arguments.
 */
package app.ui.flags

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
import featureflags.UiState

/**
 * Title for the top app bar, read from string resources during composition.
 */
private val titleLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.ui_title))
}

/**
 * Content of the per-flag reset button: a bold caption label followed by a 14 dp info icon that
 * has a spoken description. It runs in RowScope because TextButton lays its content out in a row.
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
 * Content of the reset-all button: a bold subtitle label with 1.5 sp letter spacing, followed by
 * an 18 dp undo icon taken from drawable resources.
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

/**
 * The flag sheet's content: a title bar with a close button above the list of flags. A flag's
 * reset button resets that flag; the reset-all button below the list shows while any flag is
 * overridden.
 */
@Composable
fun FlagsDialog(
    state: UiState,
    onDismiss: () -> Unit,
    onReset: (String) -> Unit,
    onResetAll: () -> Unit,
    onToggle: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The navigation icon uses the fully qualified Material IconButton because the bare name
        // here resolves to this package's IconButton, which draws the reset-all button instead.
        TopAppBar(
            title = titleLambda,
            navigationIcon = {
                androidx.compose.material.IconButton(onClick = onDismiss) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            },
        )
        // enabled is state.anyTampered. onReset, which takes a key, is passed as FlagList's
        // onClick, and onResetAll is passed as its onReset.
        FlagList(
            modifier = Modifier.fillMaxWidth(),
            items = state.flags,
            enabled = state.anyTampered,
            onClick = onReset,
            onReset = onResetAll,
            onToggle = onToggle,
        )
    }
}

/** The reset button of one overridden flag. */
@Composable
fun ActionButton(modifier: Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, content = overrideFlagLambda)
}

/** The button that resets every flag. */
@Composable
fun IconButton(modifier: Modifier, onClick: () -> Unit) {
    // Despite its name, this draws an OutlinedButton with a text label and icon, not an icon-only
    // button.
    OutlinedButton(onClick = onClick, modifier = modifier, content = resetAllLambda)
}
