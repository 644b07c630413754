package com.fendavio.app.nextgen.uimodel;

/**
 * The steps of a visit report that the report hub lists as chores: the overview (after) photos,
 * the before photos, the report info, the director's feedback sheet, the service tasks, the SKU
 * check and the SmartMerch visit.
 */
public enum ChoreType {
    OVERVIEW, BEFORE, INFO, DIRECTOR, TASKS, CHECK, SMART_MERCH
}
