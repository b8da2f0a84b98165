// Stand-in for Firebase (com.google.firebase.Firebase, not served here): the entry object that the
// product extensions (Firebase.analytics) hang on.
package com.google.firebase

object Firebase
