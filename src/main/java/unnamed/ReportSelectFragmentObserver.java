/*
 * Observes one of four LiveData streams for the report selection screen and applies each change to
 * the fragment. kind chooses the stream. 0 takes a Store and sets the subtitle and check-in
 * buttons. 1 takes report results and sets up the list once. 2 takes a LocationEvent, turns it
 * into a status, and shows or dismisses the matching dialog. Any other kind takes a clicked Report
 * and navigates to the report hub, passing its guid.
 */
package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.adapters.ReportSelectAdapter;
import com.fendavio.app.nextgen.ui.ReportSelectFragment;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.Geolocation;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import java.util.Arrays;
import java.util.Locale;

import io.realm.RealmResults;

public final class ReportSelectFragmentObserver implements Observer<Object> {
   /**
    * Fixed at construction; every call to onChanged uses it to choose the case below.
    */
   public final int kind;
   public final ReportSelectFragment fragment;

   public ReportSelectFragmentObserver(ReportSelectFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int kind = this.kind;
      ReportSelectFragment fragment = this.fragment;
      switch (kind) {
      case 0: {
         Store store = (Store)value;
         if (store != null) {
            // The subtitle joins address and chain with a bare comma, so an address A and a chain
            // B give "A,B".
            fragment.setSubtitle(String.format(Locale.ENGLISH, "%s,%s",
                  Arrays.copyOf(new Object[]{store.getAddress(), store.getChain()}, 2)));
            fragment.updateCheckInButtons(store);
         }
         return;
      }
      case 1: {
         @SuppressWarnings("unchecked")
         RealmResults<Report> reports = (RealmResults<Report>)value;
         if (reports != null) {
            RecyclerView recyclerView = fragment.getReportList();
            // The adapter is created only on the first non-null emission; later result sets leave
            // the existing adapter in place.
            if (recyclerView.getAdapter() == null) {
               fragment.pendingTracker = new ReportSelectAdapter(fragment, reports);
               recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
               recyclerView.addItemDecoration(new DividerItemDecoration(fragment.requireContext(), DividerItemDecoration.VERTICAL));
               recyclerView.setAdapter(fragment.pendingTracker);
            }

            // Re-reads the current store so the buttons are recomputed whenever the reports
            // change, but only once a store has loaded.
            Store store = fragment.getViewModel().storeResults.getValue();
            if (store != null) {
               fragment.updateCheckInButtons(store);
            }
         }
         return;
      }
      case 2: {
         LocationEvent event = (LocationEvent)value;
         LocationStatus status;
         resolveStatus: {
            if (event != null) {
               Geolocation geolocation = event.geolocation;
               // Check-in or check-out events not yet processed (the search's countdown) count as
               // searching whatever their geolocation says; the fix the search stored is processed.
               if (!event.processed) {
                  GeolocationType type = event.type;
                  if (type == GeolocationType.checkIn || type == GeolocationType.checkOut) {
                     status = LocationStatus.SEARCHING;
                     break resolveStatus;
                  }
               }

               // A processed event, or one whose type is neither check-in nor check-out, stays
               // IDLE unless its geolocation classifies it.
               status = LocationStatus.IDLE;
               if (geolocation != null) {
                  // The order of checks matters: correct wins over cheated, cheated over error,
                  // and any geolocation left over is incorrect distance.
                  if (geolocation.isCorrect()) {
                     status = LocationStatus.SUCCESS;
                  } else if (geolocation.isCheated()) {
                     status = LocationStatus.CHEATED;
                  } else if (geolocation.isError()) {
                     status = LocationStatus.ERROR;
                  } else if (!geolocation.isCorrect()) {
                     status = LocationStatus.INCORRECT_DISTANCE;
                  }
               }
            } else {
               status = null;
            }
         }

         // case number of the status: 1 idle, 2 searching, 3 cheated, 4 error, 5 incorrect distance
         int statusCase;
         if (status == null) {
            statusCase = -1;
         } else {
            switch (status) {
               case IDLE: statusCase = 1; break;
               case SEARCHING: statusCase = 2; break;
               case CHEATED: statusCase = 3; break;
               case ERROR: statusCase = 4; break;
               case INCORRECT_DISTANCE: statusCase = 5; break;
               // SUCCESS gets 0 here, reaches the final else branch, and so only dismisses
               // dialogs.
               default: statusCase = 0; break;
            }
         }

         // A null event or an idle status closes whatever dialog is open.
         if (statusCase == -1 || statusCase == 1) {
            fragment.dismissDialogs();
         } else if (statusCase == 2) {
            Dialog warningDialog = fragment.warningDialog;
            // A progress dialog is built only when none is showing, so later countdown ticks only
            // update its text.
            if (warningDialog == null || !warningDialog.isShowing()) {
               fragment.dismissDialogs();
               LayoutInflater inflater = fragment.getLayoutInflater();

               fragment.pendingComment = ProgressDialogBinding.inflate(inflater);
               fragment.pendingComment.textView.setText(fragment.getString(R.string.label_location_started));
               AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
               ProgressDialogBinding binding = fragment.pendingComment;
               builder.setView(binding != null ? binding.rootView : null);
               builder.setCancelable(false);
               // Cancel stops the search.
               builder.setNegativeButton(R.string.cancel, (d, which) -> fragment.getViewModel().clear());
               // Storing the shown dialog in warningDialog lets the next tick see that it is
               // showing and skip rebuilding it.
               Window window = (fragment.warningDialog = builder.show()).getWindow();
               if (window != null) {
                  // 90% of the screen width, wrap content height, centered
                  window.setLayout((int)(fragment.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                  window.setGravity(Gravity.CENTER);
               }
            }

            // event is non-null here, because a null event gives -1 and never reaches this branch.
            Integer secondsLeft = event.secondsLeft;
            String label = fragment.getString(R.string.label_location_started);
            label.getClass();
            ProgressDialogBinding binding = fragment.pendingComment;
            if (binding != null) {
               // With 12 seconds left, the text becomes the label, a new line, and "(Осталось: 12
               // сек)"; with no count it is the label alone.
               binding.textView.setText(secondsLeft != null
                     ? new StringBuilder(label)
                           .append("\n(Осталось: ").append(secondsLeft)
                           .append(" сек)").toString()
                     : label);
            }
         } else if (statusCase == 3) {
            android.content.DialogInterface.OnClickListener listener = fragment.dialogListener;
            Dialog secondaryDialog = fragment.secondaryDialog;
            // The cheated dialog is built only when none is showing; all three of its buttons
            // share the fragment's dialogListener.
            if (secondaryDialog == null || !secondaryDialog.isShowing()) {
               fragment.dismissDialogs();
               AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), R.style.AppCompatAlertDialogStyle);
               builder.setTitle(R.string.label_location_cheated);
               builder.setPositiveButton(R.string.btn_take_receipt_photo, listener);
               builder.setNegativeButton(R.string.cancel, listener);
               builder.setNeutralButton(R.string.btn_retry_location, listener);
               AlertDialog dialog = builder.create();
               // The dialog cannot be dismissed by tapping outside it or by back, so the user must
               // choose one of its buttons.
               dialog.setCanceledOnTouchOutside(false);
               dialog.setCancelable(false);
               dialog.show();
               fragment.secondaryDialog = dialog;
            }
         } else if (statusCase == 4) {
            // An error is shown with no event, while incorrect distance passes the event on to
            // showLocationError.
            fragment.showLocationError(null, true);
         } else if (statusCase == 5) {
            fragment.showLocationError(event, false);
         } else {
            fragment.dismissDialogs();
         }
         return;
      }
      default: {
         Report report = (Report)value;
         // Calling getClass throws NullPointerException for a null report, and likewise for a null
         // guid, before any navigation happens.
         report.getClass();
         String guid = report.getGuid();
         guid.getClass();
         NavController controller = NavHostFragment.findNavController(fragment);
         Bundle bundle = new Bundle();
         // The key matches the one ReportHubNavigationFragmentArgs.fromBundle requires, so the
         // destination can rebuild its arguments.
         bundle.putString("reportGuid", guid);
         controller.navigate(R.id.action_reportSelectFragment_to_reportHubFragment, bundle, null);
         return;
      }
      }
   }
}
