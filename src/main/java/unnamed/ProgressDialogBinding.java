/*
 * Inflates one of two layouts and wraps its root, cast to LinearLayout, together with one TextView
 * found in it. Each factory looks up its required child views by id and, when one is absent,
 * throws a NullPointerException naming that id's resource name. inflate checks the progress
 * indicator before the text view, so a layout missing both reports the indicator.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Binding for a layout whose root is a LinearLayout holding a text view. */
public final class ProgressDialogBinding {
  public final LinearLayout rootView;

  public final TextView textView;

  public ProgressDialogBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater) {
    // The null parent with attach false leaves the root detached and without layout params from a
    // parent, so the caller decides where it goes.
    View rootView = inflater.inflate(R.layout.progress_dialog, null, false);
    int id;
    // Each break leaves id holding the id just looked up, and the code after the block turns that
    // id into the message. The indicator is checked for presence only and is not kept in the
    // binding.
    missingId: {
      id = R.id.materialProgressBar;
      CircularProgressIndicator materialProgressBar =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (materialProgressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ProgressDialogBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProgressDialogBinding inflateReportSkuTaskHeader(
      LayoutInflater inflater, ViewGroup parent) {
    // Unlike inflate, the parent is passed so the root gets layout params from it, though attach
    // false still leaves it unattached.
    View rootView = inflater.inflate(R.layout.report_sku_task_header, parent, false);
    TextView category = (TextView) ViewBindings.findChildViewById(rootView, R.id.category);
    if (category != null) {
      return new ProgressDialogBinding((LinearLayout) rootView, category);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(R.id.category)));
  }
}
