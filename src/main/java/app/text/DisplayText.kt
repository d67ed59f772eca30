package app.text

/**
 * The text a button shows for its label: the label as given.
 */
fun displayText(text: String): String = text
