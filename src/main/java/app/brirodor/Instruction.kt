/*
 * Holds one instruction step's text, a video flag and an optional video id.
 */
package app.brirodor

data class Instruction(val text: String, val hasVideo: Boolean, val videoId: String?)
