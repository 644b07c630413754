/*
 * Gives the service tasks screen direct handles on its root, category spinner, completed-tasks
 * text and tasks list, so the screen can bind them without looking views up.
 */
package unnamed;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of report_tasks_fragment, the service tasks screen.
 */
public final class ReportTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Spinner categorySpinner;
    @NonNull
    public final TextView completedTasks;
    @NonNull
    public final RecyclerView tasksList;

    public ReportTaskBinding(@NonNull ConstraintLayout root, @NonNull Spinner categorySpinner, @NonNull TextView completedTasks, @NonNull RecyclerView tasksList) {
        this.root = root;
        this.categorySpinner = categorySpinner;
        this.completedTasks = completedTasks;
        this.tasksList = tasksList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
