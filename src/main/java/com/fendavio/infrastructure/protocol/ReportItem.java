/*
 * Holds the values entered for one ServerSku in a report row as strings, along with a rework mark
 * and comment and custom values. Lombok generates every getter but adds setters only where
 * annotated; face, price, stock availability, its type, warehouse and ordered get hand-written
 * setters instead. The isX methods only tell whether a value was set at all.
 */
package com.fendavio.infrastructure.protocol;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
public class ReportItem {

    @Getter
    @Setter
    private ServerSku sku;

    //Ячейка
    @Getter
    @Setter
    private String zone;

    //Фейсинги
    @Getter
    private String face;

    //Цена
    @Getter
    private String price;

    //Есть в наличии
    @Getter
    private String stockAvaliability;

    /**
     * Lombok derives getStockAvailibilityType from this spelling, and getStockAvailabilityType
     * below returns the same field under the other spelling.
     */
    @Getter
    private DataType stockAvailibilityType;

    //На складе
    @Getter
    private String warehouse;

    //Заказал
    @Getter
    private String ordered;

    @Getter
    @Setter
    private String specialPrice;

    @Getter
    @Setter
    private String hotline;

    //Отметка о доработке
    @Getter
    @Setter
    private Boolean rework;

    //Комментарий к доработке
    @Getter
    @Setter
    private String reworkComment;

    @Getter
    @Setter
    private List<CustomValue> customValues;

    public ReportItem(ServerSku sku) {
        this.sku = sku;
    }

    public DataType getStockAvailabilityType() {
        return stockAvailibilityType;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStockAvaliability(String stockAvaliability) {
        this.stockAvaliability = stockAvaliability;
    }

    public void setStockAvailibilityType(DataType stockAvailibilityType) {
        this.stockAvailibilityType = stockAvailibilityType;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public void setOrdered(String ordered) {
        this.ordered = ordered;
    }

    /**
     * Presence means non-null only, so an empty string still counts as set.
     */
    public boolean isFace() {
        return face != null;
    }

    public boolean isPrice() {
        return price != null;
    }

    public boolean isStockAvailability() {
        return stockAvaliability != null;
    }

    public boolean isWarehouse() {
        return warehouse != null;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, quoted for the string fields, for example
        // price='null'.
        return "ReportItem{sku=" + sku + ", zone='" + zone + "', face='" + face + "', price='" + price
                + "', stockAvaliability='" + stockAvaliability + "', warehouse='" + warehouse + "', ordered='" + ordered
                + "', specialPrice='" + specialPrice + "', hotline='" + hotline + "', rework=" + rework
                + ", reworkComment='" + reworkComment + "', customValues=" + customValues + ", stockAvailibilityType="
                + stockAvailibilityType + "}";
    }
}
