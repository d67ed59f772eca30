package app.recipe.overview

/**
 * A tool of a portion: its name and the tool's image, when the tool is known.
 */
data class Tool(val name: String, val imageUrl: String?)
