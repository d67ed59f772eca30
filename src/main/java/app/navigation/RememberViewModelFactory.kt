package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * The view-model factory the route composables pass to viewModel(): for a back stack entry the
 * Hilt factory over the activity's view-model component (as hiltViewModel() builds it), else
 * none, so the owner's own default factory is used.
 */
@Composable
fun rememberViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    if (owner is NavBackStackEntry) HiltViewModelFactory(LocalContext.current, owner) else null
