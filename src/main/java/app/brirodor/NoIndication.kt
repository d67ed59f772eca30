/*
 * Supplies an Indication that draws no press or focus feedback, only the component's own content.
 * Every call returns one shared, stateless instance, whatever the InteractionSource.
 */
@file:Suppress("DEPRECATION_ERROR") // Compose 1.7 keeps the IndicationInstance path for an Indication like this one
package app.brirodor

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object NoIndication: Indication {
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance =
        NoIndicationInstance

    object NoIndicationInstance: IndicationInstance {
        /**
         * Calls drawContent alone, so the content appears unchanged.
         */
        override fun ContentDrawScope.drawIndication() {
            drawContent()
        }
    }
}
