/*
 * Reacts to a new date in the package order's date field. It first resets every ticket product's
 * date button to the placeholder prompt, then looks up the price for the entered date. On a match
 * it recomputes the total for the current head count. For ticket products whose use mode is 1, it
 * then shows which of the chosen day and the next day are available. A date with no price only
 * produces an invalid-date toast.
 */
package com.xc.gfyyt.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.Button;

import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.ProductDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class ProductDateWatcher implements TextWatcher {
    final ProductPackageOrderActivity activity;
    private ProductDetail product;

    public ProductDateWatcher(ProductPackageOrderActivity activity, ProductDetail product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String date = s.toString();
        // The buttons are cleared first so no button keeps a date from an earlier choice.
        for (Map.Entry<ProductDetail, Button> entry : this.activity.productDateButtons.entrySet()) {
            entry.getValue().setText("选择游玩日期");
        }
        this.activity.selectedPrice = AppUtils.findPriceByDate(date, this.activity.priceList);
        if (this.activity.selectedPrice != null) {
            int quantity = this.activity.oepopleView.getNum();
            this.activity.updateTotal(quantity);
            for (Map.Entry<ProductDetail, Button> entry2 : this.activity.productDateButtons.entrySet()) {
                ProductDetail ticketProduct = entry2.getKey();
                Button btnDate = entry2.getValue();
                // The day string is the first ten characters of sell_date, and it is the same for
                // every button in the loop.
                String selectedDate = this.activity.selectedPrice.getSell_date().substring(0, 10);
                if (ticketProduct.getTicket_use_mode() == 1) {
                    // Tickets of this mode cover the selected day and the day after
                    List<PriceResult> candidates = new ArrayList<>();
                    PriceResult p2 = this.activity.findPriceByDate(selectedDate, this.activity.priceList);
                    if (p2 != null) {
                        candidates.add(p2);
                    }
                    Calendar calendar = AppUtils.parseDate(selectedDate);
                    calendar.add(Calendar.DATE, 1);
                    PriceResult p3 = this.activity.findPriceByDate(AppUtils.formatDate(calendar), this.activity.priceList);
                    if (p3 != null) {
                        candidates.add(p3);
                    }
                    // Only the candidates that filterAvailablePrices accepts against the full
                    // price list are kept.
                    List<PriceResult> validDates = ProductPackageOrderActivity.filterAvailablePrices(this.activity.priceList, candidates);
                    if (validDates.size() == 0) {
                        ToastUtils.showToast(this.activity.context, "没有日期可供选择");
                        // Returning here ends the loop, so buttons not yet reached keep the
                        // placeholder text.
                        return;
                    } else {
                        btnDate.setTextColor(Color.parseColor("#5EB462"));
                        // A single valid entry shows alone; two entries show as two lines joined
                        // by an HTML line break.
                        btnDate.setText(Html.fromHtml(validDates.get(0).getSell_date().substring(0, 10) + (validDates.size() > 1 ? "<br/>" + validDates.get(1).getSell_date().substring(0, 10) : "")));
                    }
                }
            }
            return;
        }
        ToastUtils.showToast(this.activity.context, "所选日期无效");
    }
}
