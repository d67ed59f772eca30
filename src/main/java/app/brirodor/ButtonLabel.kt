/*
 * Draws a button's label text in the theme's label style and primary accent colour.
 */
package app.brirodor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.AppTheme

@Composable
internal fun buttonLabel(label: String) = Text(
    text = label,
    style = AppTheme.typography.label,
    color = AppTheme.colors.accent.primary
)
