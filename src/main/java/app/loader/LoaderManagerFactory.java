package app.loader;

import androidx.lifecycle.n_2;
import androidx.lifecycle.o0_2;

public abstract class LoaderManagerFactory {
    /**
     * T must implement both n_2 and o0_2; its C() result is the second argument.
     */
    public static <T extends n_2 & o0_2> LoaderManagerImpl create(T t) {
        return new LoaderManagerImpl(t, t.C());
    }

    public interface LoaderCallbacks<D> {
    }
}
