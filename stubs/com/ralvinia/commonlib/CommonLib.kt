// Stand-ins for the maker's common library screens, which can't be had
package com.ralvinia.commonlib

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.*

class FeedBackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = EditText(this)
        val send = Button(this)
        send.text = "Send"
        send.setOnClickListener { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, "${text.text}")) }
        setContentView(LinearLayout(this).apply { addView(text); addView(send) })
    }
}

class ICPActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("icpnum") })
    }
}
