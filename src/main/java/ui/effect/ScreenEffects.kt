/*
 * Reads the current Context, finds its activity window, adds FLAG_KEEP_SCREEN_ON and returns a
 * KeepScreenOnWindow whose dispose clears the flag again. The effect is keyed on Unit. The restart
 * lambda re-invokes the function with bit 1 of changed set.
 */
package ui.effect

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager

import androidx.activity.s_2
import androidx.compose.ui.platform.p0_2

import g1.l0_2

fun KeepScreenOn(composer: g1.i_2, changed: Int) {
    val restartComposer = composer.r(-1076514246)
    if (changed == 0 && restartComposer.u()) {
        restartComposer.y()
    } else {
        val context = restartComposer.f(p0_2.b_5) as Context
        l0_2.b(Unit, {
            val window = findActivity(context)?.window
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            KeepScreenOnWindow(window)
        }, restartComposer)
    }
    // Lets the runtime call this function again on recomposition.
    restartComposer.Z()?.d = { nextComposer: g1.i_2, _: Int ->
        KeepScreenOn(nextComposer, s_2.K(changed or 1))
    }
}
