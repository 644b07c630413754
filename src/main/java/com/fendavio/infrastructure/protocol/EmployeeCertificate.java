/*
 * Read-only view of a certificate held over a start-to-end date range, identified by a Long id
 * that may be null.
 */
package com.fendavio.infrastructure.protocol;

public class EmployeeCertificate {

    private Certificate certificate;
    private DateMsk endDate;
    private Long id;
    private DateMsk startDate;

    public Certificate getCertificate() {
        return certificate;
    }

    public DateMsk getEndDate() {
        return endDate;
    }

    public Long getId() {
        return id;
    }

    public DateMsk getStartDate() {
        return startDate;
    }
}
