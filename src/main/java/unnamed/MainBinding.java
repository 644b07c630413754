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

    public MainBinding(View root, Object drawerLayout, Object navView, Object toolbar, int kind) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
