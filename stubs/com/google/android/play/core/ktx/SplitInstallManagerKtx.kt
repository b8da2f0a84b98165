// Stand-in for Play Feature Delivery KTX (com.google.android.play.core.ktx, Play Store side not
// available here): the manager's session states as a flow, listening until the collector stops.
package com.google.android.play.core.ktx

import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

fun SplitInstallManager.requestProgressFlow(): Flow<SplitInstallSessionState> = callbackFlow {
    val listener = SplitInstallStateUpdatedListener { state -> trySend(state) }
    registerListener(listener)
    awaitClose { unregisterListener(listener) }
}.buffer(Channel.UNLIMITED)
