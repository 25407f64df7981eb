// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, jcenter-only, not served here):
// the view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public interface RefreshFooter {
    @NonNull
    View getView();

    void setPrimaryColors(@ColorInt int... colors);
}
