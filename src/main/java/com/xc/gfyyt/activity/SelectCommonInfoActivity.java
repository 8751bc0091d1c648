/*
 * Lets the user pick saved contacts (type 1) or travellers (type 2) and hands the picked list back
 * to the calling screen. onCreate reads type, title, the initial contacts and a count from the
 * intent, wires the finish button and the add row, and attaches one shared adapter to whichever of
 * two list views matches the type. onResume posts a list request every time the screen comes to
 * the front, and SelectCommonInfoCallback receives the response. The add row and any row edit area
 * go through ClickListener, which opens CommonInfoCompileActivity with the same type and a flag
 * for add or edit.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.ContactsVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加常用信息页面(旅客和联系人)
 * type为1代表联系人，类型为2代表出行人
 */
public class SelectCommonInfoActivity extends DetailActivity {
	/**
	 * Drives which list is shown, which toast the finish button raises, the type sent with the
	 * list request and the type forwarded to the edit screen; a value other than 1 or 2 leaves
	 * both list views visible with no adapter set.
	 */
	int type = 0;
	int count = 0;
	private String title = "";
	/**
	 * The same list instance is handed to the adapter in onCreate.
	 */
	List<ContactsVo> contacts = new ArrayList<ContactsVo>();
	/**
	 * Returned to the caller by the finish button; while it is empty the screen cannot be finished
	 * that way.
	 */
	List<ContactsVo> selectedContacts = new ArrayList<ContactsVo>();
	List<ContactsVo> initialContacts = new ArrayList<ContactsVo>();
	List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	SelectCommonInfoAdapter adapter;
	private ClickListener clickListener;
	private RelativeLayout addContactLayout;
	private TextView titleText, hintText;
	private ListView contactsListView, passengerListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_contacts);
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 0);
		title = intent.getStringExtra("title");
		// Unchecked cast; when the extra is absent getSerializableExtra returns null, which
		// replaces the empty list the field started with.
		initialContacts = (List<ContactsVo>) intent.getSerializableExtra("contacts");
		count = intent.getIntExtra("count", 0);

		clickListener = new ClickListener(this);

		setTitle(title);
		setRight1Button(true);
		setRight1Button("完成");
		setRight1Button(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only a non-empty selection is returned, as extra "contacts" with RESULT_OK; the
				// cast to Serializable holds for the ArrayList the field is created with.
				if (selectedContacts != null && selectedContacts.size() != 0) {
					Intent i = new Intent();
					i.putExtra("contacts", (Serializable) selectedContacts);
					setResult(RESULT_OK, i);
					finish();
				} else {
					// With nothing selected the screen stays open and the toast names contacts or
					// travellers by type; any other type gives no feedback at all.
					if (type == 1) {
						ToastUtils.showToast(context, "请选择联系人");
					} else if (type == 2) {
						ToastUtils.showToast(context, "请选择出行人");
					}
				}
			}
		});
		titleText = (TextView) findViewById(R.id.select_common_title_text);
		hintText = (TextView) findViewById(R.id.select_common_hint);
		addContactLayout = (RelativeLayout) findViewById(R.id.select_contact_add_layout);
		addContactLayout.setOnClickListener(clickListener);
		contactsListView = (ListView) findViewById(R.id.select_contact_list_view);
		passengerListView = (ListView) findViewById(R.id.select_passenger_list_view);

		// One adapter serves both modes; the unused list is set to GONE so it takes no layout
		// space.
		adapter = new SelectCommonInfoAdapter(SelectCommonInfoActivity.this, contacts);
		if (type == 2) {// 出行人
			titleText.setText("新增旅客信息");
			hintText.setText("旅客姓名需要与入住酒店所持证件姓名一样");
			contactsListView.setVisibility(View.GONE);
			passengerListView.setAdapter(adapter);
		} else if (type == 1) {// 常用联系人
			titleText.setText("新增联系人");
			hintText.setVisibility(View.GONE);
			passengerListView.setVisibility(View.GONE);
			contactsListView.setAdapter(adapter);
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Done in onResume rather than onCreate so the list is requested again after returning
		// from the add or edit screen; the fixed page 1 with size 20 asks for at most the first 20
		// entries.
		RequestParams params = new RequestParams(true);
		params.put("page_no", "1");
		params.put("page_size", "20");
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
		params.put("type", type + "");
		HttpClient.post(SelectCommonInfoActivity.this, ApiConfig.contactsListUrl, params, new SelectCommonInfoCallback(
				SelectCommonInfoActivity.this, (Activity) context));
	}

	/**
	 * Static nested listener that reaches the activity through an explicit reference; both handled
	 * ids open the same editor and differ only in the flag value.
	 */
	static class ClickListener implements View.OnClickListener {

		final SelectCommonInfoActivity activity;

		ClickListener(SelectCommonInfoActivity activity) {

			this.activity = activity;
		}

		@Override
		public void onClick(View view) {

			// A fresh intent per click; ids other than the two cases fall to default and start
			// nothing.
			Intent intent = new Intent();
			switch (view.getId()) {
				case R.id.select_contact_add_layout:
					intent.setClass(activity.context, CommonInfoCompileActivity.class);
					intent.putExtra("type", activity.type);
					intent.putExtra("flag", 1); // 1代表新增
					activity.startActivity(intent);
					break;

				case R.id.contact_edit_layout:
					intent.setClass(activity.context, CommonInfoCompileActivity.class);
					intent.putExtra("type", activity.type);
					intent.putExtra("flag", 2); // 2代表编辑
					activity.startActivity(intent);
					break;

				default:
					break;
			}
		}
	}
}
