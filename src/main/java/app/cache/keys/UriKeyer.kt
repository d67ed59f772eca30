package app.cache.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.imageloader.request.k_2

internal class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: k_2): String? {
        // Keep uri unchanged unless it points to an android resource.
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Other schemes are keyed by the plain URI string, so equal URIs share a key whatever
            // the configuration.
            return data.toString()
        }

        // Append night mode information for local resources.
        return buildString {
            append(data.toString())
            append('-')
            // Only the night bits of uiMode are kept, so day and night versions of a resource get
            // separate keys, e.g. "...-16" versus "...-32".
            append(options.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        }
    }
}
