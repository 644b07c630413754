package com.seltabex.smartmerchcameracore

/**
 * How well the device is held for a shelf photo: wrong blocks the capture, bad and good allow it
 * (the capture button and the level line show which).
 */
enum class PositionStatus {
    PositionWrong,
    PositionBad,
    PositionGood
}
