package dk.mitador.gocook.datasource.webservice.model

/**
 * headline may be absent or null. Read through KotlinJsonAdapterFactory.
 */
data class ToolGroupDto(
    val headline: String?,
    val tools: List<ToolRefDto>,
)
