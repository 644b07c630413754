package com.fendavio.app.nextgen.uimodel

import com.fendavio.realm.dbmodel.Sku

/**
 * A hotline option for a report's SKU; it is the chosen one when it equals the SKU's hotline.
 */
class ReportSkuHotline(val sku: Sku, title: String) : ReportHotline(title)
