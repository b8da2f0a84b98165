// Stand-in for Firebase KTX (com.google.firebase.ktx.Firebase, not served here): the entry object that
// the product extensions (Firebase.dynamicLinks) hang on.
package com.google.firebase.ktx

object Firebase
