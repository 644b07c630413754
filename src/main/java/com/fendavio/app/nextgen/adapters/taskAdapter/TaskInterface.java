package com.fendavio.app.nextgen.adapters.taskAdapter;

import com.fendavio.app.nextgen.uimodel.BarCode;
import com.fendavio.app.nextgen.uimodel.Planogram;

/**
 * Callbacks that display the barcode or planogram of a single SKU.
 */
public interface TaskInterface {

    /**
     * Display barcode alert with current barcode for SKU
     * @param barCode BarCode - alert Item
     */
    void displayBarcode(BarCode barCode);

    /**
     * Display planogram pop up dialog.
     @param planogram Planogram - current planogram
     */
    void displayPlanogram(Planogram planogram);
}
