/*
 * Text watcher that carries a TaskCategory and passes each single-argument onTextChanged from
 * AdapterTextWatcher on to the abstract two-argument onTextChanged with that category, so a
 * subclass knows which field changed. With the no-argument constructor the category stays null
 * until setTaskCategory is called.
 */
package com.fendavio.app.nextgen.adapters.taskAdapter;

import com.fendavio.app.nextgen.helpers.AdapterTextWatcher;
import com.fendavio.infrastructure.protocol.TaskCategory;

public abstract class ReportTaskTextWatcher extends AdapterTextWatcher {

    // TaskCategory for notify that field changed
    private TaskCategory taskCategory;

    /**
     * Category has to be assigned afterwards with {@link #setTaskCategory(TaskCategory)}
     */
    ReportTaskTextWatcher() {}

    public ReportTaskTextWatcher(TaskCategory taskCategory) {
        this.taskCategory = taskCategory;
    }

    void setTaskCategory(TaskCategory taskCategory) {
        this.taskCategory = taskCategory;
    }

    @Override
    public void onTextChanged(String value) {
        onTextChanged(value, taskCategory);
    }

    public abstract void onTextChanged(String value, TaskCategory taskCategory);
}
