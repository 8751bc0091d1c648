/*
 * Builds a row for each saved contact on the pick-contact screen: a checkbox, the name, the ID
 * card number when the activity's type is 2, and an edit button. Checkbox state is restored from
 * the activity's selectedContacts and, once per contact, from initialContacts, matching by
 * contacts_id. SelectCommonInfoCheckListener handles checkbox changes and keeps selectedContacts
 * in line with the type's rules. It walks the activity's checkBoxes list, which every created
 * checkbox is added to.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.ContactsVo;

import java.util.ArrayList;
import java.util.List;

final class SelectCommonInfoAdapter extends BaseAdapter {

    final SelectCommonInfoActivity activity;

    private List<ContactsVo> contacts;

    public SelectCommonInfoAdapter(SelectCommonInfoActivity activity,
            List<ContactsVo> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return this.contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({ "InflateParams", "ViewHolder" })
    @Override
    public View getView(int postion, View view, ViewGroup parent) {
    	// A new row is inflated on every call and the passed-in view is ignored, which is why the
    	// ViewHolder lint warning is suppressed.
    	view = LayoutInflater.from(this.activity.context).inflate(
                R.layout.search_common_info_item, null);
        // 常用联系人
        final ContactsVo contact = contacts.get(postion);
        // checkbox
        final CheckBox checkBox = (CheckBox) view
                .findViewById(R.id.common_info_item_checkbox);
        // Each call adds its checkbox, so the list holds every checkbox created so far, including
        // rows built again after scrolling.
        this.activity.checkBoxes.add(checkBox);
        /*checkBox被选中事件*/
        checkBox.setOnCheckedChangeListener(new SelectCommonInfoCheckListener(this,contact, checkBox));
        // 名字
        TextView name = (TextView) view
                .findViewById(R.id.common_info_item_name);
        name.setText(contact.getName());
        /*显示身份证号码*/
        if(this.activity.type==2){
            TextView nameCardNo=(TextView)view.findViewById(R.id.common_info_item_cardNo);
            nameCardNo.setText("身份证 "+contact.getCard_no());
            nameCardNo.setVisibility(View.VISIBLE);
        }
        // 编辑
        Button editContacts = (Button) view
                .findViewById(R.id.common_info_item_edit);
        editContacts.setOnClickListener(new EditClickListener(this, contact));

        /*判断被选中联系人，回显*/
        for (int i = 0; i < activity.selectedContacts.size(); i++) {
            // Comparing longValue matches two Long objects that hold the same id, which == on the
            // objects would not do.
            if (activity.selectedContacts.get(i).getContacts_id().longValue() == contact.getContacts_id().longValue()) {
                checkBox.setChecked(true);
            }
        }

        /*初始化被选中联系人，回显*/
        ContactsVo resultVo = null;
        /*预处理，选中项，从初始化已选中联系人中踢除*/
        List<ContactsVo>	initialContactsFilter = new ArrayList<ContactsVo>();
        // The null check sits in the loop condition, so a missing initialContacts skips restoring.
        for (int i = 0; activity.initialContacts != null && i < activity.initialContacts.size(); i++) {
            // contacts初始化数据回显
            if (activity.initialContacts.get(i).getContacts_id().longValue() == contact
                    .getContacts_id().longValue()) {
                checkBox.setChecked(true);
                resultVo = activity.initialContacts.get(i);            
                initialContactsFilter.add(resultVo);
            }
        }
        // Matches are removed after the loop, so the list is never changed while it is walked. For
        // example, a contact found in initialContacts is checked on its first bind and no longer
        // found on later binds.
        if(initialContactsFilter.size()>0){
            activity.initialContacts.removeAll(initialContactsFilter);
        }
       

        return view;
    }

    /**
     * Opens CommonInfoCompileActivity to edit this row's contact, passing the activity's type,
     * flag 2 and the contact under "contacts"; it is started with startActivity, not for a result.
     */
    static class EditClickListener implements View.OnClickListener {

        final SelectCommonInfoAdapter adapter;
        private final ContactsVo contact;

        EditClickListener(SelectCommonInfoAdapter adapter, ContactsVo contact) {

            this.adapter = adapter;
            this.contact = contact;
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(adapter.activity.context, CommonInfoCompileActivity.class);
            intent.putExtra("type", adapter.activity.type);
            intent.putExtra("flag", 2); // 2代表编辑
            intent.putExtra("contacts", contact);
            adapter.activity.startActivity(intent);
        }
    }
}
