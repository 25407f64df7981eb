// Stand-in for RxPermissions 0.10.x (com.github.tbruyelle:rxpermissions, JitPack-only, not served
// here). Permissions already granted (ContextCompat.checkSelfPermission) answer at once; otherwise
// a headless fragment asks the system and the answer is emitted when the user responds.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        activity = fragment.requireActivity();
        fragmentManager = fragment.getChildFragmentManager();
    }

    /** Emits one Permission: granted if all are granted, rationale if any needs one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        // Unlike the library, which throws IllegalArgumentException for an empty list and asks
        // only once subscribed, this stub grants an empty list and starts the system request
        // during this call.
        String name = TextUtils.join(", ", permissions);
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            return Observable.just(new Permission(name, true, false));
        }
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<Permission> subject = PublishSubject.create();
        // A second call replaces a pending subject, so the earlier Observable never emits; the
        // library shares pending requests per permission.
        fragment.subject = subject;
        fragment.name = name;
        fragment.requestPermissions(permissions, 42);
        return subject;
    }

    public static class RequestFragment extends Fragment {
        PublishSubject<Permission> subject;
        String name;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length == permissions.length;
            boolean rationale = false;
            for (int i = 0; i < grantResults.length; i++) {
                granted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
                rationale |= grantResults[i] != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permissions[i]);
            }
            if (subject != null) {
                subject.onNext(new Permission(name, granted, rationale));
                subject.onComplete();
                subject = null;
            }
        }
    }
}
