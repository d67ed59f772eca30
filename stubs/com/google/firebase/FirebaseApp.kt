// Stand-in for FirebaseApp (com.google.firebase:firebase-common is not served): only the members the
// app calls. FirebaseInitProvider initialises it when the process starts, as the real one does.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(private val context: Context) {

    fun getApplicationContext(): Context = context

    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            default ?: FirebaseApp(context.applicationContext).also { default = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = checkNotNull(default) {
            "Default FirebaseApp is not initialized in this process"
        }
    }
}
