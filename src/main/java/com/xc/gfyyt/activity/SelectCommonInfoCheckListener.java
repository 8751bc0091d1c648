/*
 * Keeps the activity's selectedContacts in step with one row's checkbox. Type 1 is single choice:
 * checking a box makes its contact the only selection and unchecks every other box in checkBoxes.
 * Type 2 allows several contacts, kept unique by contacts_id and capped at the activity's count
 * when count is above zero. Any other type changes nothing.
 */
package com.xc.gfyyt.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.ContactsVo;

final class SelectCommonInfoCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	final SelectCommonInfoAdapter adapter;
	
	private final ContactsVo contact;
	private final CheckBox checkBox;

	SelectCommonInfoCheckListener(SelectCommonInfoAdapter adapter,
			ContactsVo contact, CheckBox checkBox) {
		this.adapter = adapter;
		this.contact = contact;
		this.checkBox = checkBox;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (this.adapter.activity.type == 1) {
			// 如果是选择联系人，则单选，至多选择一个联系人
			if (isChecked) {
				// Each other box set to false here calls this listener again with isChecked false,
				// if it was checked; that only removes its contact, since the list was already
				// cleared.
				adapter.activity.selectedContacts.clear();
				/*选中当前Item，*/
				adapter.activity.selectedContacts.add(contact);
				/*踢除其他项，做单选焦点判断*/
				for (int i = 0; i < this.adapter.activity.checkBoxes.size(); i++) {
					if (checkBox != adapter.activity.checkBoxes.get(i)) {
						adapter.activity.checkBoxes.get(i)
								.setChecked(false);
					} else if (!adapter.activity.selectedContacts.contains(contact)) {
						adapter.activity.selectedContacts.add(contact);
					}
				}
			} else {
				adapter.activity.selectedContacts.remove(contact);
			}
		} else if (this.adapter.activity.type == 2) {
			if (isChecked) {
				ContactsVo resultVoCheck = null;
				// Duplicates are found by id value, not by object, so a contact restored from
				// initialContacts as a different object is not added twice.
				for (int i = 0; i < adapter.activity.selectedContacts.size(); i++) {
					// 已选中则不重复添加
					if (adapter.activity.selectedContacts.get(i).getContacts_id().longValue() == contact
							.getContacts_id().longValue()) {
						resultVoCheck = adapter.activity.selectedContacts.get(i);
						break;
					}
				}
				if (resultVoCheck == null) {
					adapter.activity.selectedContacts.add(contact);
				}
			} else {
				adapter.activity.selectedContacts.remove(contact);
			}
			// The limit is checked after adding. For example, with count 2, a third check makes
			// the size 3, shows the toast and unchecks the box. Unchecking calls this listener
			// again, which removes the contact and brings the size back to 2. A count of zero or
			// less means no limit.
			if (adapter.activity.count > 0
					&& adapter.activity.count < adapter.activity.selectedContacts
							.size()) {
				ToastUtils.showToast(adapter.activity.context,
						"该订单只能选择" + adapter.activity.count + "位游客");
				checkBox.setChecked(false);
			}
		}

	}

}
