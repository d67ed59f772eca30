package app.system

import android.content.Context

/**
 * The application context, as the singleton component provides it.
 */
class ContextService(val context: Context)
