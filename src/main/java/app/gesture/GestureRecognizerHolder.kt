/*
 * Holds one GestureRecognizerHelper reference, fixed at construction.
 */
package app.gesture

class GestureRecognizerHolder(val recognizer: GestureRecognizerHelper)
