/*
 * Callbacks that the report task sections call to save a value, open the hotline dialog, take a
 * photo or check a SKU's completion.
 */
package com.fendavio.app.nextgen.adapters.taskAdapter;

import com.fendavio.realm.dbmodel.ReportValue;

import io.realm.RealmResults;

public interface ReportTaskInterface extends TaskInterface {
    void updateReportTaskValue(ReportValue rv, String val);
    void displayHotlineDialog(ReportValue rv);
    void makePhoto(ReportValue rv);
    boolean isAllTasksCompletedForSku(RealmResults<ReportValue> skuRvValues);
}
