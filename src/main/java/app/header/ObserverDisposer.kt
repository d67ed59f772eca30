/*
 * Compose effect result whose disposal detaches the given observer from the owner's lifecycle.
 */
package app.header

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult as Disposable
import androidx.lifecycle.LifecycleEventObserver as HeaderObserver

class ObserverDisposer(val source: LifecycleOwner, observer: HeaderObserver) : Disposable{
    /**
     * Kept as the base observer type that removeObserver takes.
     */
    val observer: LifecycleObserver = observer

    override fun dispose() {
        source.lifecycle.removeObserver(observer)
    }

}
