/*
 * Opens pages with an ACTION_VIEW intent from Common.context; baseUrl is joined with no separator,
 * so it must end with a slash.
 */
package p0

import android.content.Intent
import android.net.Uri
import v0.Common

object Links {
    fun openAgreement(baseUrl: String) = open(baseUrl + "agreement.html")
    fun openPrivacy(baseUrl: String) = open(baseUrl + "privacy.html")
    fun open(url: String) = Common.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
