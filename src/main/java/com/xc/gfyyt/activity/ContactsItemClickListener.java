/*
 * Opens the contact editor for a tapped row of CommonInfoActivity's contacts list. The row's
 * contact goes to CommonInfoCompileActivity with flag 2, the activity's type and a "from" tag, and
 * the editor is started for a result under request code 100.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.vo.ContactsVo;

final class ContactsItemClickListener
        implements AdapterView.OnItemClickListener {

    final CommonInfoActivity activity;

    ContactsItemClickListener(CommonInfoActivity commonInfoActivity) {
        this.activity = commonInfoActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // The position is stored on the activity before the lookup, which reads it back, so
        // editIndex always matches the contact that is sent.
        this.activity.editIndex = position;
        ContactsVo contactsVo = this.activity.contacts
                .get(this.activity.editIndex);
        Intent intent = new Intent();
        intent.setClass(this.activity, CommonInfoCompileActivity.class);
        intent.putExtra("flag", 2);
        intent.putExtra("type", this.activity.type);
        intent.putExtra("contacts", contactsVo);
        intent.putExtra("from", "CommonInfoActivity");
        this.activity.startActivityForResult(intent, 100);
    }
}
