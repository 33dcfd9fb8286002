/*
 * Hooks DialogWeight into the weight field's text changes: only onTextChanged is forwarded, with
 * its four arguments unchanged, to onWeightChange, while the before and after callbacks do
 * nothing.
 */
package com.velnevio.muaythaitrainer.custom;

import android.text.Editable;
import android.text.TextWatcher;

public final class DialogWeightTextWatcher implements TextWatcher {
    public final DialogWeight target;

    public DialogWeightTextWatcher(DialogWeight target) {
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onWeightChange(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    
}
