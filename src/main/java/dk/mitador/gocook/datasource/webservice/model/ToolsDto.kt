package dk.mitador.gocook.datasource.webservice.model

/**
 * A portion's tools, grouped like its ingredients. Read through KotlinJsonAdapterFactory.
 */
data class ToolsDto(
    val toolGroups: List<ToolGroupDto>
)
