/*
 * Names the personal, identity-document, tax, insurance, contact and payment fields an employee
 * record can hold, each as a separate constant; nothing here ties a field to its input type.
 */
package com.fendavio.infrastructure.protocol

enum class EmployeeField {
    GIVEN_NAME,
    MIDDLE_NAME,
    FAMILY_NAME,
    DATE_OF_BIRTH,
    BIRTH_PLACE,
    DOC_TYPE,
    ID_SERIAL,
    ID_ISSUED_BY,
    ID_ISSUED,
    ID_SUBDIVISION_ZONE,
    CITIZENSHIP,
    TAX_PAYER_NUMBER,
    INSURANCE_NUMBER,
    ID_REGISTRATION_PERMANENT,
    PERSONAL_PHONE,
    CARD_HOLDER_NAME,
    ACCOUNT_NUMBER,
    BIC,
    CARD_NUMBER,
    CARD_EXPIRATION_DATE,
    QIWI_WALLET
}
