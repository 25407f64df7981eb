// Stand-in for nice-spinner (org.angmarch.views, JitPack-only, not served here): told which entry
// the user picked.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
