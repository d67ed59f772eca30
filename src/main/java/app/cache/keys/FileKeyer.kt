/*
 * Turns a file into a cache key built from its path.
 */
package app.cache.keys

import java.io.File
import app.imageloader.request.k_2

internal class FileKeyer(private val addLastModifiedToFileCacheKey: Boolean) : Keyer<File> {

    override fun key(data: File, options: k_2): String {
        // With the flag on, /a.png last modified at 1000 gives "/a.png:1000", so editing the file
        // changes its key.
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
