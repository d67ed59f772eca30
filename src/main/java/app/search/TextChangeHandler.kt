/*
 * Forwards each new text value unchanged to onTextChange.
 */
package app.search

class TextChangeHandler(
	val onTextChange: (String) -> Unit
) : (String) -> Unit {
	override fun invoke(it: String) {
		onTextChange(it)
	}
}
