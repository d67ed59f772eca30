/*
 * Draws a timer group's name as a section header in the timer list. TimerGroupList creates one
 * instance per group and invokes it as the item's composable content.
 */
package elvano

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals

class GroupHeaderItem(private val group: TimerGroup) : @Composable (LazyItemScope) -> Unit
{
    @Composable
    override fun invoke(scope: LazyItemScope)
    {
        // The scope is not used. The top padding separates each header from the rows of the group
        // before it.
        Text(
            text = group.name,
            style = ThemeLocals.typography.displaySmall,
            color = ThemeLocals.colors.text.header,
            modifier = Modifier.padding(top = 16.dp, bottom = 4.dp)
        )
    }
}
