/*
 * Keeps the two text views of the question header in step with a question view model. Setting the
 * model, or a whole-object change on it, raises a dirty bit and schedules a rebind. The scheduled
 * executeBindings takes and clears the bits under the lock, then writes the exam name and number
 * into the views. Bit 0x1 tracks the model and bit 0x2 forces a full refresh. Mask 0x3 covers
 * both, so either bit updates both texts.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuestionHeaderBindingImpl extends QuestionHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public QuestionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The view tree holds three bound views: the RelativeLayout root at index 0 and the two
    // TextViews at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private QuestionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, index 0, holds the view model registration made in setQuestionViewModel.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings fills both texts even if no model is ever given.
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
      // Any other id returns false, which tells a generic caller that this binding has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuestionViewModel(@Nullable com.fendavio.app.viewmodel.QuestionViewModel QuestionViewModel) {
    // Moves the property listener from the old model to the new one, so later changes on the old
    // model no longer reach this binding; a null model just drops it.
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
    // Only field id 0, the whole-object notification, marks the header dirty. A notification for a
    // single property returns false, and the texts keep their old values.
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
    java.lang.String questionViewModelName = null;
    java.lang.String questionViewModelNumber = null;
    com.fendavio.app.viewmodel.QuestionViewModel questionViewModel = mQuestionViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both strings null, so both TextViews end up empty rather
                // than keeping earlier values.
                if (questionViewModel != null) {
                    // read questionViewModel.examName
                    questionViewModelName = questionViewModel.getExamName();
                    // read questionViewModel.number
                    questionViewModelNumber = questionViewModel.getNumber();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionViewModelName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, questionViewModelNumber);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): questionViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
