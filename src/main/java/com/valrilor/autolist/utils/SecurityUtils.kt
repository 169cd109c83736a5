package com.valrilor.autolist.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SecurityUtils {
  private fun printableHexString(data: ByteArray): String {
    val sb = StringBuilder()
    for (b in data) {
      // Masking with 0xff keeps negative bytes to two digits, so -1 gives "ff". padStart turns
      // 0x0a into "0a".
      val hex = Integer.toHexString(b.toInt() and 0xff)
      sb.append(hex.padStart(2, '0'))
    }
    return sb.toString()
  }

  /**
   * Utility for SHA-512 hashing
   *
   * @param input Value to be hashed
   * @return SHA-512 hashed value
   */
  fun sha512(input: String): String {
    return try {
      val md = MessageDigest.getInstance("SHA-512")
      val messageDigest = md.digest(input.toByteArray())
      printableHexString(messageDigest)
    } catch (e: NoSuchAlgorithmException) {
      ""
    }
  }
}
