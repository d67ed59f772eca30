/*
 * Holds the feature flag list in a state flow and lets the UI reset or override flags. Each change
 * builds a new list, persists the affected values through the resolver's saveFlag, and publishes a
 * new UiState with a compare-and-set retry loop. saveFlag runs while the list is built, so a retry
 * calls it again for the same items.
 */
package io.shortcut.featureflags.ui

import androidx.lifecycle.ViewModel
import featureflags.FeatureFlagItem
import featureflags.UiFeatureFlagResolver
import featureflags.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UiFeatureFlagViewModel internal constructor(
    private val provider: UiFeatureFlagResolver,
    flags: List<FeatureFlagItem>,
) : ViewModel() {

    /**
     * Only this class writes the state; the UI observes the read-only uiState.
     */
    private val _uiState = MutableStateFlow(UiState(flags))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // Returns a copy of the list where every item matching check is passed through replace
    private fun <T> List<T>.findAndReplace(
        check: (T) -> Boolean,
        replace: (T) -> T,
    ): List<T> = map { item ->
        if (check(item)) {
            replace(item)
        } else {
            item
        }
    }

    fun resetAllFeatureFlags() {
        while (true) {
            val old = _uiState.value
            val new = UiState(old.flags.findAndReplace({ true }) {
                provider.saveFlag(it.key, it.originalValue)
                it.copy(overrideValue = it.originalValue, wasTampered = false)
            })
            // compareAndSet succeeds only if no other write replaced the state since it was read;
            // otherwise the loop re-reads and rebuilds.
            if (_uiState.compareAndSet(old, new)) {
                return
            }
        }
    }

    fun resetFeatureFlag(key: String) {
        while (true) {
            val old = _uiState.value
            // Every item with a matching key is replaced; an unknown key saves nothing and leaves
            // every item unchanged.
            val new = UiState(old.flags.findAndReplace({ it.key == key }) {
                provider.saveFlag(it.key, it.originalValue)
                it.copy(overrideValue = it.originalValue, wasTampered = false)
            })
            if (_uiState.compareAndSet(old, new)) {
                return
            }
        }
    }

    fun toggleFeatureFlag(key: String, newValue: Boolean) {
        while (true) {
            val old = _uiState.value
            val new = UiState(old.flags.findAndReplace({ it.key == key }) {
                provider.saveFlag(it.key, newValue)
                // The item is marked tampered even when newValue equals its original value.
                it.copy(overrideValue = newValue, wasTampered = true)
            })
            if (_uiState.compareAndSet(old, new)) {
                return
            }
        }
    }
}
