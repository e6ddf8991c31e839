/*
 * Holds the app-wide Context, which must be assigned before any helper here reads it, plus small
 * helpers that fetch strings, the version name, string arrays as JSON, preferences and toasts
 * through it.
 */
package v0

import android.content.Context
import android.widget.Toast

object Common {
    lateinit var context: Context
    fun context() = context
    fun string(id: Int) = context.getString(id)
    fun versionName() = context.run { packageManager.getPackageInfo(packageName, 0).versionName }
    fun loadJsonList(arrayId: Int) = context.resources.getStringArray(arrayId).mapTo(ArrayList()) { Json(it) }
    fun <T> select(cond: Boolean, a: T, b: T) = if (cond) a else b
    /**
     * Tests one bit: flag 5 (binary 101) gives true at index 2 and false at index 1.
     */
    fun bit(flag: Int, index: Int) = flag shr index and 1 == 1
    fun hasSetting(name: String) = context.getSharedPreferences("setting", Context.MODE_PRIVATE).contains(name)
    fun showMessage(text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
