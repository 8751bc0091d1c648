/*
 * Lists the user's saved contacts (type 1) or travellers (type 2), as chosen by the "type" extra,
 * loading up to 100 entries from the server in one request. The add buttons open the editor and
 * close this screen, deletion goes through deleteContact, and ContactsListCallback and
 * CommonInfoCallback handle the responses. An edited entry comes back through onActivityResult and
 * replaces the item at editIndex.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.SwipeMenu.SilderListView;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.vo.ContactsVo;

import java.util.ArrayList;
import java.util.List;

public class CommonInfoActivity extends DetailActivity {

	private LinearLayout layoutAddContact;
	SilderListView listView;
	TextView emptyHintView;

	List<ContactsVo> contacts;

	LinearLayout layoutEmpty, layoutAddTraveller;
	Click_Listener clickListener;
	/**
	 * The initial 1 is overwritten in onCreate; a missing extra gives -1, which leaves both hint
	 * texts empty.
	 */
	int type = 1;
	private final int requestCode = 100;
	/**
	 * Starts at -1; onActivityResult uses it as a list index, so it must hold a valid row before
	 * an edit result arrives.
	 */
	int editIndex = -1;
	TextView tvHint;
	private TextView addHintTitle;
	ContactAdapter contactAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_info);
		setTitle("常用信息");
		contacts = new ArrayList<ContactsVo>();
		clickListener = new Click_Listener();

		type = getIntent().getIntExtra("type", -1);
		layoutEmpty = (LinearLayout) findViewById(R.id.layoutEmpty);
		layoutAddTraveller = (LinearLayout) findViewById(R.id.layoutAddTraveller);
		layoutAddContact = (LinearLayout) findViewById(R.id.layoutAddContact);
		layoutAddTraveller.setOnClickListener(clickListener);
		layoutAddContact.setOnClickListener(clickListener);
		addHintTitle = (TextView) findViewById(R.id.addHintTitle);
		emptyHintView = (TextView) findViewById(R.id.emptyHintView);
		tvHint = (TextView) findViewById(R.id.tvHint);
		listView = (SilderListView) findViewById(R.id.listView);
		// The adapter shares the contacts list instance, so changes to contacts show up after
		// notifyDataSetChanged.
		contactAdapter = new ContactAdapter(this, contacts);
		listView.setAdapter(contactAdapter);
		listView.setOnItemClickListener(new ContactsItemClickListener(this));

		// 请求网络
		getContacts(type);
		String addHint = "";
		String emptyHint = "";
		if (type == 1) {
			addHint = "新增常用联系人信息";
			emptyHint = "亲，暂无常用联系人信息，请自行添加";
		} else if (type == 2) {
			addHint = "新增常用旅客信息";
			emptyHint = "亲，暂无常用旅客信息，请自行添加";
		}
		addHintTitle.setText(addHint);
		emptyHintView.setText(emptyHint);
	}

	/**
	 * 获取常用联系人信息
	 */
	private void getContacts(int type) {
		// The list is cleared before the request so old entries cannot mix with the new response;
		// the adapter is not notified here.
		contacts.clear();
		RequestParams params = new RequestParams(true);
		params.put("page_no", "1");
		// Only page 1 is requested, so at most 100 entries are shown and no further pages are
		// fetched.
		params.put("page_size", "100");
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
		params.put("type", type + "");
		HttpClient.post(this, ApiConfig.contactsListUrl, params, new ContactsListCallback(
				this, this));
	}

	/**
	 * 删除常用联系人信息
	 */
	protected final void deleteContact(ContactsVo contactsVo, final int position) {
		RequestParams params = new RequestParams(true);
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
		params.put("contacts_id", contactsVo.getContacts_id() + "");
		// The row position goes to CommonInfoCallback together with the request.
		HttpClient.post(this, ApiConfig.contactsDeleteUrl, params,
				new CommonInfoCallback(this, this, position));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				// The extra key "cantact" must match the key the editor writes.
				ContactsVo contactsVo = (ContactsVo) data
						.getSerializableExtra("cantact");
				// The entry is replaced rather than added, so the list size does not change; an
				// editIndex outside the list throws IndexOutOfBoundsException.
				contacts.set(editIndex, contactsVo);
				if (contacts.size() <= 0) {
					emptyHintView.setVisibility(View.VISIBLE);
				} else {
					emptyHintView.setVisibility(View.GONE);
				}
				contactAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}
	}

	class Click_Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.layoutAddTraveller:
				// 新增旅客
				intent = new Intent(CommonInfoActivity.this,
						CommonInfoCompileActivity.class);
				intent.putExtra("type", type);
				// flag 1 adds; "from" makes the editor reopen this list once saved, so this one closes.
				intent.putExtra("flag", 1);
				intent.putExtra("from", "CommonInfoActivity");
				startActivity(intent);
				finish();
				break;
			case R.id.layoutAddContact:
				// 新增常用联系人
				intent = new Intent(CommonInfoActivity.this,
						CommonInfoCompileActivity.class);
				// Same launch as the traveller branch, differing only in the button that triggers
				// it.
				intent.putExtra("type", type);
				intent.putExtra("flag", 1);
				intent.putExtra("from", "CommonInfoActivity");
				startActivity(intent);
				finish();
				break;

			}
		}
	}
}
