/*
 * Gson type token for Map<String, String>, keeping the generic type at runtime.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
