/*
 * Opens a new VersionSheet when a long press reports its offset, and ignores the offset itself.
 */
package app.debuginfo

import android.app.Activity
import androidx.compose.ui.geometry.Offset
import androidx.fragment.app.FragmentActivity
import app.versionsheet.VersionSheet

internal class ShowVersionSheet(
    private val activity: Activity,
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        // The cast throws if the activity is not a FragmentActivity, so VersionLabel builds this
        // only for such hosts.
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        VersionSheet().show(fragmentManager, null)
    }
}
