package unnamed;

import android.widget.Toast;

import androidx.core.splashscreen.SplashScreen;

import com.fendavio.app.R;
import com.fendavio.app.activity.SplashActivity;
import com.fendavio.app.activity.UnitSelectFragment;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Each interface method casts target to its own type, so an instance must only be used through the
 * interface that matches its target. kind matters only in apply. The library callbacks that R8 merged
 * into this class stand in MultiDispatchLibraryCallbacks.
 */
public final class MultiDispatchListener implements SplashScreen.KeepOnScreenCondition, Consumer<Object>, Function<Object, Object> {
    public final int kind;
    public final Object target;

    public MultiDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        SplashActivity activity = (SplashActivity) this.target;
        // An unset (null) flag counts as available.
        return Objects.equals(activity.networkAvailable, Boolean.TRUE) || activity.networkAvailable == null;
    }

    @Override
    public final void accept(Object obj) {
        UnitSelectFragment fragment = (UnitSelectFragment) this.target;
        ((Throwable) obj).printStackTrace();
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.text_internet_req), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final Object apply(Object obj) {
        EntryMapper sourceFunction = (EntryMapper) this.target;
        switch (this.kind) {
            // Kind 8 and the default branch are identical. obj must be non-null.
            case 8:
                obj.getClass();
                return sourceFunction.dispatch(obj);
            default:
                obj.getClass();
                return sourceFunction.dispatch(obj);
        }
    }

}
