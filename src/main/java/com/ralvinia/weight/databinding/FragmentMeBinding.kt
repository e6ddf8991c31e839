/*
 * Looks up the two list views and the ICP button of the fragment_me layout once, when the binding
 * is built.
 */
package com.ralvinia.weight.databinding

import android.view.*
import android.widget.ListView
import com.ralvinia.weight.R

class FragmentMeBinding(val root: View) {
    val lvListSetting = root.findViewById<ListView>(R.id.lv_list_setting)
    val lvListCommon = root.findViewById<ListView>(R.id.lv_list_common)
    val btnIcp = root.findViewById<View>(R.id.btn_icp)

    companion object {
        // With attachToParent true, LayoutInflater returns parent itself, so root becomes the
        // parent and the lookups search all of it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentMeBinding(inflater.inflate(R.layout.fragment_me, parent, attachToParent))
    }
}
