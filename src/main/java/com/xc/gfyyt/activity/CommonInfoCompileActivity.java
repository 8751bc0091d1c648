/*
 * Builds the add or edit form for a contact or a traveller from intent extras, checks the input
 * according to type, and posts it to the contacts update endpoint. onCreate fills the fields from
 * the passed ContactsVo and wires the gender group and the save button. save reads the trimmed
 * fields, stops at the first failed check with a toast, and hands the reply to
 * CommonInfoCompileCallback together with the name and mobile.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.utils.ValidateUtils;
import com.xc.gfyyt.vo.ContactsVo;

/**
 * 新增或编辑常用联系人(type 1)、常用旅客(type 2)。带 "contacts" 时为编辑，保存时带上它的 contacts_id
 */
public class CommonInfoCompileActivity extends DetailActivity {

	/**
	 * Defaults to 1 when the extra is absent. Only the value 2 shows, checks and sends the
	 * traveller fields.
	 */
	int type = 1;
	int flag;
	String from;
	ContactsVo contactsVo;
	// 0男,1女
	int gender;
	EditText nameEdit, mobileEdit, cardNoEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_info_compile);
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 1);
		flag = intent.getIntExtra("flag", 1);
		from = intent.getStringExtra("from");
		contactsVo = (ContactsVo) intent.getSerializableExtra("contacts");
		// 新增时为空白联系人
		if (contactsVo == null) {
			contactsVo = new ContactsVo(null, null, null, null, null, null);
		}
		// A contacts_id marks an existing entry. The blank object made above has none, so it
		// counts as new.
		boolean editing = contactsVo.getContacts_id() != null;
		setTitle((editing ? "编辑" : "新增") + (type == 2 ? "旅客信息" : "联系人"));

		nameEdit = (EditText) findViewById(R.id.nameEdit);
		mobileEdit = (EditText) findViewById(R.id.mobileEdit);
		cardNoEdit = (EditText) findViewById(R.id.cardNoEdit);
		RadioGroup genderGroup = (RadioGroup) findViewById(R.id.genderGroup);
		// The listener is set before the check call below, because RadioGroup.check notifies it,
		// so a preset selection reaches it too.
		genderGroup.setOnCheckedChangeListener(new CompileRadioListener(this));
		// 性别和证件只有旅客填写
		if (type != 2) {
			findViewById(R.id.travellerLayout).setVisibility(View.GONE);
		}
		if (editing) {
			nameEdit.setText(contactsVo.getName());
			mobileEdit.setText(contactsVo.getMobile());
			cardNoEdit.setText(contactsVo.getCard_no());
			// Only gender 1 preselects the female button. Null or any other value leaves the
			// layout default.
			if (contactsVo.getGender() != null && contactsVo.getGender().intValue() == 1) {
				genderGroup.check(R.id.femaleRadioButton);
			}
		}

		findViewById(R.id.saveButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	/**
	 * 联系人须有姓名和手机号，旅客须有姓名和身份证号
	 */
	private void save() {
		String name = nameEdit.getText().toString().trim();
		String mobile = mobileEdit.getText().toString().trim();
		String cardNo = cardNoEdit.getText().toString().trim();
		if (StringUtils.isEmpty(name)) {
			ToastUtils.showToast(context, "请输入姓名");
			return;
		}
		// A traveller needs a valid ID card, and a mobile is optional but must be valid if typed.
		// A contact must have a valid mobile. For example, type 2 with an empty mobile passes,
		// while type 1 with an empty mobile fails.
		if (type == 2) {
			if (!ValidateUtils.isValidIdCard(cardNo)) {
				ToastUtils.showToast(context, "请输入正确的身份证号");
				return;
			}
			if (!StringUtils.isEmpty(mobile) && !ValidateUtils.isValidMobile(mobile)) {
				ToastUtils.showToast(context, "请输入正确的手机号");
				return;
			}
		} else if (!ValidateUtils.isValidMobile(mobile)) {
			ToastUtils.showToast(context, "请输入正确的手机号");
			return;
		}
		RequestParams params = new RequestParams(true);
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
		// The id is sent only when editing, so a new entry goes out without contacts_id.
		if (contactsVo.getContacts_id() != null) {
			params.put("contacts_id", contactsVo.getContacts_id() + "");
		}
		params.put("type", type + "");
		params.put("name", name);
		params.put("mobile", mobile);
		if (type == 2) {
			// card_type is always "1" here, sent next to the number checked as an ID card.
			params.put("card_type", "1");
			params.put("card_no", cardNo);
			params.put("gender", gender + "");
		}
		HttpClient.post(this, ApiConfig.contactsUpdateUrl, params, new CommonInfoCompileCallback(this, this, name, mobile));
	}
}
