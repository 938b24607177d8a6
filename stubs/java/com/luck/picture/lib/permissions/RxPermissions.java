// Stand-in for PictureSelector's RxPermissions (com.luck.picture.lib), which no registry serves here:
// this stand-in keeps its files in the app's own cache, which needs no permission, so every request
// answers granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPermissions {

    public RxPermissions(Activity activity) {
    }

    /** Emits true, then completes. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(Boolean.TRUE);
    }
}
