/*
 * Groups a category name with a map from each SKU to its report values, as the parent level over
 * per-SKU data.
 */
package com.fendavio.app.nextgen.uimodel;

import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuTaskObjectParent {
    private String categoryName;
    private Map<Sku, RealmList<ReportValue>> skuMap;

    public SkuTaskObjectParent(String categoryName, Map<Sku, RealmList<ReportValue>> skuMap) {
        this.categoryName = categoryName;
        this.skuMap = skuMap;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns a new list of the map's keys, so changing the list leaves the map untouched; element
     * order follows the map's own iteration order.
     */
    public List<Sku> getSkuList() {
        return new ArrayList<>(skuMap.keySet());
    }

    /**
     * Unlike getSkuList, this hands out the stored map itself, so changes made through it show up
     * here.
     */
    public Map<Sku, RealmList<ReportValue>> getSkuMap() {
        return skuMap;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSkuMap(Map<Sku, RealmList<ReportValue>> skuMap) {
        this.skuMap = skuMap;
    }
}
