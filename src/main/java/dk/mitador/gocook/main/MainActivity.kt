/*
 * Hosts the app's Compose UI. onCreate installs the splash screen, queues a one-time background
 * data load, and sets content bound to a Hilt-provided MainViewModel. The navigation controller is
 * created lazily once and shared by the composed AppContent and by onNewIntent, which passes later
 * intents to it as deep links. The injected trackers and timer condition are read only after
 * super.onCreate has run.
 */
package dk.mitador.gocook.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import analytics.AnalyticsTracker
import app.navigation.AppContent
import app.navigation.BaseActivity
import app.navigation.MainChildFactory
import app.navigation.createNavController
import app.navigation.tracking.NavigationTracker
import app.splash.TimerCondition
import app.splash.TimerConditionRunnable
import app.startup.SplashScreenCondition
import dk.mitador.gocook.datasource.LoadDataJob
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavHostController as d0_2
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    @Inject lateinit var timerCondition: TimerCondition
    @Inject lateinit var navigationTracker: NavigationTracker
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Lazy, so the controller is built on first access from either setContent or onNewIntent, and
     * both then use the same instance.
     */
    val rootComponent: Lazy<d0_2> = lazy {
        createNavController(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both branches call installSplashScreen before super.onCreate, and apply keeps the
        // returned splash screen visible for as long as SplashScreenCondition holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        } else {
            installSplashScreen()
        }
            .apply {
                setKeepOnScreenCondition(SplashScreenCondition(this@MainActivity))
            }
        super.onCreate(savedInstanceState)
        // Runs TimerConditionRunnable with the injected timerCondition on the main thread after a
        // 1000 ms delay.
        Handler(Looper.getMainLooper()).postDelayed(TimerConditionRunnable(timerCondition), 1000)

        val loadDataJob = OneTimeWorkRequest
            .Builder(LoadDataJob::class.java)
            .build()

        val workManager = WorkManager.getInstance(this)
        // The request has no unique name, so every run of onCreate, including recreation after a
        // configuration change, enqueues another LoadDataJob.
        workManager.enqueue(Collections.singletonList(loadDataJob))

        // Lets the content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            val mainViewModel: MainViewModel = hiltViewModel()

            AppContent(
                analyticsTracker = analyticsTracker,
                navigationTracker = navigationTracker,
                onFavoriteCallback = MainChildFactory(mainViewModel, this@MainActivity),
                composeNavController = rootComponent.value,
                timerDialogFlow = mainViewModel.recipesFlow,
                areTimersActive = mainViewModel.hasItemsFlow,
                isOnboardingConsumed = mainViewModel.recipesAvailable,
                onOnboardingDismissed = {
                    mainViewModel.viewModelScope.launch {
                        mainViewModel.onOnboardingDismissedSuspend()
                    }
                }
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Deep links from later intents go to the same controller that AppContent navigates with.
        rootComponent.value.handleDeepLink(intent)
    }
}
