/*
 * Hashes a string with MD5 and returns it as 32 lowercase hex digits.
 */
package com.eltetix.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

  public static String stringToMD5(String plainText) {
    byte[] secretBytes = null;
    try {
      secretBytes = MessageDigest.getInstance("MD5").digest(plainText.getBytes());
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("没有md5这个算法！");
    }
    // BigInteger drops leading zeros, so a digest whose first byte is 0x0f gives 31 digits and
    // gets one zero prepended.
    String md5code = new BigInteger(1, secretBytes).toString(16);// 16进制数字
    // 如果生成数字未满32位，需要前面补0
    while (md5code.length() < 32) {
      md5code = "0" + md5code;
    }
    return md5code;
  }

}
