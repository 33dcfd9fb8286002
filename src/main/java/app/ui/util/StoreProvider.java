/*
 * Supplies a ViewModelStore looked up by a string key.
 */
package app.ui.util;

import androidx.lifecycle.ViewModelStore;

public interface StoreProvider {
    ViewModelStore getStore(String storeKey);
}
