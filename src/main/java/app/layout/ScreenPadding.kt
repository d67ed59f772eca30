package app.layout

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/**
 * A full screen's padding: it keeps clear of the navigation bar.
 */
fun Modifier.screenPadding(): Modifier = navigationBarsPadding()
