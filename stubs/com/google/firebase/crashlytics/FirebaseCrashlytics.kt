// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics is not served): only the
// members the app calls. It sends nothing anywhere; it keeps the exceptions recorded in this process, in order.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    /** Every exception recorded so far. */
    val recordedExceptions: MutableList<Throwable> = mutableListOf()

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
