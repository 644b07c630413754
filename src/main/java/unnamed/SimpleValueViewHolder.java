package unnamed;

import androidx.viewbinding.ViewBinding;

import com.fendavio.app.databinding.ReportTaskPhotoItemBinding;
import com.fendavio.app.databinding.ReportTaskYesnoItemBinding;
import com.fendavio.realm.dbmodel.ReportValue;

import java.util.Objects;

/**
 * A photo task row (report_task_photo_item: its button takes the photo) or a yes/no task row
 * (report_task_yesno_item: yes is stored as "Да", the word ReportSyncService reads; no opens the
 * hotline chooser, whose answer stores "0").
 */
public final class SimpleValueViewHolder extends ReportValueViewHolder {
    public final ViewBinding binding;

    public SimpleValueViewHolder(ViewBinding binding, ReportValueFactory callbacks) {
        super(binding.getRoot(), callbacks);
        this.binding = binding;
    }

    @Override
    public void bind(Object item, boolean partial) {
        ReportValue value = ReportValueFactory.toReportValue(item);
        if (binding instanceof ReportTaskPhotoItemBinding) {
            ReportTaskPhotoItemBinding photoBinding = (ReportTaskPhotoItemBinding) binding;
            bindTitle(photoBinding.include, value);
            bindDescription(photoBinding.description, value);
            photoBinding.makePhoto.setIsSelected(value.isPhotoExist());
            bindPhotos(photoBinding.makePhoto, photoBinding.photoStrip, value, true);
            return;
        }
        ReportTaskYesnoItemBinding yesNoBinding = (ReportTaskYesnoItemBinding) binding;
        bindTitle(yesNoBinding.include, value);
        bindDescription(yesNoBinding.description, value);
        showAnswer(yesNoBinding, value.getValue());
        yesNoBinding.yes.setOnClickListener(view -> answer(yesNoBinding, value, "Да"));
        yesNoBinding.no.setOnClickListener(view -> showHotline(value));
        bindPhotos(yesNoBinding.photoButton, yesNoBinding.photoStrip, value, false);
    }

    /**
     * The buttons show the answer at once; the value itself is stored through the screen.
     */
    private void answer(ReportTaskYesnoItemBinding yesNoBinding, ReportValue value, String answer) {
        showAnswer(yesNoBinding, answer);
        callbacks.submitValue(value, answer);
    }

    private static void showAnswer(ReportTaskYesnoItemBinding yesNoBinding, String answer) {
        Boolean yes = ReportSyncService.parseYesNo(answer);
        yesNoBinding.yes.setIsSelected(Objects.equals(yes, Boolean.TRUE));
        yesNoBinding.no.setIsSelected(Objects.equals(yes, Boolean.FALSE));
    }
}
