/*
 * Shows the title of each ContentVo as one category_item row in the city picker, reusing rows
 * through a SelectCityViewHolder kept in the view tag. SelectCityCallback refills the activity's
 * cityList and then calls notifyDataSetChanged on cityAdapter to redraw these rows.
 */
package com.xc.gfyyt.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.adapter.ImageLoadingAdapter;
import com.xc.gfyyt.vo.ContentVo;

import java.util.List;

/**
 * 选择城市时，所有城市适配器
 */
final class SelectCityAdapter extends ImageLoadingAdapter {

    final SelectCityActivity activity;
    private List<ContentVo> items;

    /**
     * The raw list is kept by reference, not copied, and getView treats each element as a
     * ContentVo.
     */
    public SelectCityAdapter(SelectCityActivity activity,
            List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectCityViewHolder holder = null;
        // A row is inflated only when nothing can be recycled, and its holder is stored in the tag
        // for later reuse.
        if (convertView == null) {
            holder = new SelectCityViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.category_item, null);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.category_item_title);
            convertView.setTag(holder);
        } else {
            holder = (SelectCityViewHolder) convertView.getTag();
        }
        ContentVo item = items.get(position);
        // Only the title is bound; every other ContentVo field is ignored here.
        holder.titleView.setText(item.getTitle());
        return convertView;
    }

   

}
