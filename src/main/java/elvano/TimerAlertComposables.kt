/*
 * Holds two composable icon lambdas that can be passed into icon slots: an outlined delete icon
 * and a small clear icon from app drawables.
 */
package elvano

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.mitador.gocook.R

object TimerAlertComposables {
    /**
     * A null content description marks the icon as decorative for accessibility services.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Delete, contentDescription = null)
    }

    /**
     * Sized to 20 dp, while the delete icon keeps Icon's default size.
     */
    val clearSmallIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_clear_small),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}
