/*
 * Pairs a SKU and code with a title passed to ReportHotline.
 */
package com.fendavio.app.nextgen.uimodel

import com.fendavio.realm.dbmodel.Sku

class ReportSkuTanderHotline(val sku: Sku, val code: String, title: String) : ReportHotline(title)
