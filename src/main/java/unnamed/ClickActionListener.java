/*
 * Handles a view click according to the action code given at construction, first casting the
 * target object to the type that code expects. Codes 0 and 3 clear a text field or flip its
 * password masking, 1 runs a plain action, 2 saves hotline details in a database transaction, and
 * 4 and 5 start camera capture for a report. Any other code checks that every smart merch task has
 * photos, then wires a background upload stream and stores its subscription on the view model. If
 * the target's type does not match the code, the cast throws ClassCastException.
 */
package unnamed;

import android.os.SystemClock;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.ui.ReportMediaCatalogFragment;
import com.fendavio.app.nextgen.ui.ReportSmartMerchTasksFragment;
import com.fendavio.app.nextgen.uimodel.SmartMerchUploadStatus;
import com.fendavio.app.view.HotlineButton;
import com.fendavio.infrastructure.protocol.MediaCategory;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.SmartMerchTask;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class ClickActionListener implements View.OnClickListener
{
    /**
     * Object acted on; its runtime type must match the type that the chosen branch casts it to.
     */
    public final Object target;

    /**
     * Selects the branch in onClick; every value outside 0 to 5 falls to the upload branch.
     */
    public final int action;

    public ClickActionListener(int action, @NonNull Object target)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(@NonNull View view)
    {
        switch (action) {
            case 0:
            {
                final ClearableField field = (ClearableField) target;
                EditText editText = field.editText;

                if (editText != null) {
                    Editable text = editText.getText();

                    // If the clicked view holds focus, focus moves to the text field before its
                    // text is cleared.
                    if (view.hasFocus()) {
                        field.editText.requestFocus();
                    }

                    if (text != null) {
                        text.clear();
                    }

                    // Runs after the clear, so it sees the now empty text.
                    field.refresh();
                }

                break;
            }
            case 1:
            {
                final ActionTarget t = (ActionTarget) target;
                t.perform();

                break;
            }
            case 2:
            {
                final HotlineSubmitDialog dialog = (HotlineSubmitDialog) target;
                // String.valueOf on a null Editable yields the text "null", so the value passed on
                // is never a null reference.
                final String effectDetails = String.valueOf(
                        ((TextInputEditText) dialog.holder.inputField).getText());

                ((HotlineButton) dialog.holder.confirmBtn).setEnabled(false);
                ((HotlineButton) dialog.holder.confirmBtn).setChecked(true);

                // Casts the current value of the dialog's skuValue holder to the SKU string that
                // is stored with the details.
                final String skuValue = (String) dialog.skuValue.getValue();

                // The database instance is closed once the transaction has run
                try (DatabaseInstance database = DatabaseInstance.open()) {
                    // The action gets the repository, the SKU, the entered text and the constant
                    // 2. The dialog is dismissed only after the transaction returns, so an
                    // exception leaves it open with the confirm button disabled.
                    database.executeTransaction(
                            new RepositoryAction(dialog.repository, skuValue, effectDetails, 2));
                }

                dialog.dismiss();

                break;
            }
            case 3:
            {
                final PasswordToggle toggle = (PasswordToggle) target;
                TextView field = toggle.field;

                // Nothing happens when the toggle has no field.
                if (field != null) {
                    boolean isPasswordVisible;
                    int selectionEnd = field.getSelectionEnd();
                    TextView targetField = toggle.field;

                    // True when the field currently masks its text with
                    // PasswordTransformationMethod; the branch below then removes the mask, and
                    // otherwise it applies one.
                    isPasswordVisible = (
                            targetField != null &&
                                    targetField.getTransformationMethod() instanceof PasswordTransformationMethod
                    );

                    if (isPasswordVisible) {
                        field.setTransformationMethod(null);
                    } else {
                        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // Changing the transformation method can move the cursor, so the earlier end
                    // position is restored. getSelectionEnd returns -1 when there is no cursor,
                    // and then nothing is restored.
                    if (selectionEnd >= 0) {
                        toggle.field.setSelection(selectionEnd);
                    }

                    toggle.refresh();
                }

                break;
            }
            case 4:
            {
                SystemClock.elapsedRealtime();

                final ReportMediaCatalogFragment fragment = (ReportMediaCatalogFragment) target;
                final ReportPhotoManager photoManager = fragment.photoManager;
                final MainActivity activity = (MainActivity) fragment.getActivity();
                final MediaCategory display = MediaCategory.Display;
                final Report report = ((MediaCatalogViewModel) fragment.viewModel.getValue())
                        .report;

                String iconContentDescription = photoManager.context.getString(R.string.photo);
                String path = photoManager.newImageFilePath();

                // The request ties the capture to the report's GUID under the Display category,
                // with a fresh file path and a label taken from the photo string.
                photoManager.launchCameraCapture(activity, new CameraRequest(
                        report.getGuid(),
                        display,
                        path,
                        iconContentDescription
                ));

                break;
            }
            case 5:
            {
                // Same capture as case 4, but started from a hotline dialog: the photo manager
                // comes from its signalRepository field and the report from the dialog itself.
                final ReportHotlineDialogFragment dialog = (ReportHotlineDialogFragment) target;
                final ReportPhotoManager photoManager = dialog.signalRepository;
                final MainActivity activity = (MainActivity) dialog.requireActivity();
                final MediaCategory display = MediaCategory.Display;
                final Report report = dialog.report;
                // Here the label is the tsd_photo_name string formatted with the SKU's name,
                // instead of the plain photo string.
                final String iconContentDescription = dialog.getString(R.string.tsd_photo_name,
                        new Object[]{dialog.sku.getName()});
                final String path = photoManager.newImageFilePath();

                photoManager.launchCameraCapture(activity, new CameraRequest(
                        report.getGuid(),
                        display,
                        path,
                        iconContentDescription
                ));

                break;
            }
            default:
            {
                final ReportSmartMerchTasksFragment fragment = (ReportSmartMerchTasksFragment) target;
                final SmartMerchTasksViewModel vm = fragment.viewModel;

                // A missing view model ends the branch; throw null raises NullPointerException
                // even if the helper returns.
                if (vm == null) {
                    EdgeShape.throwUninitialized("vm");
                    throw null;
                }

                final String reportKey = vm.reportKey;
                final ReportPhotoManager photoManager = vm.photoManager;
                final Report report = vm.report;

                Iterator taskIterator;

                taskIterator = report.getSmartMerchTasks().iterator();

                // Every task needs at least one photo before the upload starts
                while (taskIterator.hasNext()) {
                    SmartMerchTask task = (SmartMerchTask) taskIterator.next();
                    File directory = photoManager.getImageDirectory(reportKey, String.valueOf(task.getTaskId()));
                    // listFiles returns null when the path is not a readable directory, and that
                    // counts the same as an empty directory.
                    File[] files = directory.listFiles();

                    if (files == null || files.length == 0) {
                        vm.uploadStatus.setValue(
                                new SmartMerchUploadStatus.Error(R.string.smart_merch_no_photos)
                        );
                        // The first task without photos sets the error status and returns, so no
                        // stream is built and vm.subscription keeps its old value.
                        return;
                    }
                }

                // A second pass maps each task's image directory to its task ID. LinkedHashMap
                // keeps the task order, and directories that compare equal collapse into one key
                // at their first position.
                LinkedHashMap directoryMap = new LinkedHashMap<>();

                taskIterator = report.getSmartMerchTasks().iterator();

                while (taskIterator.hasNext()) {
                    SmartMerchTask task = (SmartMerchTask) taskIterator.next();

                    directoryMap.put(
                            photoManager.getImageDirectory(reportKey, String.valueOf(task.getTaskId())),
                            task.getTaskId()
                    );
                }

                // The one-element array is read straight back, so this is simply the map's live
                // key set.
                Set directories = new Set[]{directoryMap.keySet()}[0];
                EventStream source = EventStream.fromItems(directories);
                TaskScheduler io = SchedulerProvider.io;
                // Both subscription and delivery use the io scheduler.
                ScheduledStream scheduled = source.subscribeOn(io).observeOn(io);

                // The start hook reports upload status through the view model with code 0; the
                // error callback below uses code 1.
                UploadStatusCallback onStart = new UploadStatusCallback(vm, 0);
                ContentCommitListener startListener = new ContentCommitListener(24, onStart);
                StreamAction emptyAction = Actions.emptyAction;
                LifecycleHookStream hooked = new LifecycleHookStream(scheduled, startListener, emptyAction);

                EntryMapper entryMapper = new EntryMapper(10);
                ListMapper listMapper = new ListMapper(20, entryMapper);
                TransformedStream transformed = new TransformedStream(hooked, listMapper, 1);

                // FileCollector receives the view model and the same directory-to-ID map whose
                // keys feed the stream.
                FileCollector collector = new FileCollector(vm, 23, directoryMap);
                ContentCommitListener uploadListener = new ContentCommitListener(25, collector);

                ArgumentChecks.requirePositive(2, "capacityHint");
                CompletionSource completion = new FlatMapCompletion(transformed, 3, uploadListener);

                // onError and onComplete are new objects, so neither can be the same reference as
                // a stub. The final else branch is therefore the one that runs, and it subscribes
                // with both callbacks.
                UploadStatusCallback onError = new UploadStatusCallback(vm, 1);
                ItemClickHandler onComplete = new ItemClickHandler(29, vm);
                DefaultErrorHandler errorStub = DefaultErrorHandler.STUB;
                DefaultCompleteHandler completeStub = DefaultCompleteHandler.STUB;

                CompletionObserver observer;
                StreamSubscription subscription;

                // Only the callbacks that differ from the stubs are wired up
                if (onError == errorStub && onComplete == completeStub) {
                    EmptyObserver emptyObserver = new EmptyObserver(1);
                    observer = emptyObserver;
                    subscription = emptyObserver;
                    completion.subscribe(observer);
                } else if (onError == errorStub) {
                    ActionAdapter completeAction = new ActionAdapter(0, onComplete);
                    CallbackObserver callbackObserver = new CallbackObserver(completeAction);
                    completion.subscribe(callbackObserver);
                    observer = callbackObserver;
                    subscription = callbackObserver;
                } else {
                    CallbackObserver callbackObserver = completion.subscribeBy(
                            onComplete != completeStub ? new ActionAdapter(0, onComplete) : emptyAction,
                            new ErrorConsumer(2, onError));
                    observer = callbackObserver;
                    subscription = callbackObserver;
                }

                // The view model keeps the subscription handle for this upload.
                vm.subscription = subscription;

                break;
            }
        }
    }
}
