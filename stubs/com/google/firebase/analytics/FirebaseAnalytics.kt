// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served): only the
// members the app calls. It sends nothing anywhere; it keeps the events logged in this process, in order.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** Base of the app's event types; holds no state. */
    open class Event

    /** Every event logged so far: its name and parameters. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = mutableListOf()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
