/*
 * Holds a named barcode string, picks a ZXing format from its length, and travels between Android
 * components as a Parcelable.
 */
package com.fendavio.app.nextgen.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.zxing.BarcodeFormat

data class BarCode(val name: String, val barCode: String) : Parcelable {
    /**
     * Length alone decides the format: 8 characters give EAN_8, 12 give UPC_A, 13 give EAN_13, and
     * any other length, such as 10, falls back to CODE_128.
     */
    val format: BarcodeFormat = when (barCode.length) {
        8 -> BarcodeFormat.EAN_8
        12 -> BarcodeFormat.UPC_A
        13 -> BarcodeFormat.EAN_13
        else -> BarcodeFormat.CODE_128
    }

    /**
     * Reads name and then barCode, the order writeToParcel writes them; format is recomputed, not
     * parcelled.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        barCode = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(barCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BarCode> {
        override fun createFromParcel(parcel: Parcel): BarCode = BarCode(parcel)
        override fun newArray(size: Int): Array<BarCode?> = arrayOfNulls(size)
    }
}
