/*
 * Switches MemberCardActivity between two tabs. The left radio shows the card image and hides the
 * record list. The right radio hides the image, shows the list and sets a fresh CardRecordAdapter
 * over the shared cardList. It also limits pulls to the list's end, attaches CardRefreshListener
 * and requests cards.
 */
package com.xc.gfyyt.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;

final class CardTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MemberCardActivity activity;

    CardTabCheckedListener(MemberCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
        case R.id.left_radio:
            activity.cardImage.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
            break;
        case R.id.right_radio:
            activity.cardImage.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            // The empty-text header is built only while emptyText is null, so one header is reused
            // across tab switches. It starts hidden until CardListCallback finds no records.
            if (activity.emptyText == null) {
                activity.emptyText = new TextView(activity);
                AbsListView.LayoutParams layoutParams =
                        new AbsListView.LayoutParams(
                                AbsListView.LayoutParams.MATCH_PARENT,
                                AbsListView.LayoutParams.WRAP_CONTENT);
                activity.emptyText.setLayoutParams(layoutParams);
                activity.emptyText.setTextColor(Color.RED);
                activity.emptyText.setPadding(0, 20, 0, 20);
                activity.emptyText.setGravity(Gravity.CENTER_HORIZONTAL);
                activity.emptyText.setText("无会员卡记录");
                activity.emptyText.setTextSize(20);
                activity.emptyText.setVisibility(View.GONE);
            }
            // listview显示列表
            activity.adapter =
                    new CardRecordAdapter(activity, activity.emptyText,
                            activity.cardList);
            activity.listView.setAdapter(activity.adapter);
            // PULL_FROM_END lets only an upward pull at the bottom trigger CardRefreshListener.
            activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            activity.listView.setOnRefreshListener(new CardRefreshListener(
                    activity));
            // Every switch to the right tab calls loadCards again.
            activity.loadCards();
            break;
        }
    }
}
