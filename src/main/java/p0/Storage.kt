/*
 * Keeps storage.json from the app's files folder as one shared Json between open and close, where
 * an absent file reads as {}; close writes back only changed text.
 */
package p0

import java.io.File
import v0.Common
import v0.Json

object Storage {
    var json: Json? = null
    var text = ""
    fun file() = File(Common.context.filesDir, "storage.json")
    fun open() = json ?: Json(file().run { if (exists()) readText() else "{}" }.also { text = it }).also { json = it }
    fun close() {
        json?.let { if ("$it" != text) file().writeText("$it") }
        json = null
    }
}
