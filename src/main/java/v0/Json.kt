/*
 * Makes JSONObject lookups lenient, so a missing key gives 0, an empty string or 0f instead of
 * throwing, and feeds Json lists to list views.
 */
package v0

import android.view.*
import android.widget.ArrayAdapter
import org.json.JSONObject

class Json(text: String = "{}") : JSONObject(text) {
    override fun getInt(name: String) = optInt(name)
    override fun getString(name: String) = optString(name)
    fun getFloat(name: String) = optDouble(name, 0.0).toFloat()
}

class JsonAdapter(list: List<Json>, val bind: (View?, Json) -> View) : ArrayAdapter<Json>(Common.context, 0, list) {
    /**
     * Rows come entirely from bind, so resource 0 is never inflated.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) = bind(convertView, getItem(position)!!)
}
