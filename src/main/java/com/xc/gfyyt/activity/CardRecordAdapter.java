/*
 * Backs the member card record list. Position 0 is always the given header view, and each later
 * position shows one PosResult from the shared records list, so the count is the record count plus
 * one. Rows are inflated once per position and cached in a map. Each row shows the supplier name,
 * the order date as yyyy-MM-dd and a savings line chosen by handle code.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.PosResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CardRecordAdapter extends BaseAdapter {

    final MemberCardActivity activity;
    /**
     * Maps each list position to the row built for it. A row is filled only when first built and
     * is returned unchanged on later calls; convertView is not used.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, View> viewCache = new HashMap<Integer, View>();
    private View headerView;
    private List<PosResult> records;
    private SimpleDateFormat dateFormat;

    public CardRecordAdapter(MemberCardActivity activity, View headerView,
            List<PosResult> records) {
        super();
        this.activity = activity;
        this.headerView = headerView;
        this.records = records;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra slot is the header, so an empty records list still yields a count of 1.
        return records.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return (position == 0 ? headerView : records.get(position - 1));
    }

    @Override
    public long getItemId(int position) {
        // Ids are the position plus one, so the header at position 0 gets id 1.
        return position + 1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (position == 0) {
            view = this.headerView;
            return view;
        }
        // Example: the first request for position 3 inflates a row for records.get(2) and stores
        // it under key 3; later requests for 3 return that same view.
        if (viewCache.get(Integer.valueOf(position)) == null) {
            view =
                    LayoutInflater.from(this.activity.context).inflate(
                            R.layout.viewitem_records, null);
            TextView supplierText = (TextView) view.findViewById(R.id.supplier_text);
            TextView dateText = (TextView) view.findViewById(R.id.date_text);
            TextView tipTitleText =
                    (TextView) view.findViewById(R.id.tip_title_text);
            TextView tipAmountText =
                    (TextView) view.findViewById(R.id.tip_amount_text);
            PosResult record = records.get(position - 1);

            supplierText.setText(record.getSupplier_name() == null ? "" : record
                    .getSupplier_name());
            // The savings line appears only when a discount is present. A handle code of ticket or
            // verification picks one of two titles, and any other code clears both fields.
            if (record.getDiscount() != null
                    && record.getHandle_code().equals("ticket")) {
                tipTitleText.setText("购票已省");
                tipAmountText.setText(record.getDiscount() + "元");
            } else if (record.getDiscount() != null
                    && record.getHandle_code().equals("verification")) {
                tipTitleText.setText("刷卡已省");
                tipAmountText.setText(record.getDiscount() + "元");
            } else {
                tipTitleText.setText("");
                tipAmountText.setText("");
            }
            Long order_date = record.getOrder_date();
            // Date treats order_date as milliseconds since the epoch.
            Date date = new Date(order_date);
            dateText.setText(dateFormat.format(date));
            viewCache.put(Integer.valueOf(position), view);
        } else {
            view = viewCache.get(Integer.valueOf(position));
        }

        return view;
    }
}
