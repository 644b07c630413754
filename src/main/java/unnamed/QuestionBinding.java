/*
 * Data binding for a question layout with a title, a recycler view and two included bindings for
 * the header and text. Setting the view model through variable 22, or a change reported by it or
 * its item list, sets bits in dirtyFlags. c then takes and clears those bits under the lock and
 * pushes values to the views. Bit 1 means the view model was replaced, bit 2 means items or field
 * 4 changed, and bit 4 marks the first full bind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;

public final class QuestionBinding extends vd5 {
  /**
   * There are five view slots, and slots 3 and 4 are filled by the included layouts set up below.
   */
  public static final ey2 INCLUDES = new ey2(5);
  public QuestionViewModel viewModel;

  public long dirtyFlags;

  public final RecyclerView recyclerView;
  public final QuestionHeaderBinding questionHeader;
  public final QuestionTextBinding questionText;
  public final TextView titleView;

  static {
    // The root in slot 0 includes question_header in slot 3 and question_text in slot 4.
    INCLUDES.C(0,
        new String[] { "question_header", "question_text" },
        new int[] { 3, 4 },
        new int[] { R.layout.question_header, R.layout.question_text });
  }

  public QuestionBinding(View context) {
    super(null, context, 2);
    Object[] binding = vd5.h(context, 5, INCLUDES, null);

    recyclerView = (RecyclerView) binding[2];
    // All bits are set during construction, then replaced by 4 below.
    dirtyFlags = -1L;
    recyclerView.setTag(null);
    questionHeader = (QuestionHeaderBinding) binding[3];
    if (questionHeader != null) {
      // Each included binding points its n0 at this binding.
      questionHeader.n0 = this;
    }
    ((LinearLayout) binding[0]).setTag(null);
    questionText = (QuestionTextBinding) binding[4];
    if (questionText != null) {
      questionText.n0 = this;
    }
    titleView = (TextView) binding[1];
    titleView.setTag(null);
    // Tagging the root view lets this binding be found from the view.
    context.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 4L;
    }
    questionHeader.n();
    questionText.n();
    j();
  }

  private boolean onChangeViewModel(QuestionViewModel viewModel, int id) {
    // Field 0 counts as a view model replacement, and field 4 marks the items for a rebind.
    if (id == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    } else if (id == 4) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      return true;
    }

    return false;
  }

  private boolean onChangeItems(s93 items, int id) {
    if (id != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    return true;
  }

  @Override
  public final boolean f() {
    synchronized (this) {
      // A bind is pending if this binding or either included binding has one.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (questionHeader.f()) {
      return true;
    }
    if (questionText.f()) {
      return true;
    }
    return false;
  }

  @Override
  public final void c() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing under the lock means a change that arrives during the bind sets bits
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    QuestionViewModel viewModel = this.viewModel;

    s93 items = null;

    int hasComment = 0;
    int commentVisibility = 0;
    IntBounds choiceVisibility = null;
    if ((dirtyFlags & 7L) != 0) {
      // Bits 1 and 4 need the view model values to be read again.
      if ((dirtyFlags & 5L) != 0) {

        if (viewModel != null) {
          hasComment = viewModel.question.comment != null ? 1 : 0;
          choiceVisibility = viewModel.bounds;
          // bindCount gets 5 whenever a view model exists, and 0 otherwise.
          commentVisibility = 5;
        }
        if ((dirtyFlags & 5L) != 0) {
          dirtyFlags |= hasComment != 0 ? 16 : 8;
        }

        // The title shows only when the question has a comment: a null comment gives GONE.
        if (hasComment != 0) {
          hasComment = View.VISIBLE;
        } else {
          hasComment = View.GONE;
        }
      }

      // Items are passed to m as local slot 1, which matches case 1 of i.
      items = viewModel != null ? viewModel.items : null;
      m(1, items);
    }
    if ((dirtyFlags & 5L) != 0) {
      BindingAdapters.bindCount(this.recyclerView, commentVisibility);
      BindingAdapters.bindBounds(this.recyclerView, choiceVisibility);

      this.questionHeader.setViewModel(viewModel);
      this.questionText.setViewModel(viewModel);
      this.titleView.setVisibility(hasComment);
    }
    if ((dirtyFlags & 7L) != 0) {
      BindingAdapters.bindItems(this.recyclerView, items);
    }
    // The included bindings run on every pass, whatever the bits say.
    this.questionHeader.d();
    this.questionText.d();
  }

  @Override
  public final boolean i(int i, int fieldId, Object value) {
    switch (i) {
      // Local slot 0 is the view model and slot 1 is its item list.
      case 0: return onChangeViewModel((QuestionViewModel) value, fieldId);
      case 1: return onChangeItems((s93) value, fieldId);
    }
    return false;
  }

  @Override
  public final boolean k(int variableId, Object value) {
    // 22 is the id of the view model variable
    if (22 == variableId) {
      QuestionViewModel viewModel = (QuestionViewModel) value;

      l(0, viewModel);
      this.viewModel = viewModel;
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      b(22);
      j();
    } else {
      return false;
    }
    return true;
  }
}
