/*
 * Contract for a screen that MainActivity shows and later hides.
 */
package y0

import com.ralvinia.weight.activity.MainActivity

interface Page {
    fun show(main: MainActivity)
    fun hide()
}
