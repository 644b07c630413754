/*
 * Keeps the question text view in step with a question view model. setQuestionViewModel, or a
 * whole-object change on the model, sets bit 0x1; invalidateAll sets bit 0x2. Each of these
 * schedules a rebind. executeBindings takes and clears the bits under the lock and, when either
 * bit is set, writes the model's text into the view.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuestionTextBindingImpl extends QuestionTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public QuestionTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One bound entry: the root TextView itself at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private QuestionTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[0]
        );
    this.text.setTag(null);
    setRootTag(root);
    // Bit 0x2 makes the first pass write the text even if no model is ever set, which leaves the
    // view empty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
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
      // Ids other than the questionViewModel id return false, so a generic caller knows the
      // variable was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuestionViewModel(@Nullable com.fendavio.app.viewmodel.QuestionViewModel QuestionViewModel) {
    // Moves slot 0's listener from the previous model to this one; a null model just drops it.
    updateRegistration(0, QuestionViewModel);
    this.mQuestionViewModel = QuestionViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeQuestionViewModel((com.fendavio.app.viewmodel.QuestionViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeQuestionViewModel(com.fendavio.app.viewmodel.QuestionViewModel QuestionViewModel, int fieldId) {
    // Only the whole-object notification marks the text dirty. A single-property notification
    // returns false, and no rebind follows.
    switch (fieldId) {
      // 0: any property changed
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    java.lang.String questionViewModelText = null;
    com.fendavio.app.viewmodel.QuestionViewModel questionViewModel = mQuestionViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the text stays null, so the view is emptied.
                if (questionViewModel != null) {
                    // read questionViewModel.text
                    questionViewModelText = questionViewModel.getText();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, questionViewModelText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): questionViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
