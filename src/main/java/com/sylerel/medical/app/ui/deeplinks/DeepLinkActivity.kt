/*
 * Receives dynamic-link intents, resolves each through Firebase Dynamic Links and routes the
 * resulting URI to a screen. handleIntent runs on create and on each new intent, and on success it
 * passes the link URI to handleUri. handleUri turns the URI into a bundle via DeepLinker and reads
 * a link type from it. That type starts FirstPrepare for home or for a page with a language code
 * and internal url, or PremiumBayActivity for a sale. Every path ends with finish(), so the
 * activity shows no UI of its own.
 */
package com.sylerel.medical.app.ui.deeplinks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.sylerel.medical.app.deeplinks.DeepLinker
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.ui.splashscreen.FirstPrepare
import com.sylerel.medical.app.utils.Log
import java.util.Objects

class DeepLinkActivity : Activity() {

  companion object {
    private const val TAG = "DeepLinkActivity"
    }

  private fun handleIntent(intent: Intent) {
    // Listeners are scoped to this activity. A null response or link, or a failed lookup, leads to
    // no routing and the activity finishes.
    Firebase.dynamicLinks
        .getDynamicLink(intent)
        .addOnSuccessListener(this) { response ->
            response?.link?.let { uri ->
                handleUri(uri)
            } ?: finish()
        }
        .addOnFailureListener(this) { exception ->
            Log.w(TAG, exception) { "handleIntent(): getDynamicLink() failed." }
            finish()
        }
  }

  /**
   * Link types other than the three handled start nothing but still finish the activity.
   */
  fun handleUri(uri: Uri?) {
    // Debug level checks
    if (Log.isLevelEnabled(3)) {
        Objects.toString(uri)
    }
    val bundle: Bundle = DeepLinker().buildBundle(uri)
    Log.isLevelEnabled(3)
    val link: DeepLinker.Link = DeepLinker.getLinkFromBundle(bundle)
    if (Log.isLevelEnabled(3)) {
        Objects.toString(link)
    }
    when (link) {
        DeepLinker.Link.HOME -> {
            val intent: Intent = Intent(this, FirstPrepare::class.java)
            startActivity(intent)
        }
        DeepLinker.Link.PAGES -> {
            val langCode: String? = DeepLinker.getPageLangCodeFromBundle(bundle)
            val pageInternalUrl: String? = DeepLinker.getPageInternalUrlFromBundle(bundle)
            val intent: Intent = FirstPrepare.getIntent(this, langCode, pageInternalUrl)
            startActivity(intent)
        }
        DeepLinker.Link.BAY_PREMIUM_SALE -> {
            val saleId: String? = DeepLinker.getSaleIdFromBundle(bundle)
            // "from_deep_link" is passed as the origin along with the sale id, which may be null.
            val intent = PremiumBayActivity.getIntent(this, "from_deep_link", saleId)
            startActivity(intent)
        }
        else -> {}
    }
    // finish() follows startActivity on every branch, so this activity leaves the back stack.
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Log.isLevelEnabled(3)
    handleIntent(intent)
  }

  /**
   * setIntent is not called, so getIntent() keeps returning the first intent; only the passed
   * intent is resolved.
   */
  override fun onNewIntent(intent: Intent) {
    Log.isLevelEnabled(3)
    handleIntent(intent)
  }
}
