package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.nextgen.uimodel.MediaType;
import com.fendavio.realm.dbmodel.User;

/**
 * Builds view models from positional args. StoreDetail expects a Long store id first,
 * SmartMerchTasks a String report key first, and MediaCatalog a String report key at index 0 and a
 * MediaType at index 1.
 */
public final class ViewModelFactory extends ViewModelFactory2
{
    public final Object[] args;

    public final User currentUser;

    public ViewModelFactory(Object... args)
    {
        this.args = args;

        Context context = FendavioApplication.appContext;
        AppComponent component = AppComponent.get();
        UserComponent uc = component.getUserComponent();
        UserSession us = uc.session;
        UserRepository repository = us.userRepository;

        // The current user is read once at construction. Every view model from this factory gets
        // that same user.
        currentUser = repository.getCurrentUser();
    }

    @Override
    @SuppressWarnings("unchecked")
    public BaseViewModel create(@NonNull Class modelClass)
    {
        BaseViewModel viewModel;

        // UserViewModel
        if (modelClass.equals(UserViewModel.class)) {
            viewModel = new UserViewModel(currentUser);
        }

        // StoreDetailViewModel
        else if (modelClass.equals(StoreDetailViewModel.class)) {
            // The value is cast to Long, then unboxed. A null first element throws
            // NullPointerException, and a non-Long one throws ClassCastException.
            long storeId = (Long) CollectionUtils.getFirst(args);

            viewModel = new StoreDetailViewModel(storeId, currentUser);
        }

        // SmartMerchTasksViewModel
        else if (modelClass.equals(SmartMerchTasksViewModel.class)) {
            String reportKey = (String) CollectionUtils.getFirst(args);

            viewModel = new SmartMerchTasksViewModel(currentUser, reportKey);
        }

        // MediaCatalogViewModel
        else if (modelClass.equals(MediaCatalogViewModel.class)) {
            // Fewer than two args throws ArrayIndexOutOfBoundsException.
            String reportKey = (String) args[0];
            MediaType mediaType = (MediaType) args[1];

            viewModel = new MediaCatalogViewModel(currentUser, reportKey, mediaType);
        }

        // not found
        else {
            // null is returned only if invalidArgument returns normally.
            Failures.invalidArgument("View Model Not Found");
            viewModel = null;
        }

        return viewModel;
    }
}
