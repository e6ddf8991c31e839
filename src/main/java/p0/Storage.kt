package p0

import java.io.File
import v0.Common
import v0.Json

object Storage {
    var json: Json? = null
    fun file() = File(Common.context.filesDir, "storage.json")
    fun open() = json ?: Json(file().run { if (exists()) readText() else "{}" }).also { json = it }
    fun close() {
        json?.let { file().writeText("$it") }
        json = null
    }
}
