/*
 * Requests Android runtime permissions and reports the outcome as an Observable<Boolean>. Each
 * request call gets a new request code. If the permissions are already held it emits true at once;
 * otherwise it stores a BehaviorSubject under that code and asks the system. The activity must
 * forward its permission result to handleResponse, which emits the answer and forgets the code,
 * and canHandle tells whether a code is still pending.
 */
package com.fendavio.utils;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class RxPermissions {
    /**
     * Pending subjects keyed by request code. An entry exists only between requestPermissions and
     * the matching handleResponse.
     */
    private final SparseArray<BehaviorSubject<Boolean>> mSubjects = new SparseArray<>();
    private final FragmentActivity mActivity;
    private int mLastRequest = 0;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public boolean isGranted(final String permission) {
        return ContextCompat.checkSelfPermission(mActivity.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission. An empty array counts as granted.
     */
    public boolean areGranted(final String[] permissions) {
        boolean res = true;
        for (final String p : permissions) {
            res = isGranted(p);
            if (!res) {
                break;
            }
        }
        return res;
    }

    public boolean isRationaleNeeded(final String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
    }

    public Observable<Boolean> request(final String permission) {
        return request(new String[]{permission});
    }

    public Observable<Boolean> request(final String[] permissions) {
        // A BehaviorSubject replays its last value, so a caller that subscribes after the
        // immediate true still receives it.
        final BehaviorSubject<Boolean> subj = BehaviorSubject.create();
        final int req = ++mLastRequest;
        if (areGranted(permissions)) {
            subj.onNext(true);
        } else {
            mSubjects.put(req, subj);
            ActivityCompat.requestPermissions(mActivity, permissions, req);
        }
        return subj;
    }

    public void handleResponse(final int mRequestCode, final String[] mPermissions, final int[] result) {
        BehaviorSubject<Boolean> subj = mSubjects.get(mRequestCode);
        if (subj != null) {
            boolean res = result.length > 0;
            // Emits true only if result is non-empty and every entry is granted. The subject is never completed.
            for (final int r : result) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    res = false;
                    break;
                }
            }
            subj.onNext(res);
            // Removing the entry makes a repeated result for the same code a no-op and makes
            // canHandle return false.
            mSubjects.remove(mRequestCode);
        }
    }

    public boolean canHandle(final int requestCode) {
        return mSubjects.indexOfKey(requestCode) >= 0;
    }
}
