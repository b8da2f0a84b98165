/*
 * Keeps the state of a RemoteConfig.fetchConfig call across suspension. The fields hold values
 * that need to survive until resumption. On resume, invokeSuspend stores the result, marks the
 * call as resumed and enters fetchConfig again with this same object. The file-level suppression
 * allows extending the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.sylerel.medical.app.utils.remoteConfig.RemoteConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/** Saved state of a suspended [RemoteConfig.fetchConfig] call. */
internal class FetchRemoteConfigContinuation(
    private val remoteConfig: RemoteConfig,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var config: RemoteConfig? = null
    var mutex: Mutex? = null
    var gson: Gson? = null
    var savedState: Any? = null
    var firebaseConfig: FirebaseRemoteConfig? = null
    var result: Any? = null
    /**
     * Flag bits shared with fetchConfig; invokeSuspend sets the sign bit before re-entering.
     */
    var stateBits: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call.
        stateBits = stateBits or Integer.MIN_VALUE
        // At runtime a suspend function takes its continuation as an extra last parameter, so this
        // cast lets fetchConfig be called directly with this object.
        return (RemoteConfig::fetchConfig as (RemoteConfig, Continuation<Any?>) -> Any?)(remoteConfig, this)
    }
}
