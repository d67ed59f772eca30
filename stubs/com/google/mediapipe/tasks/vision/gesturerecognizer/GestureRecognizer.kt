// Stand-in for MediaPipe's hand gesture recognizer fed by the camera (com.google.mediapipe:tasks-vision
// is not served, and there is no camera): only the members the app calls. An open recognizer receives
// the gesture category names ("Open_Palm", "Victory", "None", ...) that a run or a test hands to
// deliver(), as the camera frames showing that hand would give them.
package com.google.mediapipe.tasks.vision.gesturerecognizer

import android.content.Context

class GestureRecognizer private constructor(private val resultListener: (String) -> Unit) : AutoCloseable {

    /** Stops results reaching this recognizer's listener. */
    override fun close() {
        synchronized(open) { open.remove(this) }
    }

    companion object {
        private val open = mutableListOf<GestureRecognizer>()

        /** An open recognizer that hands each result's top gesture category to resultListener. */
        @JvmStatic
        fun createFromOptions(context: Context, resultListener: (String) -> Unit): GestureRecognizer =
            GestureRecognizer(resultListener).also { synchronized(open) { open.add(it) } }

        /** One camera frame's result: its top gesture category, given to every open recognizer. */
        @JvmStatic
        fun deliver(categoryName: String) {
            synchronized(open) { open.toList() }.forEach { it.resultListener(categoryName) }
        }
    }
}
