/*
 * Dialog fragment that shows a notes field, a photo button and three radio options. onCreateDialog
 * gets a ReportCommentViewModel from the fragment's store, inflates the layout, checks that each
 * required child view exists, and builds an AlertDialog around a MainBinding. The view model's
 * notes and result LiveData feed two observers, and listeners are attached to the radio group and
 * the button. The binding is non-null only from a successful onCreateDialog until onDestroyView
 * clears it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.google.android.material.button.MaterialButton;

public class ReportCommentDialog extends AppCompatDialogFragment {
    public ReportCommentViewModel viewModel;
    public MainBinding binding;

    @Override
    public final void onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be collected; code that reads
        // binding afterwards sees null.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fragment-scoped store, so the same view model instance comes back when the dialog is
        // recreated, for instance after rotation.
        final ViewModelStore keyedViewModelStore = getViewModelStore();
        // The fragment's default factory: it hands the view model a SavedStateHandle holding this
        // dialog's arguments (the store).
        final ViewModelProvider.Factory owner = getDefaultViewModelProviderFactory();
        final CreationExtras extras = getDefaultViewModelCreationExtras();

        // getClass throws NullPointerException on a missing factory or missing extras before the
        // provider is built.
        owner.getClass();
        extras.getClass();

        final ViewModelProvider viewModelHolder = new ViewModelProvider(keyedViewModelStore, owner, extras);
        final Class<ReportCommentViewModel> key = ReportCommentViewModel.class;
        final String className = key.getCanonicalName();
        // A null class name means a local or anonymous class, which cannot key a ViewModel; no
        // dialog is built.
        if (className != null) {
            // Uses the same key format as ViewModelProvider's default get(Class), so other lookups
            // of this class in the same store share the instance.
            viewModel = viewModelHolder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, key);
            final LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root's XML layout params are not applied; the view
            // is later handed to the builder.
            final View inflatedView = inflater.inflate(R.layout.report_comment2, null, false);
            // viewId always holds the ID currently being looked up, so a failed lookup can name
            // the missing view in the exception.
            int viewId = R.id.edit_notes;
            final AppCompatEditText editNotes = (AppCompatEditText) ViewBindings.findChildViewById(inflatedView, R.id.edit_notes);
            if (editNotes != null) {
                viewId = R.id.make_photo;
                final MaterialButton makePhoto = (MaterialButton) ViewBindings.findChildViewById(inflatedView, R.id.make_photo);
                if (makePhoto != null) {
                    viewId = R.id.notes_option_allowed;
                    final RadioButton notesOptionAllowed = (RadioButton) ViewBindings.findChildViewById(inflatedView, R.id.notes_option_allowed);
                    if (notesOptionAllowed != null) {
                        viewId = R.id.notes_option_not_allowed;
                        final RadioButton notesOptionNotAllowed = (RadioButton) ViewBindings.findChildViewById(inflatedView, R.id.notes_option_not_allowed);
                        if (notesOptionNotAllowed != null) {
                            viewId = R.id.notes_option_shop_closed;
                            final RadioButton notesOptionShopClosed = (RadioButton) ViewBindings.findChildViewById(inflatedView, R.id.notes_option_shop_closed);
                            if (notesOptionShopClosed != null) {
                                viewId = R.id.radio_group;
                                final RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflatedView, R.id.radio_group);
                                if (radioGroup != null) {
                                    // Of the views looked up, the three radio buttons are only
                                    // checked for presence and are not stored in the binding.
                                    binding = new MainBinding((LinearLayout) inflatedView, editNotes, makePhoto, radioGroup, 28);
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle);
                                    builder.setTitle(R.string.title_pos_comment);
                                    builder.setPositiveButton(R.string.save, null);
                                    final LinearLayout contentView = (LinearLayout) binding.root;


                                    // Set without spacing, so the custom view sits flush against
                                    // the dialog's edges.
                                    builder.setView(contentView);

                                    final Dialog dialog = builder.create();
                                    // The show listener receives this fragment, so it can reach
                                    // the public view model and binding fields once the dialog is
                                    // visible.
                                    dialog.setOnShowListener(new ReportShowListener(this));

                                    final int flag = Window.FEATURE_NO_TITLE;

                                    dialog.requestWindowFeature(flag);

                                    final ReportViewObserver notesObserver = new ReportViewObserver(this, 0);
                                    // With the fragment as lifecycle owner, updates arrive only
                                    // while it is at least started, and the observer is removed
                                    // when the fragment is destroyed.
                                    viewModel.notesLive.observe(this, notesObserver);

                                    final ReportViewObserver resultObserver = new ReportViewObserver(this, 1);
                                    viewModel.resultLive.observe(this, resultObserver);

                                    ((RadioGroup) binding.radioGroup).setOnCheckedChangeListener(new NotesCheckedListener(this));
                                    ((MaterialButton) binding.sendButton).setOnClickListener(new StoreClickListener(this, 0));
                                    // Returned only when all six child views were found.
                                    return dialog;
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a lookup returned null; the dialog is not built.
            final String resourceName = inflatedView.getResources().getResourceName(viewId);
            final String msg = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(msg);
        } else {
            // Thrown when getCanonicalName returned null, before anything is inflated or bound.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }
}
