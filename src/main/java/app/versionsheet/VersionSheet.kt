/*
 * Builds a bottom sheet whose only content is one padded Compose text holding the version report.
 */
package app.versionsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.about.ui.VersionLabelViewModel
import app.debuginfo.SectionFormatter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows the debug info report of the version label, one section after another.
 */
class VersionSheet : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model comes from the activity's ViewModelProvider, so the sheet reads the
        // instance held in the activity's scope.
        val report = ViewModelProvider(requireActivity())[VersionLabelViewModel::class.java].report
        // SectionFormatter turns each section into text, with a blank line between sections. A
        // null report or null sections gives an empty string.
        val text = report?.sections?.joinToString(separator = "\n\n", transform = SectionFormatter).orEmpty()
        // The text is computed once, when the view is created.
        return ComposeView(inflater.context).apply {
            setContent {
                Text(text = text, modifier = Modifier.padding(16.dp))
            }
        }
    }
}
