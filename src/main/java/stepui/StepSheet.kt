package stepui

/**
 * The sheets the step-by-step screen shows.
 */
enum class StepSheet {
    OVERVIEW,
    SCHOOL,
    GESTURE_ONBOARDING,
    TTS_ONBOARDING,
    COMPLETION,
}
