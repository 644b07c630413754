package com.fendavio.app.nextgen.helpers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for list rows and dialogs that only want the new text: each change hands the
 * field's whole text, as a String, to onTextChanged(String).
 */
public abstract class AdapterTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChanged(s.toString());
    }

    public abstract void onTextChanged(String text);
}
