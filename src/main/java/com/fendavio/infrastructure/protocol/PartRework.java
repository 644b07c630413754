/*
 * Fixed set of four rework part identifiers; declaration order sets their ordinals.
 */
package com.fendavio.infrastructure.protocol;

public enum PartRework {

    dataPOS, dataOfReport, media, dataOfSKU

}
