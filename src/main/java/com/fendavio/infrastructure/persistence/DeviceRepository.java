package com.fendavio.infrastructure.persistence;

import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The mobile device local repository.
 * Provides the wrapped methods the device local persistence.
 */
public class DeviceRepository {

    private final TelephonyManager mTelephonyManager;

    public DeviceRepository(TelephonyManager mTelephonyManager) {
        this.mTelephonyManager = mTelephonyManager;
    }

    /**
     * Prefixes the platform release string with "SYS: ", so release "X" yields "SYS: X"; no model
     * or build data goes in.
     */
    public String getSysInfo() {
        return "SYS: " + Build.VERSION.RELEASE;
    }
}
