/*
 * Adds two SKU-level calls to the task view contract, each marked with SkipStrategy so that
 * neither is replayed to a view that attaches later.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.fendavio.realm.dbmodel.Sku;

public interface ReportSkuTaskView extends TaskVIew {
    @StateStrategyType(SkipStrategy.class)
    void updateAdapterItemBySKU(Sku sku);
    @StateStrategyType(SkipStrategy.class)
    void displayHotlineDialog(Sku sku);
}
