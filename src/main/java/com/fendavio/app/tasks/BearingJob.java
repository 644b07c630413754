/*
 * Uploads one Bearing through ProtocolService and reports the outcome to LocationService. The
 * upload starts as soon as the job is constructed. A ConflictException counts as a successful
 * upload, and any other error is reported as a failure. Jobs are equal when they were built for
 * the same bearing id.
 */
package com.fendavio.app.tasks;

import android.util.Log;

import com.fendavio.domain.services.LocationService;
import com.fendavio.domain.services.ProtocolService;
import com.fendavio.infrastructure.protocol.Bearing;
import com.fendavio.utils.errors.ConflictException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class BearingJob {

    private static final String TAG = "BearingJob";
    private Bearing mBearing;
    /**
     * Captured once at construction, so equals and hashCode stay stable even if the bearing's id
     * changes later.
     */
    private Long mBearingId;
    private ProtocolService mProtocolService;
    private LocationService mLocationService;
    private Disposable mUploader;


    public BearingJob(Bearing bearing, LocationService locationService, ProtocolService protocolService) {
        mBearing = bearing;
        mBearingId = mBearing.getId();
        mLocationService = locationService;
        mProtocolService = protocolService;
        run();
    }

    private void run() {
        Log.d(TAG, "Bearing job started: " + mBearing.toString());
        // The subscription is stored so destroy can dispose it. Because run is called from the
        // constructor, mUploader is set before the constructor returns.
        mUploader = mProtocolService.createBearing(mBearing)
                .onErrorResumeNext(t -> {
                    // A conflict substitutes the local bearing as the result, so finish(true)
                    // runs. Every other error becomes a plain Exception and leads to
                    // finish(false).
                    if (t instanceof ConflictException) {
                        return Observable.just(mBearing);
                    }
                    return Observable.error(new Exception());
                })
                .subscribe(b -> finish(true), t -> finish(false));
    }

    private void finish(boolean uploaded) {
        Log.d(TAG, "Bearing job finished: " + mBearing.getId());
        // Passes this job so LocationService can match the finished upload to it, for example via
        // equals on the bearing id.
        mLocationService.finishUploadBearing(mBearing, this, uploaded);
    }

    public void destroy() {
        if (!mUploader.isDisposed()) {
            mUploader.dispose();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BearingJob)) {
            return false;
        }
        BearingJob bearingJob = (BearingJob) other;
        return mBearingId != null ? mBearingId.equals(bearingJob.mBearingId) : bearingJob.mBearingId == null;
    }

    @Override
    public int hashCode() {
        return mBearingId != null ? mBearingId.hashCode() : 0;
    }
}
