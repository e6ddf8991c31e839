/*
 * Entry screen: sets the shared context, attaches a MeFragment to the content area, then shows it.
 */
package com.ralvinia.weight.activity

import android.app.Activity
import android.os.Bundle
import com.ralvinia.weight.fragment.MeFragment
import v0.Common

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because Storage, Links and JsonAdapter all read Common.context.
        Common.context = this
        val me = MeFragment()
        fragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
        me.show(this)
    }
}
