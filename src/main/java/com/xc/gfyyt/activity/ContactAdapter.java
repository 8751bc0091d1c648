/*
 * Backs a list of contacts shown in swipeable rows on the common-info screen, and the activity's
 * type chooses which fields each row shows. Every refresh also toggles the activity's header and
 * empty-state views. Each bound row gets a click listener built from its item and position.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.xc.gfyyt.R;
import com.xc.gfyyt.common.SwipeMenu.SliderView;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.vo.ContactsVo;

import java.util.List;

final class ContactAdapter extends BaseAdapter {
    final CommonInfoActivity activity;
    private List<ContactsVo> contacts = null;

    public ContactAdapter(CommonInfoActivity activity, List<ContactsVo> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public final void notifyDataSetChanged() {
        if (this.contacts.size() <= 0) {
            this.activity.layoutAddTraveller.setVisibility(View.GONE);
            this.activity.tvHint.setVisibility(View.GONE);
            this.activity.emptyHintView.setVisibility(View.VISIBLE);
        } else {
            this.activity.layoutAddTraveller.setVisibility(View.VISIBLE);
            this.activity.tvHint.setVisibility(View.VISIBLE);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.contacts.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.contacts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an id does not stay with its contact after inserts or
        // removals.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SliderView sliderView = (SliderView) convertView;
        ItemViewHolder itemViewHolder;
        if (sliderView == null) {
            View itemView = this.activity.getLayoutInflater().inflate(R.layout.item_passenger_info, null);
            sliderView = new SliderView(this.activity);
            sliderView.setContentView(itemView);
            itemViewHolder = new ItemViewHolder(this, sliderView);
            sliderView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) sliderView.getTag();
        }
        ContactsVo item = this.contacts.get(position);
        // The scroll is reset before binding so a reused row does not keep the scroll state of the
        // item it showed before.
        sliderView.resetScroll();
        if (!StringUtils.isEmpty(item.getName())) {
            itemViewHolder.firstText.setText(item.getName());
        } else {
            itemViewHolder.firstText.setText("");
        }
        // Type 2 shows the card number, or a "none" marker when it is empty, and shows an ID-card
        // label only when card_type is 1. Type 1 shows a phone label and the mobile number. Any
        // other type leaves both fields with whatever text the recycled row already had.
        if (this.activity.type == 2) {
            if (!StringUtils.isEmpty(item.getCard_no())) {
                itemViewHolder.thirdText.setText(item.getCard_no());
            } else {
                itemViewHolder.thirdText.setText("无");
            }
            if (item.getCard_type() != null && item.getCard_type().intValue() == 1) {
                itemViewHolder.secondText.setText("身份证");
            } else {
                itemViewHolder.secondText.setText("");
            }
        } else if (this.activity.type == 1) {
            itemViewHolder.secondText.setText("手机号");
            if (!StringUtils.isEmpty(item.getMobile())) {
                itemViewHolder.thirdText.setText(item.getMobile());
            } else {
                itemViewHolder.thirdText.setText("无");
            }
        }
        // A new listener is made on every bind so that it captures this item and position, not
        // those of a row that was reused.
        itemViewHolder.layout.setOnClickListener(new ContactDeleteClickListener(this, item, position));
        return sliderView;
    }
}
