// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview), which no registry serves
// here: given the app's own picker layout once it is inflated, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
