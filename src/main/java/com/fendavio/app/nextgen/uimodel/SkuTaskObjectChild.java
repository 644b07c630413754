/*
 * Pairs one SKU name with the report values listed under it, keeping the live RealmList it was
 * given rather than a copy; both fields stay replaceable through setters.
 */
package com.fendavio.app.nextgen.uimodel;

import com.fendavio.realm.dbmodel.ReportValue;

import io.realm.RealmList;

public class SkuTaskObjectChild {
    private String skuName;
    private RealmList<ReportValue> tasksList;

    public SkuTaskObjectChild(String skuName, RealmList<ReportValue> tasksList) {
        this.skuName = skuName;
        this.tasksList = tasksList;
    }

    public String getSkuName() {
        return skuName;
    }

    public RealmList<ReportValue> getTasksList() {return tasksList;}

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setTasksList(RealmList<ReportValue> tasksList) {
        this.tasksList = tasksList;
    }

}
