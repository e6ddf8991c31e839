/*
 * Queues "Event name" strings, such as "Click row", and logs, then clears, them only on flush.
 */
package v0

import android.util.Log

object Analytics {
    enum class Event { Actshow, Click }
    val queue = ArrayList<String>()
    fun track(event: Event, name: String) = queue.add("$event $name")
    fun flush() = queue.run { forEach { Log.i("Analytics", it) }; clear() }
}
