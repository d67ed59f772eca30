/*
 * Captures the List<String> generic type as a Gson TypeToken subclass.
 */
package app.convert

import com.google.gson.reflect.TypeToken

@Suppress("unused")
class StringListType : TypeToken<List<String>>()
