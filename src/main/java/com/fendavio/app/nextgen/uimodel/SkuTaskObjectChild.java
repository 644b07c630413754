package com.fendavio.app.nextgen.uimodel;

import io.realm.w2_2;

/**
 * Pairs a SKU name with its task list. Neither field is checked for null, and both can be
 * replaced.
 */
public class SkuTaskObjectChild {
    private String skuName;
    private w2_2 tasksList;

    public SkuTaskObjectChild(String skuName, w2_2 tasksList) {
        this.skuName = skuName;
        this.tasksList = tasksList;
    }

    public String getSkuName() {
        return skuName;
    }

    public w2_2 getTasksList() {return tasksList;}

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setTasksList(w2_2 tasksList) {
        this.tasksList = tasksList;
    }

}
