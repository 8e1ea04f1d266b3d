package com.quadevan.myapplication.activity

import android.content.Context
import android.content.pm.PackageManager

import java.security.MessageDigest

/**
 * Compares the SHA-1 of the app's signing certificate, written as colon-separated upper-case hex
 * pairs, with the one expected.
 */
class SignCheck(private val context: Context, private val expected: String) {

    fun check(): Boolean {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val signatures = info.signatures
            if (signatures.isNullOrEmpty()) return false
            val digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray())
            digest.joinToString(":") { String.format("%02X", it) } == expected
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
