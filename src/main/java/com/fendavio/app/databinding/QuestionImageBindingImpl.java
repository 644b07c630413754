/*
 * Binds a question view model to the question_image layout. The choice RecyclerView gets an
 * arrangement, an item binder and items, and the ImageView gets the attachment URI. The included
 * header and text bindings receive the same model. Listeners sit in three slots (attachment, view
 * model and choices list), and each change ORs a bit into mDirtyFlags. executeBindings takes and
 * clears the bits under the lock and re-reads only the values whose masks are hit. It then flushes
 * the two included bindings so every part updates in one pass. Bit 0x10 forces everything.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuestionImageBindingImpl extends QuestionImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five bound entries in all: the root LinearLayout at 0, the image view at 1 and the choice
    // list at 2. The question_header and question_text includes sit at 3 and 4, both as children
    // of the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"question_header", "question_text"},
      new int[] {3, 4},
      new int[] {com.fendavio.app.R.layout.question_header,
        com.fendavio.app.R.layout.question_text});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.fendavio.app.databinding.QuestionHeaderBinding mboundView01;
  @NonNull
  private final com.fendavio.app.databinding.QuestionTextBinding mboundView02;

  public QuestionImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private QuestionImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed slots: 0 for the attachment, 1 for the view model and 2 for the choices list.
    super(bindingComponent, root, 3
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.choiceList.setTag(null);
    this.imageView.setTag(null);
    this.mboundView01 = (com.fendavio.app.databinding.QuestionHeaderBinding) bindings[3];
    // Registering the include as contained sends its rebind requests through this binding.
    setContainedBinding(this.mboundView01);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView02 = (com.fendavio.app.databinding.QuestionTextBinding) bindings[4];
    setContainedBinding(this.mboundView02);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // The includes are invalidated too, so a full refresh reaches the header and text views as
    // well as this layout.
    mboundView01.invalidateAll();
    mboundView02.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    if (mboundView02.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 27: questionViewModel variable id
    if (27 == variableId) {
      setQuestionViewModel((com.fendavio.app.viewmodel.QuestionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuestionViewModel(@Nullable com.fendavio.app.viewmodel.QuestionViewModel QuestionViewModel) {
    // Slot 1 listens to the model itself. The attachment and choices slots are re-registered later
    // in executeBindings, once their current values are read.
    updateRegistration(1, QuestionViewModel);
    this.mQuestionViewModel = QuestionViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included bindings use the same lifecycle owner as this one.
    mboundView01.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeQuestionViewModelAttachment((com.fendavio.app.viewmodel.AttachmentViewModel) object, fieldId);
      case 1 :
        return onChangeQuestionViewModel((com.fendavio.app.viewmodel.QuestionViewModel) object, fieldId);
      case 2 :
        return onChangeQuestionViewModelChoices((androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.ChoiceViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeQuestionViewModelAttachment(com.fendavio.app.viewmodel.AttachmentViewModel QuestionViewModelAttachment, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Field id 38 sets only the URI bit 0x8. Mask 0x1b covers that bit but 0x12 and 0x16 do not,
      // so only the photo is reloaded.
      case 38: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeQuestionViewModel(com.fendavio.app.viewmodel.QuestionViewModel QuestionViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      // Field id 4 on the model sets the choices bit 0x4. That notification re-reads the list but
      // leaves the arrangement, the item binder and the includes alone.
      case 4: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeQuestionViewModelChoices(androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.ChoiceViewModel> QuestionViewModelChoices, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.net.Uri questionViewModelAttachmentUri = null;
    androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.ChoiceViewModel> questionViewModelChoices = null;
    com.fendavio.app.viewmodel.AttachmentViewModel questionViewModelAttachment = null;
    com.fendavio.app.viewmodel.QuestionViewModel questionViewModel = mQuestionViewModel;
    com.fendavio.app.adapter.binder.ItemBinder<com.fendavio.app.viewmodel.ChoiceViewModel> questionViewModelChoiceItemBinder = null;
    com.fendavio.app.view.Arrangement questionViewModelArrangement = null;

    // Mask 0x1b (attachment, model, URI, full) re-reads the photo URI. Mask 0x12 (model, full)
    // re-reads the arrangement and item binder and passes the model to the includes again. Mask
    // 0x16 (model, choices, full) re-reads the choice list. For example, a whole-object change on
    // the attachment sets 0x1, which hits only 0x1b, so just setPhoto runs.
    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x1bL) != 0) {

                    if (questionViewModel != null) {
                        // read questionViewModel.attachment
                        questionViewModelAttachment = questionViewModel.getAttachment();
                    }
                    // Moves slot 0's listener to the current attachment. A null model or
                    // attachment leaves the slot unregistered and the URI null.
                    updateRegistration(0, questionViewModelAttachment);

                    if (questionViewModelAttachment != null) {
                        // read questionViewModel.attachment.uri
                        questionViewModelAttachmentUri = questionViewModelAttachment.getUri();
                    }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                    if (questionViewModel != null) {
                        // read questionViewModel.choiceItemBinder
                        questionViewModelChoiceItemBinder = questionViewModel.getChoiceItemBinder();
                        // read questionViewModel.arrangement
                        questionViewModelArrangement = questionViewModel.getArrangement();
                    }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                    if (questionViewModel != null) {
                        // read questionViewModel.choices
                        questionViewModelChoices = questionViewModel.choices;
                    }
                    // Slot 2 follows the current list, so additions or removals in it set bit 0x4
                    // and refresh the items.
                    updateRegistration(2, questionViewModelChoices);
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

        com.fendavio.app.binding.RecyclerViewBindings.setArrangement(this.choiceList, questionViewModelArrangement);
        com.fendavio.app.binding.RecyclerViewBindings.setItemViewBinder(this.choiceList, questionViewModelChoiceItemBinder);
        // The includes get the model only here, when the model itself changed or on a full
        // refresh. A change only to the attachment or to the choices does not pass it again.
        this.mboundView01.setQuestionViewModel(questionViewModel);
        this.mboundView02.setQuestionViewModel(questionViewModel);
    }
    if ((dirtyFlags & 0x16L) != 0) {

        com.fendavio.app.binding.RecyclerViewBindings.setItems(this.choiceList, questionViewModelChoices);
    }
    if ((dirtyFlags & 0x1bL) != 0) {

        com.fendavio.app.binding.ViewBindings.setPhoto(this.imageView, questionViewModelAttachmentUri);
    }
    // Runs the includes' pending bindings now, within this pass, instead of waiting for their own
    // scheduled rebind.
    executeBindingsOn(mboundView01);
    executeBindingsOn(mboundView02);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): questionViewModel.attachment
      flag 1 (0x2L): questionViewModel
      flag 2 (0x4L): questionViewModel.choices
      flag 3 (0x8L): questionViewModel.attachment.uri
      flag 4 (0x10L): null
    flag mapping end*/
}
