/*
 * Wraps a stored media record for display, with a caption made of its name, a line break, then its
 * creation time in parentheses in company format.
 */
package com.fendavio.app.nextgen.uimodel;

import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.utils.DateUtils;

public class PhotoMediaItem extends MediaItem {

    private RealmMedia realmMedia;

    public PhotoMediaItem(RealmMedia realmMedia) {
        super(String.format("%s\n(%s)", realmMedia.getName(), DateUtils.formatAsCompanyDayMonthYearHMS(realmMedia.getCreated())));
        this.realmMedia = realmMedia;
    }

    public RealmMedia getRealmMedia() {
        return realmMedia;
    }
}
