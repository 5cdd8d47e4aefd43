/*
 * Encrypts and decrypts strings with a Tink AEAD whose binary keyset is embedded as Base64 and
 * masked by XOR with the bytes of xKey. Each call rebuilds the primitive the same way: register
 * Tink, decode the embedded bytes, XOR them with xKey, read them as a cleartext keyset and get the
 * Aead. Ciphertext moves as Base64 text, so decrypt accepts only output of encrypt made with the
 * same xKey.
 */
package com.quamelia.evritix.util

import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.BinaryKeysetReader
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.config.TinkConfig

class ConfigUtil {
    companion object {
        /**
         * Passed to both encrypt and decrypt, so a ciphertext only authenticates when decrypted
         * with the same associated data it was sealed with.
         */
        val ASSOCIATED_DATA: ByteArray = byteArrayOf()

        fun decrypt(cipherText: String?, xKey: String?): String {
            TinkConfig.register()
            val keysetHandleBase64: String =
                "a7ORqq9xZjwneWleWRcfF1oPQl4EAkgPHxsHRk5eDkFKAQAVGA0DUhEXXRoAXAABQ1pNL0gdKBEZI0hIcXw3fqRs+ieu/wrqlPbEPVfT1ZR7bz1vd6/IrO0yQ28="
            val keysetHandleRaw: ByteArray = Base64.decode(keysetHandleBase64, Base64.DEFAULT)
            val key: ByteArray = xKey?.toByteArray() ?: byteArrayOf()
            val keysetHandle: KeysetHandle =
                CleartextKeysetHandle.read(BinaryKeysetReader.withBytes(xorCipher(keysetHandleRaw, key)))
            val aead: Aead = keysetHandle.getPrimitive(Aead::class.java)
            return String(
                aead.decrypt(Base64.decode(cipherText, Base64.DEFAULT), ASSOCIATED_DATA)
            )
        }

        fun encrypt(plaintext: String?, xKey: String?): String {
            TinkConfig.register()
            val keysetHandleBase64: String =
                "a7ORqq9xZjwneWleWRcfF1oPQl4EAkgPHxsHRk5eDkFKAQAVGA0DUhEXXRoAXAABQ1pNL0gdKBEZI0hIcXw3fqRs+ieu/wrqlPbEPVfT1ZR7bz1vd6/IrO0yQ28="
            val keysetHandleRaw: ByteArray = Base64.decode(keysetHandleBase64, Base64.DEFAULT)
            val key: ByteArray = xKey?.toByteArray() ?: byteArrayOf()
            val keysetHandle: KeysetHandle =
                CleartextKeysetHandle.read(BinaryKeysetReader.withBytes(xorCipher(keysetHandleRaw, key)))
            val aead: Aead = keysetHandle.getPrimitive(Aead::class.java)
            return Base64.encodeToString(aead.encrypt(plaintext?.toByteArray(), ASSOCIATED_DATA), Base64.DEFAULT)
        }

        private fun xorCipher(plainText: ByteArray, key: ByteArray): ByteArray {
            val cipherText: ByteArray = ByteArray(plainText.size)
            for (i in plainText.indices) {
                // The key repeats cyclically: with a 3-byte key, the input byte at index 3 is
                // XORed with key index 0 (3 % 3 = 0).
                cipherText[i] = (plainText[i].toInt().xor(key[i % key.size].toInt())).toByte()
            }
            return cipherText
        }
    }
}
