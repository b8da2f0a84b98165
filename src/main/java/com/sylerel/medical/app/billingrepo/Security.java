package com.sylerel.medical.app.billingrepo;

import android.text.TextUtils;
import android.util.Base64;

import com.sylerel.medical.app.utils.ExceptionUtils;
import com.sylerel.medical.app.utils.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Security-related methods for verifying the signatures of purchases
 * against the application's public key.
 */

public class Security
{
   private static final String TAG = "IABUtil/Security";

   private static final String KEY_FACTORY_ALGORITHM = "RSA";
   private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

   private static final String BASE_64_ENCODED_PUBLIC_KEY =
         "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlDIZPp7J1setwlb/AtQx8zGCY9Lj5BQL+U8YUvJFvcc/x+to5PZWHCZ0WlTXhlshqy8xsrkC+CfWrktehiz54fHFp+3uQ0zXawFf5vn6MMwXhVZLGbVuA+khZveZNixElzrhd5BvLPaoUdPtk/d4cmB/IN+VLW2d4wuesDhUn0F79g5IeAx0cfuE1YUQ5xO2UjHx4Ri47+v0Mn2HbdL16tiGXzLbxuEa5rheudmBDfBHkSJ6iB8cYTgO9O6xT3jDl3IjlZHteCu+DBFlRjhWaHWs0OgNyOPQAChh4DjLO1sSweqOgYug/UQHBtL/4KK3GAzOK24RdgvDpCikzXcMhQIDAQAB";


   /**
    * Generates a PublicKey instance from the Base64-encoded public key
    * of the application.
    *
    * @throws IOException if the key specification is invalid
    */
   private static PublicKey generatePublicKey()
         throws IOException
   {
      // Every failure here ends the purchase check: a missing algorithm is rethrown unchecked, a
      // malformed key becomes an IOException for the caller.
      try
      {
         // Flag 0 is Base64.DEFAULT; a malformed key string throws IllegalArgumentException, which
         // is not caught here.
         byte[] l_decodedKey = Base64.decode(BASE_64_ENCODED_PUBLIC_KEY, 0);
         KeyFactory l_keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
         // The key must be DER-encoded X.509 SubjectPublicKeyInfo, which is what the Base64
         // constant decodes to.
         return l_keyFactory.generatePublic(new X509EncodedKeySpec(l_decodedKey));
      }
      catch (NoSuchAlgorithmException a_noSuchAlgorithm)
      {
         throw new RuntimeException(a_noSuchAlgorithm);
      }
      catch (InvalidKeySpecException a_invalidKeySpec)
      {
         String l_errorMessage = "Invalid key specification: " + ExceptionUtils.getMessage(a_invalidKeySpec);
         // The message is captured in a final local so the lambda can use it and the thrown
         // exception carries the same text.
         Log.w(TAG, () -> l_errorMessage);
         throw new IOException(l_errorMessage);
      }
   }

   /**
    * Verifies that the signature from the server matches the computed
    * signature on the data.  Returns true if the data is correctly signed.
    *
    * @param a_publicKey    public key associated with the developer account
    * @param a_signedData   signed data from server
    * @param a_signature    server signature
    * @return true if the data and signature match
    */
   private static Boolean verify(PublicKey a_publicKey, String a_signedData, String a_signature)
   {
      Signature l_signatureAlgorithm;
      byte[] l_signature;
      try
      {
         // A bad signature string is treated as a failed check, not an error, so a corrupt
         // signature never throws out of verifyPurchase.
         l_signature = Base64.decode(a_signature, 0);
      }
      catch (IllegalArgumentException a_illegalArgument)
      {
         Log.w(TAG, () -> "Base64 decoding failed.");
         return false;
      }
      try
      {
         l_signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
         l_signatureAlgorithm.initVerify(a_publicKey);
         // getBytes() uses the platform default charset, so the bytes must match those that were
         // signed; non-ASCII data signed in another encoding would fail.
         l_signatureAlgorithm.update(a_signedData.getBytes());
         // A false result means the data was altered or signed with another key; both are reported
         // the same way.
         if (!l_signatureAlgorithm.verify(l_signature))
         {
            Log.w(TAG, () -> "Signature verification failed...");
            return false;
         }
         return true;
      }
      catch (NoSuchAlgorithmException a_noSuchAlgorithm)
      {
         // SHA1withRSA is expected on every platform, so its absence is treated as a programming
         // error, not a failed purchase.
         throw new RuntimeException(a_noSuchAlgorithm);
      }
      catch (InvalidKeyException a_invalidKey)
      {
         Log.w(TAG, () -> "Invalid key specification.");
      }
      catch (SignatureException a_signatureException)
      {
         Log.w(TAG, () -> "Signature exception.");
      }
      // Reached only after an InvalidKeyException or SignatureException, which count as a failed
      // verification.
      return false;
   }

   /**
    * Verifies that the data was signed with the given signature.
    * @param a_signedData the signed string (signed, not encrypted)
    * @param a_signature the signature for the data, signed with the private key
    * @return true if the data and signature match, false if either is empty or they do not match
    * @throws IOException if the key specification is invalid
    */
   public static Boolean verifyPurchase(String a_signedData, String a_signature)
         throws IOException
   {
      // TextUtils.isEmpty is true for both null and "", so neither input is passed on to decoding
      // or verification.
      if (TextUtils.isEmpty(a_signedData) || TextUtils.isEmpty(a_signature))
      {
         Log.w(TAG, () -> "Purchase verification failed: missing data.");
         return false;
      }
      // The key is rebuilt on every call; it is not cached between verifications.
      PublicKey l_key = generatePublicKey();
      return verify(l_key, a_signedData, a_signature);
   }
}
