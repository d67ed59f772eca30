/*
 * Shows a sheet of running timers, grouped under headers, where each row has a pause/resume
 * button, the timer's title, its time left and a stop button. ElvaNoScreen collects the view
 * model's groups and passes them to ElvaNoContent along with stop and close callbacks.
 * ElvaNoContent shows a placeholder image when there are no groups, and otherwise a lazy list
 * built by TimerGroupList. A header row and a bottom button both close the sheet by popping
 * navigation. Row callbacks are small function classes: ToggleTimerAction flips the pause state,
 * and TimerClickAction hands the row's timer to the stop handler.
 */
package elvano

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.theme.GoCookColors
import app.theme.ThemeLocals
import app.timer.notification.TimerState
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.timer.TimerViewModel
import elvano.TimerAlertComposables.clearSmallIcon
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.text.font.FontWeight

/**
 * One timer row. It collects secondsLeftFlow and pausedFlow as state, so the row recomposes on
 * every countdown change and on every pause or resume.
 */
@Composable
fun TimerItem(timer: TimerState, onClick: (TimerState) -> Unit, modifier: Modifier = Modifier)
{
    val secondsLeft by timer.secondsLeftFlow.collectAsState()
    // Starts from false, so the row shows as running until the first value from pausedFlow is
    // collected.
    val isPaused by timer.pausedFlow.collectAsState(false)
    Row (modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically)
    {
        // The leading button pauses or resumes this timer through ToggleTimerAction. Its icon
        // comes from TimerCardContent, which is built and invoked directly as a composable lambda.
        IconButton(onClick = ToggleTimerAction(timer)) { TimerCardContent(timer)() }

        // The title and the time text both use weight 1f with fill true, so they split the width
        // left over after the two icon buttons equally.
        Text(timer.title, modifier = Modifier
            .fillMaxWidth()
            .weight(1f, true)
            .padding(start = 8.dp),
            color = if (isPaused) ThemeLocals.colors.text.secondary else ThemeLocals.colors.text.primary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Left,
            style = ThemeLocals.typography.title)

        // While pausedFlow is true, the pause label replaces the countdown.
        Text(if (isPaused) stringResource(R.string.timerscreen_on_pause) else formatTime(secondsLeft),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true),
            color = if (isPaused) ThemeLocals.colors.text.secondary else ThemeLocals.colors.text.primary,
            textAlign = TextAlign.Right,
            style = ThemeLocals.typography.subtitle
        )

        // Passes this row's timer to onClick; in ElvaNoScreen that stops the timer and updates
        // it.
        IconButton(onClick = TimerClickAction(onClick, timer))
        {
            TimerAlertComposables.deleteIcon()
        }
    }
}

/**
 * The inner content of a [CloseButton]: an icon plus a "Close" label, with padding.
 *
 * @param colors The current theme's GoCookColors.
 */
@Composable
private fun CloseButtonContent(colors: GoCookColors) {
    Column(
        modifier = Modifier.padding(all = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(painter = painterResource(R.drawable.x), contentDescription = "", tint = colors.text.primary)
        Text("Close", color = colors.text.primary, style = ThemeLocals.typography.bodyLarge)
    }
}

/**
 * A full-width button with rounded corners, colored from the given theme colors.
 *
 * @param onClick Called when the button is tapped.
 * @param colors The current theme's GoCookColors.
 * @param modifier Modifier applied to the button.
 */
@Composable
fun CloseButton(onClick: () -> Unit, colors: GoCookColors, modifier: Modifier = Modifier) {
    // The Int overload of RoundedCornerShape takes a percentage, so each corner is rounded by 25
    // percent of the button's shorter side.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(25),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.card.primary,
            contentColor = colors.text.primary
        ),
    ) {
        CloseButtonContent(colors)
    }
}

/**
 * A row with a label and a clickable icon button.
 *
 * @param text The label displayed next to the icon.
 * @param onClick Called when the icon button is tapped.
 * @param modifier Modifier applied to the row.
 */
@Composable
fun LabeledButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier)
{
    // IntrinsicSize.Max makes the row as tall as its tallest child's intrinsic height.
    Row(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the icon button does not use, which pushes the
        // button to the row's end.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = ThemeLocals.colors.text.primary,
            style = ThemeLocals.typography.bodyLarge
        )
        IconButton(onClick = onClick) {
            clearSmallIcon()
        }
    }
}

/**
 * Emits one header item for each group, followed by one item per timer in that group, all in list
 * order. The item content objects capture group.timers, so an item's index refers to a position in
 * its own group's list.
 */
@Composable
fun TimerGroupList(groups: List<TimerGroup>, onTimerClick: (TimerState) -> Unit, modifier: Modifier = Modifier)
{
    LazyColumn(modifier = modifier.padding(horizontal = 16.dp))
    {
        for (group in groups)
        {
            item { GroupHeaderItem(group)(this) }
            // ListIndexLookup returns null for every index, so all timer rows share one content
            // type. No keys are given, so rows are identified by their position.
            items(count = group.timers.size, contentType = ListIndexLookup(group.timers), itemContent = { IndexedItemContent(group.timers, onTimerClick)(this, it) })
        }
    }
}

/**
 * Groups start as an empty list, so the "no alarms" label and the placeholder show until the view
 * model's flow first emits.
 */
@Composable
fun ElvaNoScreen(viewModel: TimerViewModel, navController: NavController)
{
    val groups by viewModel.groups.collectAsState(initial = emptyList())
    // Stopping a timer cancels its ticker first, so no further ticks run. It then calls the
    // timer's own onStop and hands the changed timer to the timer manager.
    ElvaNoContent(
        groups = groups,
        onTimerClick = { timer ->
            timer.ticker.cancel()
            timer.onStop(timer)
            viewModel.timerManager.updateTimer(timer)
        },
        onClose = { navController.popBackStack() }
    )
}

/**
 * Holds no state of its own; it draws only from the groups and callbacks passed in, which lets it
 * be shown with fixed data.
 */
@Composable
fun ElvaNoContent(
    groups: List<TimerGroup>,
    onTimerClick: (TimerState) -> Unit,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier.navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label switches between the "your alarms" and "no alarms" strings depending on
        // whether there are groups. Its icon button calls the same onClose as the CloseButton at
        // the bottom.
        LabeledButton(
            text = stringResource(
                if (groups.isNotEmpty()) R.string.timer_sheet_your_alarms
                else R.string.timer_sheet_no_alarms
            ),
            onClick = onClose,
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )

        // With no groups, a 190 dp placeholder image takes the list's place.
        if (groups.isEmpty()) {
            Image(
                painterResource(R.drawable.placeholder_no_results),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(190.dp)
            )
        } else {
            TimerGroupList(groups = groups, onTimerClick = onTimerClick)
        }

        // The theme colors are read here and passed in, because CloseButton takes its colors as a
        // parameter instead of reading them itself.
        CloseButton(onClose, ThemeLocals.colors, Modifier.padding(16.dp))
    }
}

/**
 * Formats a count of seconds as whole minutes and leftover seconds, each padded to two digits. For
 * example, 125 gives "02:05". Minutes are never rolled over into hours, so 3725 gives "62:05".
 */
fun formatTime(seconds: Long): String
{
    return "${seconds / 60}".padStart(2, '0') + ":" + "${seconds % 60}".padStart(2, '0')
}
