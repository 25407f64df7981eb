/*
 * Reads a whole asset file into one string.
 */
package com.eltetix.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
  /**
   * Lines are joined without their line breaks; if the asset can't be opened or read, whatever was
   * gathered so far is returned, possibly empty.
   */
  public String getJson(Context context, String fileName) {//将json数据变成字符串
    StringBuilder sb = new StringBuilder();

    try {
      AssetManager am = context.getAssets();
      BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)));
      String line;
      while ((line = br.readLine()) != null) {
        sb.append(line);
      }
    }
    catch (IOException e) {
      e.printStackTrace();
    }

    return sb.toString();
  }
}
