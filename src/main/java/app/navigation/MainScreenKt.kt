/*
 * Draws the app's bottom navigation bar: MainContent derives the selected tab from the navigation
 * back stack, then renders the recipes tab through BottomBar and every later BottomNavItem value
 * through the BottomNavItem composable. A selected item is enlarged by 1/0.75 and lifted by
 * iconPadding, with a circle behind it and a flattened shadow below it. BottomBar gives its timer
 * badge the same scale and lift, so the badge follows the enlarged icon. Tabs navigate by popping
 * back to the graph's start destination, and a selected tab is disabled while the back stack holds
 * no more than two entries.
 */
package app.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.components.ResourceIcon
import app.theme.ThemeLocals as AppTheme
import dk.mitador.gocook.R

/**
 * Extra space on each side when a 48dp icon is scaled by 1/0.75: 48dp becomes 64dp, so (64 - 48) /
 * 2 = 8dp; it sets the selected icon's lift and the divider gap.
 */
val iconPadding = (48.dp * (1f / 0.75f) - 48.dp) / 2

/**
 * Lookup from route string to nav item, used to map back-stack destinations to tabs; if two items
 * shared a route, associateBy would keep the last one.
 */
val routeByName = BottomNavItem.values().associateBy { it.route }

@Composable
fun BottomNavItem(
  selected: Boolean,
  enabled: Boolean,
  painter: Painter,
  label: String,
  onClick: () -> Unit,
  onLongClick: () -> Unit = NoOpLambda
) {
  // Remembered so the same interaction source survives recomposition; with indication = null
  // below, presses show no ripple.
  val interactionSource = remember { MutableInteractionSource() }
  // A selected icon grows by 1/0.75 (48dp to 64dp) and moves up by iconPadding (8dp).
  val scale = if (selected) 1 / 0.75f else 1f
  val yOffset = if (selected) -iconPadding else 0.dp

  Column(
    modifier =
    Modifier
      .combinedClickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onLongClick = onLongClick,
        onClick = onClick
      ),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Box(
      modifier =
      Modifier
        .scale(scale)
        .offset(y = yOffset),
      contentAlignment = Alignment.Center
    ) {
      if (selected) {
        // Drawn before the Image, so the 30dp circle sits behind the icon, nudged 4dp up.
        Box(
          modifier =
          Modifier
            .size(30.dp)
            .offset(y = (-4).dp)
            .background(AppTheme.colors.uiElement.senary, CircleShape)
        )
      }

      Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(48.dp),
        contentScale = ContentScale.Inside
      )

      // Flattened shadow below the selected icon
      if (selected) {
        // A 48dp circle squashed to 12.5% of its height gives a 6dp-tall ellipse, placed 26dp down
        // and fading from 25% black at the centre to transparent.
        Box(
          modifier =
          Modifier
            .offset(y = 26.dp)
            .size(48.dp)
            .scale(1f, 0.125f)
            .background(
              Brush.radialGradient(
                0f to Color.Black.copy(alpha = 0.25f),
                1f to Color.Black.copy(alpha = 0f)
              ),
              CircleShape
            )
        )
      }
    }

    Spacer(modifier = Modifier.height(4.dp))

    Text(
      text = label,
      color = if (selected) AppTheme.colors.text.primary else AppTheme.colors.text.secondary,
      style = AppTheme.typography.caption
    )
  }
}

@Composable
fun MainContent(
  navController: NavHostController,
  showBottomBar: Boolean,
  hasTimer: Boolean
) {
  // State of the top back-stack entry, which changes on every navigation.
  val currentRoute = navController.currentBackStackEntryAsState()

  // The current entry is read so the derived values update when the back stack changes
  val selectedRoute = remember {
    derivedStateOf {
      currentRoute.value
      // Searches from the top of the back stack downward and picks the first entry whose route
      // belongs to a bottom-nav item, so a screen pushed above a tab keeps that tab selected; null
      // when no entry matches.
      navController.currentBackStack.value.reversed()
        .firstNotNullOfOrNull { routeByName[it.destination.route] }
    }
  }

  val hasMultipleEntries by remember {
    derivedStateOf {
      currentRoute.value
      // True once the back stack holds more than two entries; this lets the selected tab stay
      // enabled, so tapping it navigates again with popUpTo.
      navController.currentBackStack.value.size > 2
    }
  }

  Column(modifier = Modifier.background(Color.White, RectangleShape)) {

    if (showBottomBar) {
      // Bottom padding is iconPadding * 2 - 3dp = 16 - 3 = 13dp between the divider and the row.
      Divider(
        modifier = Modifier.padding(bottom = iconPadding * 2 - 3.dp),
        color = AppTheme.colors.translucent.primary
      )
    }

    // Navigation-bar insets pad the row, so the items stay clear of the system navigation bar.
    Row(
      modifier =
      Modifier
        .fillMaxWidth()
        .background(Color.White, RectangleShape)
        .windowInsetsPadding(WindowInsets.navigationBars),
      horizontalArrangement = Arrangement.SpaceAround
    ) {
      BottomBar(
        selected = selectedRoute.value == BottomNavItem.RECIPES,
        // we cannot navigate to the same bottom navigation route unless we have opened more pages than ones in the bottom bar
        enabled = hasMultipleEntries || hasTimer || selectedRoute.value != BottomNavItem.RECIPES,
        showTimer = hasTimer,
        onRecipesClick = {
          if (selectedRoute.value == BottomNavItem.RECIPES && hasTimer) {
            // Tapping recipes while it is already selected and a timer exists opens the timer
            // bottom sheet instead of reloading recipes.
            navController.navigate("bottomSheets/elvaNo")
          } else {
            // popUpTo the start destination, without inclusive, removes entries above the start
            // destination before recipes is added, so repeated tab switches don't pile up on the
            // stack.
            navController.navigate("recipes")
            { popUpTo(navController.graph.findStartDestination().id) }
          }
        },
        onTimerClick = {
          if (hasTimer) {
            // Reached by long-pressing the recipes item; does nothing when there is no timer.
            navController.navigate("bottomSheets/elvaNo")
          }
        }
      )

      // The first item is left out, BottomBar draws the recipes item
      BottomNavItem.values().drop(1).forEach { bottomNavItem ->
        BottomNavItem(
          selected = selectedRoute.value == bottomNavItem,
          enabled = hasMultipleEntries || selectedRoute.value != bottomNavItem,
          painter = painterResource(bottomNavItem.iconRes),
          label = stringResource(bottomNavItem.labelRes),
          onClick = {
            navController.navigate(bottomNavItem.route)
            { popUpTo(navController.graph.findStartDestination().id) }
          }
        )
      }
    }
  }
}

@Composable
fun BottomBar(
  selected: Boolean,
  enabled: Boolean,
  showTimer: Boolean,
  onRecipesClick: () -> Unit,
  onTimerClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The Box lets the timer badge overlay the top-end corner of the recipes item.
  Box(modifier = modifier) {
    BottomNavItem(
      selected = selected,
      enabled = enabled,
      painter = painterResource(R.drawable.ic_nav_recipes),
      label = stringResource(R.string.bottom_bar_recipes),
      onClick = onRecipesClick,
      onLongClick = onTimerClick
    )

    if (showTimer) {
      // Same scale and lift as a selected BottomNavItem, so the 16dp badge moves with the enlarged
      // icon.
      val scale = if (selected) 1 / 0.75f else 1f
      ResourceIcon(
        R.drawable.ic_timer,
        modifier =
        Modifier
          .size(16.dp)
          .align(Alignment.TopEnd)
          .scale(scale)
          .offset(y = if (selected) -iconPadding else 0.dp)
          .shadow(4.dp, CircleShape)
      )
    }
  }
}
