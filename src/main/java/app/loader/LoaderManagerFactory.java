package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

public abstract class LoaderManagerFactory {
    /**
     * T must implement both LifecycleOwner and ViewModelStoreOwner; its ViewModelStore keeps the loaders.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager create(T t) {
        return LoaderManager.getInstance(t);
    }

    public interface LoaderCallbacks<D> {
    }
}
