/*
 * Shows the version name from a DebugInfoReport as text, or "?.?.?" when the report has none, with
 * onClick attached through tapGestureModifier. It first looks for the hosting Activity in the
 * Compose context. With no Activity, it shows only the text. With an Activity, it gives the report
 * to an activity-scoped VersionLabelViewModel after each committed composition and, on a
 * FragmentActivity, adds a long press that opens the version sheet.
 */
package app.debuginfo

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.about.ui.VersionLabelViewModel

@Composable
fun VersionLabel(
    modifier: Modifier = Modifier,
    report: DebugInfoReport = run {
        // The default report is built from the current context with no sections.
        val sections = emptyArray<ReportSection>()
        val context = LocalContext.current
        remember(sections) { DebugInfoReport(context, *sections) }
    },
    onClick: () -> Unit = NoOpBlock,
    style: TextStyle = LocalTextStyle.current,
) {
    // Walks the ContextWrapper chain to the hosting Activity, if there is one.
    val activity = LocalContext.current.let {
        var context = it
        while (context is ContextWrapper) {
            if (context is Activity) {
                return@let context
            }
            context = context.baseContext
        }
        // This is reached when the chain ends at a context that is not a wrapper and no Activity
        // was found on the way.
        null
    }
    if (activity == null) {
        Text(
            text = report.versionName ?: "?.?.?",
            modifier = modifier
                .tapGestureModifier { onClick() },
            style = style,
        )
    } else {
        // The activity is the store owner, so every VersionLabel in the same activity gets the
        // same view model instance.
        val viewModel: VersionLabelViewModel = viewModel(
            viewModelStoreOwner = activity as ViewModelStoreOwner,
        )
        // SideEffect runs only after a composition is applied, so a discarded composition never
        // hands its report to the view model.
        SideEffect {
            viewModel.report = report
        }
        // A long press opens the version sheet on fragment-based activities.
        val bottomSheetTrigger = if (activity is FragmentActivity) {
            // The key is null, so gesture detection is never restarted on recomposition and keeps
            // the first ShowVersionSheet it was given.
            Modifier.pointerInput(null) {
                detectTapGestures(onLongPress = ShowVersionSheet(activity))
            }
        } else {
            Modifier
        }
        // The long-press modifier comes before tapGestureModifier in the chain, so it sits outside
        // the tap handling.
        Text(
            text = report.versionName ?: "?.?.?",
            modifier = modifier
                .then(bottomSheetTrigger)
                .tapGestureModifier { onClick() },
            style = style,
        )
    }
}
