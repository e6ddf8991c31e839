// Stand-in for androidx.fragment, an AAR that Maven cannot use here
package androidx.fragment.app

/**
 * Extends platform android.app.Fragment, which androidx's Fragment does not.
 */
open class Fragment : android.app.Fragment()
