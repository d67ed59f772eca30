// Stand-in for FirebaseApp (com.google.firebase:firebase-common is not served): only the members the
// app calls. The real default app is initialised by a content provider when the process starts;
// Robolectric creates no manifest providers, so this one takes the process's application on first use.
package com.google.firebase

import android.app.ActivityThread
import android.content.Context

class FirebaseApp private constructor(private val context: Context) {

    fun getApplicationContext(): Context = context

    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            default ?: FirebaseApp(context.applicationContext).also { default = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = default ?: initializeApp(ActivityThread.currentApplication())
    }
}
