/*
 * Extends TaskInterface with callbacks to update a SKU's value within a task category and to open
 * a hotline dialog for a SKU.
 */
package com.fendavio.app.nextgen.adapters.taskAdapter;

import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.realm.dbmodel.Sku;

public interface ReportSKUTaskInterface extends TaskInterface {

    void updateSkuValue(Sku sku, String value, TaskCategory category);
    void displayHotlineDialog(Sku sku);
}
