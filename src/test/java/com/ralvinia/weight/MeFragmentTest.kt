/*
 * Robolectric tests drive the page through its list rows, reading texts, visibility flags,
 * dialogs, toasts and started intents; values saved through Storage are checked again by opening a
 * fresh activity.
 */
package com.ralvinia.weight

import android.view.View
import android.widget.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import p0.Storage

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    fun open() = Robolectric.setupActivity(com.ralvinia.weight.activity.MainActivity::class.java)

    var main = open()

    /**
     * Flattens the laid-out children of the setting list, then the common list, so one index runs
     * across both lists in that order.
     */
    fun row(i: Int) = listOf(R.id.lv_list_setting, R.id.lv_list_common).flatMap { main.findViewById<ListView>(it).run { List(childCount, ::getChildAt) } }[i]

    fun View.text(id: Int = R.id.u0) = findViewById<TextView>(id).text.toString()

    fun View.visibility(id: Int) = findViewById<View>(id).visibility

    /**
     * Returns the next intent the click started, or null if it started none.
     */
    fun start(view: View) = view.performClick().let { Shadows.shadowOf(main).nextStartedActivity }

    /**
     * Joins the row text right after OK with the text after reopening, so "65.5kg65.5kg" proves
     * both the update and its persistence.
     */
    fun pickThenReopen(i: Int, progress: Int): String {
        row(i).performClick()
        // Runs the posted show, so the dialog exists for getLatestDialog.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as w0.RulerDialog).run { ruler.progress = progress; getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }
        ShadowLooper.idleMainLooper()
        val shown = row(i).text()
        main = open()
        return shown + row(i).text()
    }

    /**
     * Each entry is the title, then the visibility of s and of u0, where 0 is VISIBLE and 8 is
     * GONE.
     */
    @Test
    fun opensWithBothLists() = assertEquals(
        "Target weight 0 0, Height 0 0, Feedback 0 8, Agreement 0 8, Privacy 0 8, Version 8 0",
        (0..5).joinToString { row(it).run { "${text(R.id.Q0)} ${visibility(R.id.s)} ${visibility(R.id.u0)}" } })

    @Test
    fun targetWeightAndHeight() = assertEquals("65.5kg65.5kg 172cm172cm", pickThenReopen(0, 655) + " " + pickThenReopen(1, 172))

    @Test
    fun version() {
        start(row(5))
        assertEquals("V1.0 Already the latest version", row(5).text() + " " + ShadowToast.getTextOfLatestToast())
        Storage.open().put("state", 1)
        Storage.close()
        main = open()
        start(row(5))
        // With state 1, the click adds no toast, so the count stays 1, and y is VISIBLE.
        assertEquals("0 1", "${row(5).visibility(R.id.y)} ${ShadowToast.shownToastCount()}")
        // Rebinds item 0 into the recycled child 3 and expects y to be hidden (8) again.
        assertEquals("Feedback8", (row(5).parent as ListView).run { adapter.getView(0, getChildAt(3), this) }.run { text(R.id.Q0) + visibility(R.id.y) })
    }

    @Test
    fun rowsAndIcpLeaveThePage() {
        assertEquals("com.ralvinia.commonlib.FeedBackActivity", start(row(2)).component!!.className)
        assertEquals("https://example.com/agreement.html", start(row(3)).dataString)
        assertEquals("https://example.com/privacy.html", start(row(4)).dataString)
        assertEquals("ICP 00000000", start(main.findViewById(R.id.btn_icp)).getStringExtra("icpnum"))
        // With view_setting_item at 0, the feedback row no longer starts an activity.
        main.getSharedPreferences("setting", android.content.Context.MODE_PRIVATE).edit().putInt("view_setting_item", 0).commit()
        assertNull(start(row(2)))
    }
}
