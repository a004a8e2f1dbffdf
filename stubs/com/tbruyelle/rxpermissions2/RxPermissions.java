// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry here serves; written from the app's calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Asks for runtime permissions through the activity (the fragment's activity) and reports the answer as an Observable. */
public class RxPermissions {
    private static final AtomicInteger REQUEST_KEYS = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * On subscribe, emits once whether every permission is granted, then completes: at once when
     * they already are, else after the user answers the system request.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                FragmentActivity host = activity != null ? activity : fragment.requireActivity();
                // With no permissions given, allGranted is true and this emits true, while
                // RxPermissions itself throws IllegalArgumentException for an empty request.
                if (allGranted(host, permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<String[]> request = host.getActivityResultRegistry().register(
                        "rxpermissions#" + REQUEST_KEYS.getAndIncrement(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher[0].unregister();
                                emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                                emitter.onComplete();
                            }
                        });
                launcher[0] = request;
                request.launch(permissions);
            }
        });
    }

    private static boolean allGranted(FragmentActivity host, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
