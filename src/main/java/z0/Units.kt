/*
 * Formats weights to one decimal in kg and heights to whole cm, for example 65.5kg and 172cm; the
 * conversions pass values through unchanged.
 */
package z0

import android.view.View
import com.ralvinia.weight.R
import v0.Common

object Units {
    /**
     * Matches a declared method by name alone and invokes it with the view and its tag; when
     * nothing matches, it yields null.
     */
    fun dispatch(target: Any, name: String, view: View) =
        target.javaClass.declaredMethods.find { it.name == name }?.run { isAccessible = true; invoke(target, view, view.tag) }
    fun toDisplay(kg: Float) = kg
    fun toStored(value: Float) = value
    fun formatWeight(value: Float) = "%.1fkg".format(value)
    fun formatHeight(value: Float) = "%.0fcm".format(value)
    fun baseUrl() = Common.string(R.string.base_url)
}
