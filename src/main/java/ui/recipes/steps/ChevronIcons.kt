/*
 * Holds the menu drawable icon as a composable lambda value, so it can be passed straight into a
 * slot parameter.
 */
package ui.recipes.steps

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import dk.mitador.gocook.R

/**
 * The recipe overview button's icon.
 */
object ChevronIcons {
    val menuIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_menu), contentDescription = null) }
}
