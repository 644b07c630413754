/*
 * Holds one payout period from the server. Its start and end are DateMsk instants, and the accrued
 * total, the deductions and the net pay are BigDecimal, so the amounts keep exact decimal digits.
 */
package com.fendavio.infrastructure.protocol;

import java.math.BigDecimal;

/**
 * One payout period of the employee: accrued total, deductions and the net sum paid.
 */
public class PayoutDTO {

    private Long id;
    private DateMsk periodStart;
    private DateMsk periodEnd;
    /**
     * No relation between the three amounts is checked here.
     */
    private BigDecimal totalAmount;
    private BigDecimal deductions;
    private BigDecimal netPay;

    public Long getId() {
        return id;
    }

    public DateMsk getPeriodStart() {
        return periodStart;
    }

    public DateMsk getPeriodEnd() {
        return periodEnd;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getDeductions() {
        return deductions;
    }

    public BigDecimal getNetPay() {
        return netPay;
    }
}
