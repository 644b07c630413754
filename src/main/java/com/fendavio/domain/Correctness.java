/*
 * The possible grading outcomes for an answer, including empty and unknown states.
 */
package com.fendavio.domain;

public enum Correctness {
    EMPTY,
    EMPTY_CORRECT,
    UNKNOWN,
    CORRECT,
    INCORRECT
}
