package app.ui.util;

import androidx.lifecycle.n0_2;

/**
 * Looks up a store by its key string.
 */
public interface StoreProvider {
    /**
     * Callers choose the key; the same key should give back the same store.
     */
    n0_2 getStore(String storeKey);
}
