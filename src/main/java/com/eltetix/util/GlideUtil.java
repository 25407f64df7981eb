/*
 * Supplies Glide request options that show a default avatar both while loading and on failure; the
 * two methods differ only in which drawable they use, and each call returns a new options object.
 */
package com.eltetix.util;

import com.bumptech.glide.request.RequestOptions;
import com.eltetix.R;

public class GlideUtil {

  public static RequestOptions getOptions () {
    RequestOptions requestOptions = new RequestOptions();
    requestOptions.error(R.drawable.icon_default_avator);
    requestOptions.placeholder(R.drawable.icon_default_avator);
    return requestOptions;
  }

  public static RequestOptions getOptions2 () {
    RequestOptions requestOptions = new RequestOptions();
    requestOptions.error(R.drawable.default_avator_list);
    requestOptions.placeholder(R.drawable.default_avator_list);
    return requestOptions;
  }
}
