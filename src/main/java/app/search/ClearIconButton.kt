/*
 * Draws the small clear icon with no content description through c1.f2_2.a, and makes it clickable
 * so a tap runs the given onClick.
 */
package app.search

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import dk.mitador.gocook.R

class ClearIconButton(
	val onClick: () -> Unit
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		c1.f2_2.a(
			painterResource(R.drawable.ic_clear_small),
			null,
			Modifier.clickable(onClick = onClick),
			y1.w_2.h
		)
	}
}
