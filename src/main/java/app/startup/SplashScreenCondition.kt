package app.startup

import androidx.core.splashscreen.SplashScreen
import dk.mitador.gocook.main.MainActivity

/**
 * Keeps the splash screen up until the activity's timer condition is done.
 */
class SplashScreenCondition(private val activity: MainActivity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = !activity.timerCondition.done
}
