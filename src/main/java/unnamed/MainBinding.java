package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_main (kind 2): the root DrawerLayout, which is also the drawer, the
 * NavigationView and the MaterialToolbar.
 */
public final class MainBinding implements ViewBinding {
    public final View root;
    public final Object drawerLayout;
    public final Object navView;
    public final Object toolbar;
    public final int kind;
    /**
     * The same three slots under the names the other kinds' callers read: a route contact row
     * (kind 10: name, phone, role) and the list screens (the state flipper or label, the list,
     * the detail view).
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object stateView;
    public final Object recycler;
    public final Object detailView;
    /**
     * The report comment dialog's (kind 28, report_comment2) names of the same slots: the notes
     * field, the photo button and the radio group of the comment types.
     */
    public final Object notesInput;
    public final Object commentInput;
    public final Object sendButton;
    public final Object radioGroup;
    public final Object notesOptions;
    public final Object notesOptionGroup;

    public MainBinding(View root, Object drawerLayout, Object navView, Object toolbar, int kind) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.toolbar = toolbar;
        this.kind = kind;
        this.primary = drawerLayout;
        this.secondary = navView;
        this.tertiary = toolbar;
        this.stateView = drawerLayout;
        this.recycler = navView;
        this.detailView = toolbar;
        this.notesInput = drawerLayout;
        this.commentInput = drawerLayout;
        this.sendButton = navView;
        this.radioGroup = toolbar;
        this.notesOptions = toolbar;
        this.notesOptionGroup = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
