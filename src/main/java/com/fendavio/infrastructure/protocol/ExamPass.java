/*
 * Read-only result of an exam attempt: pass flag, answer percentage and wrongly answered
 * questions. The list getter returns the stored reference, not a copy.
 */
package com.fendavio.infrastructure.protocol;

import java.util.List;

public class ExamPass {

    private Long id;
    private List<String> incorrectQuestions;
    private boolean passed;
    private double percentOfAnswer;

    public Long getId() {
        return id;
    }

    public List<String> getIncorrectQuestions() {
        return incorrectQuestions;
    }

    public double getPercentOfAnswer() {
        return percentOfAnswer;
    }

    public boolean isPassed() {
        return passed;
    }
}
