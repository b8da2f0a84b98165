package com.sylerel.medical.app.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    /** Decrypts Base64(12-byte IV + AES-GCM ciphertext and tag) with [key] into UTF-8 text. */
    fun decrypt(payload: String, key: ByteArray): String {
        val data = Base64.decode(payload, Base64.DEFAULT)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The first 12 bytes are the IV and the tag is 128 bits, so a payload under 28 bytes
        // cannot decrypt.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, data, 0, 12))
        // doFinal throws on a tag mismatch, so a wrong key or altered data never yields text.
        return String(cipher.doFinal(data, 12, data.size - 12), Charsets.UTF_8)
    }
}
