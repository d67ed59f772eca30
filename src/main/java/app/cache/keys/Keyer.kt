/*
 * Contract that maps a value and its request options to a cache key.
 */
package app.cache.keys

import app.imageloader.request.k_2

interface Keyer<in T : Any> {

    fun key(data: T, options: k_2): String?
}
