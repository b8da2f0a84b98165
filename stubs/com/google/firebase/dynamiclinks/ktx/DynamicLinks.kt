// Stand-in for Firebase Dynamic Links KTX (com.google.firebase.dynamiclinks.ktx, not served here): the
// Firebase.dynamicLinks entry point.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
