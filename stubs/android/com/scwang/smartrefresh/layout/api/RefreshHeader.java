// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, jcenter-only, not served here):
// the view shown above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshHeader {
    @NonNull
    View getView();
}
