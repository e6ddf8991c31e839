/*
 * Reads and writes target weight and height through Storage, opening it before each access and
 * closing it, which saves any change, afterwards; absent keys read as 0.
 */
package b1

import p0.Storage
import v0.Json

object Profile {
    fun targetWeight() = use { getFloat("targetWeight") }
    fun setTargetWeight(kg: Float) = use { put("targetWeight", kg) }
    fun height() = use { getInt("height") }
    fun setHeight(cm: Int) = use { put("height", cm) }
    fun <T> use(block: Json.() -> T) = Storage.open().block().also { Storage.close() }
}
