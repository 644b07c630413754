package com.fendavio.infrastructure.protocol;

/**
 * The payroll of the current month (GET /json/2.0/payrolls/{year}/{month}/current). No caller
 * reads its fields yet.
 */
public class CurrentPayments {
}
