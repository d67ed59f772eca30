/*
 * Shows the feature-flag bottom sheet, a Compose dialog in a Material bottom sheet fragment. On
 * each view creation it re-reads every flag from the manager and marks a flag as tampered when the
 * current value differs from the value captured at startup. It then gets a view model scoped to
 * this fragment through the factory and passes the view model's actions to the dialog. A recreated
 * sheet copies its dependencies from the sheet held by the app's flag manager.
 */
package featureflags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dk.mitador.gocook.GoCookApp
import flagcore.FeatureFlagManager
import androidx.compose.material.MaterialTheme as AppTheme
import app.ui.flags.FlagsDialog
import io.shortcut.featureflags.ui.UiFeatureFlagViewModel

class FeatureFlagBottomSheet(
    val flags: List<FeatureFlagItem>,
    val featureFlagManager: FeatureFlagManager,
    val resolver: UiFeatureFlagResolver
) : BottomSheetDialogFragment() {
    /** The framework recreates the sheet (on a rotation, say) with no arguments: it takes the app's. */
    constructor() : this(GoCookApp.INSTANCE.flagManager!!.sheet)

    /**
     * Copies the three dependencies from another sheet, so a recreated fragment shares the app
     * sheet's manager and resolver.
     */
    private constructor(sheet: FeatureFlagBottomSheet) : this(sheet.flags, sheet.featureFlagManager, sheet.resolver)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // For example, originalValue true with the manager now reporting false gives overrideValue
        // false and wasTampered true.
        val mappedFlags = flags.map {
            val flag = featureFlagManager.isEnabled(it.flag)
            FeatureFlagItem(
                it.flag,
                it.key,
                it.title,
                it.description,
                flag,
                it.originalValue,
                it.originalValue != flag
            )
        }
        val view = ComposeView(inflater.context).apply {
            val viewModelFactory = UiFeatureFlagViewModelFactory(resolver, mappedFlags)
            // The provider reuses this fragment's existing view model when there is one, so the
            // freshly mapped list only seeds the first one created.
            val viewModel = ViewModelProvider(this@FeatureFlagBottomSheet, viewModelFactory)
                .get(UiFeatureFlagViewModel::class.java)

            setContent {
                // Recomposes the dialog whenever the view model publishes a new state.
                val uiState by viewModel.uiState.collectAsState()
                AppTheme {
                    FlagsDialog(
                        state = uiState,
                        onDismiss = ::dismiss,
                        onReset = viewModel::resetFeatureFlag,
                        onResetAll = viewModel::resetAllFeatureFlags,
                        onToggle = viewModel::toggleFeatureFlag,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
        return view
    }
}
