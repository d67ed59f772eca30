package app.gesture

import app.RecipeNameFormatter

class GestureCoordinatorEffect(private val coordinator: CameraGestureController?) {

    suspend operator fun invoke() {
        // With a null coordinator the effect returns at once without collecting.
        if (coordinator != null) {
            RecipeNameFormatter.toFlow(ControllerLambda(coordinator)).collect(RunningStateCollector(coordinator))
        }
    }
}
