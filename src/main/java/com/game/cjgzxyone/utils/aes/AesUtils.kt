/*
 * Encrypts text with AES in CBC mode with PKCS5 padding under the built-in key and the caller's
 * IV, and returns Base64; encrypt only forwards to aesEncrypt.
 */
package com.game.cjgzxyone.utils.aes

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES 加密（AES/CBC/PKCS5Padding，结果为 Base64），请求体中的敏感数据用它加密后再提交
 */
object AesUtils {

    /** 偏移量（16 字节） */
    const val VIPARA = "0102030405060708"

    /** 密钥（16 字节，AES-128），服务端用同一密钥解密 */
    private const val KEY = "cjgzxyone2024key"

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /**
     * 加密
     * @param content 明文
     * @param iv 偏移量，16 字节
     * @return Base64 密文
     */
    @JvmStatic
    fun aesEncrypt(content: String, iv: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV must be exactly 16 bytes once UTF-8 encoded, or init throws; each call gets its
        // own Cipher, so callers on different threads share no cipher state.
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
        )
        val encrypted = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
        // NO_WRAP keeps the Base64 on one line with no inserted line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    /** 同 aesEncrypt */
    @JvmStatic
    fun encrypt(content: String, iv: String): String = aesEncrypt(content, iv)
}
