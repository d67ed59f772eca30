package app.about.ui

import androidx.lifecycle.ViewModel
import app.debuginfo.DebugInfoReport

/**
 * Scoped to the activity, so the version sheet reads the report the version label last showed.
 */
class VersionLabelViewModel : ViewModel() {
    var report: DebugInfoReport? = null
}
