/*
 * Suspends until Firebase Remote Config's fetch-and-activate task completes. await rethrows a
 * failed task's exception.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

class FetchAndActivateSuspend(
    private val firebaseConfig: FirebaseRemoteConfig,
) {
    suspend operator fun invoke(): Boolean = firebaseConfig.fetchAndActivate().await()
}
