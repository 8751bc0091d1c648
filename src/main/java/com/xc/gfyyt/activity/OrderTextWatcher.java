/*
 * Calls ProductPackageOrderActivity.loadCircusInfo after each edit of the watched field, passing
 * the activity, the product detail, both buttons and the session layout.
 */
package com.xc.gfyyt.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.LinearLayout;

import com.xc.gfyyt.vo.ProductDetail;

final class OrderTextWatcher implements TextWatcher {

    OrderTextWatcher(ProductPackageOrderActivity activity, ProductDetail detail, Button button1, Button button2, LinearLayout layout) {
        this.activity = activity;
        this.detail = detail;
        this.button1 = button1;
        this.button2 = button2;
        this.layout = layout;
    }

    public final void afterTextChanged(Editable editable) {
        // This runs after every edit, so each keystroke triggers its own call. The before-change
        // and on-change hooks do nothing.
        ProductPackageOrderActivity.loadCircusInfo(activity, detail, button1, button2, layout);
    }

    public final void beforeTextChanged(CharSequence s, int i, int j, int k) {
    }

    public final void onTextChanged(CharSequence s, int i, int j, int k) {
    }

    private final Button button1;
    private final Button button2;
    private final ProductDetail detail;
    private final LinearLayout layout;
    final ProductPackageOrderActivity activity;
}
