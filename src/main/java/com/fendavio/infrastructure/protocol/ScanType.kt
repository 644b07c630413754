/*
 * Lists nine scan kinds. Reordering the constants changes their ordinals, and renaming one changes
 * its name string.
 */
package com.fendavio.infrastructure.protocol

enum class ScanType {
    Photo,
    Passport,
    MedicalRecord,
    MigrationCard,
    WorkPermission,
    Other,
    Patent,
    RefugeeCard,
    BankCard,
}
