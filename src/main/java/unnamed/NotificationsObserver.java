package unnamed;

import com.fendavio.app.nextgen.ui.notifications.NotificationsFragment;
import com.fendavio.app.nextgen.uimodel.Notification;

import java.util.List;

public final class NotificationsObserver implements Consumer2 {
    public final NotificationsFragment fragment;
    public final int kind;

    public NotificationsObserver(NotificationsFragment notificationsFragment, int kind) {
        this.kind = kind;
        fragment = notificationsFragment;
    }

    @Override
    public final Object execute(Object msg) {

        int kind = this.kind;
        final UnitResult unit = UnitResult.INSTANCE;
        NotificationsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                List messages = (List) msg;
                NotificationsAdapter adapter = (NotificationsAdapter) fragment.adapter.getValue();
                adapter.items = messages;
                adapter.refresh();
                break;
            default:
                Notification notification = (Notification) msg;
                NotificationsViewModel viewModel = (NotificationsViewModel) fragment.viewModel.getValue();
                String id = notification.getId();
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, null, new SuspendBlock(viewModel, id, null, 25), 3);
        }
        return unit;
    }
}
