/*
 * Callback for a NotificationsFragment whose action is picked by kind. Kind 0 treats the argument
 * as a list of messages, gives it to the fragment's adapter and refreshes the adapter. Any other
 * kind treats it as a Notification and asks the view model to mark its id as read. Each call
 * returns Unit.
 */
package unnamed;

import com.fendavio.app.nextgen.ui.notifications.NotificationsFragment;
import com.fendavio.app.nextgen.uimodel.Notification;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationsObserver implements Function1<Object, Object> {
    public final NotificationsFragment fragment;
    public final int kind;

    public NotificationsObserver(NotificationsFragment notificationsFragment, int kind) {
        this.kind = kind;
        fragment = notificationsFragment;
    }

    @Override
    public final Object invoke(Object msg) {

        int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        NotificationsFragment fragment = this.fragment;
        // kind is fixed at construction, so one instance always expects the same argument type.
        switch (kind) {
            case 0:
                List messages = (List) msg;
                NotificationsAdapter adapter = fragment.getAdapter();
                adapter.setItems(messages);
                adapter.refresh();
                break;
            default:
                Notification notification = (Notification) msg;
                NotificationsViewModel viewModel = fragment.getViewModel();
                String id = notification.getId();
                viewModel.markRead(id);
        }
        return unit;
    }
}
