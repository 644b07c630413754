/*
 * Builds view models for a ViewModelProvider, giving each one the user read at construction plus
 * positional arguments from args. create matches the requested class exactly and reads args by
 * position for the classes that need them. Any other class throws IllegalArgumentException.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.nextgen.aac.StoreViewModel;
import com.fendavio.app.nextgen.aac.UserViewModel;
import com.fendavio.app.nextgen.uimodel.MediaType;
import com.fendavio.realm.dbmodel.User;

public final class ViewModelFactory implements ViewModelProvider.Factory
{
    /**
     * Positional arguments whose meaning depends on the class created: either a store ID Long, or
     * a report key String followed by a MediaType.
     */
    public final Object[] args;

    public final User currentUser;

    public ViewModelFactory(Object... args)
    {
        this.args = args;

        Context context = FendavioApplication.appContext;
        AppServices services = FendavioApplication.getInstance().getAppServices();
        com.fendavio.infrastructure.persistence.UserRepository repository = services.sessionManager.userRepository;

        // The current user is read once at construction. Every view model from this factory gets
        // that same user, managed by the main thread realm so that its store and report lists can
        // be queried.
        currentUser = repository.getCurrentUser(services.database.getMainThreadRealm());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass)
    {
        ViewModel viewModel;

        // UserViewModel
        if (modelClass.equals(UserViewModel.class)) {
            viewModel = new UserViewModel(currentUser);
        }

        // StoreViewModel (store select)
        else if (modelClass.equals(StoreViewModel.class)) {
            viewModel = new StoreViewModel(currentUser);
        }

        // StoreDetailViewModel
        else if (modelClass.equals(StoreDetailViewModel.class)) {
            // Unboxing a null entry throws NullPointerException, and an entry of another type
            // throws ClassCastException; new ViewModelFactory(42L) yields storeId 42.
            long storeId = (Long) args[0];

            viewModel = new StoreDetailViewModel(storeId, currentUser);
        }

        // SmartMerchTasksViewModel
        else if (modelClass.equals(SmartMerchTasksViewModel.class)) {
            String reportKey = (String) args[0];

            viewModel = new SmartMerchTasksViewModel(currentUser, reportKey);
        }

        // MediaCatalogViewModel
        else if (modelClass.equals(MediaCatalogViewModel.class)) {
            String reportKey = (String) args[0];
            MediaType mediaType = (MediaType) args[1];

            viewModel = new MediaCatalogViewModel(currentUser, reportKey, mediaType);
        }

        // not found
        else {
            throw new IllegalArgumentException("View Model Not Found");
        }

        // The unchecked cast holds because each branch builds an instance of exactly modelClass.
        return (T) viewModel;
    }
}
