/*
 * Shows the signed-in member's profile and opens an editor screen for the tapped field. Each field
 * is launched with its own request code. The same number goes into the "update_category" extra.
 * When an editor returns result code 200, only that field's view is refreshed. The new value is
 * read back from the member object taken in onCreate. Leaving through the back key or the header
 * button reports RESULT_OK only if the avatar was changed.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.RoundImageView;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.vo.MemberInfoMode;

public class MemberDetailsActivity extends DetailActivity implements View.OnClickListener {

	private static final String TAG = MemberDetailsActivity.class.getName();
	private MemberInfoMode memberInfo;
	private TextView nameText;
	private TextView genderText;
	private TextView cityText;
	private TextView mobileText;
	private RoundImageView avatarView;
	private TextView carPlateText;
	private LinearLayout nameRow;
	private LinearLayout genderRow;
	private LinearLayout cityRow;
	private LinearLayout avatarRow;
	private LinearLayout carPlateRow;
	private Button avatarButton;
	private Button mobileButton;
	/**
	 * Set only when the avatar editor returns 200; it decides whether exitWithResult reports a
	 * result.
	 */
	private boolean avatarChanged = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_details);
		setTitle("编辑资料");

		avatarButton = (Button) findViewById(R.id.avatar_btn);
		avatarButton.setOnClickListener(this);
		nameRow = (LinearLayout) findViewById(R.id.name_row);
		nameRow.setOnClickListener(this);
		genderRow = (LinearLayout) findViewById(R.id.gender_row);
		genderRow.setOnClickListener(this);
		cityRow = (LinearLayout) findViewById(R.id.city_row);
		cityRow.setOnClickListener(this);
		avatarRow = (LinearLayout) findViewById(R.id.avatar_row);
		avatarRow.setOnClickListener(this);
		mobileButton = (Button) findViewById(R.id.mobile_btn);
		mobileButton.setOnClickListener(this);
		carPlateRow = (LinearLayout) findViewById(R.id.car_row);
		carPlateRow.setOnClickListener(this);

		avatarView = (RoundImageView) findViewById(R.id.avatar_img);
		nameText = (TextView) findViewById(R.id.name_text);
		genderText = (TextView) findViewById(R.id.gender_text);
		cityText = (TextView) findViewById(R.id.city_text);
		mobileText = (TextView) findViewById(R.id.mobile_text);
		carPlateText = (TextView) findViewById(R.id.car_text);
		// Replaces the literal title set just after setContentView with the string resource, so
		// the resource text is what shows.
		setTitle(getResources().getString(R.string.nastyle_member_edit));
		// The left header button goes through exitWithResult, the same as the back key, so the
		// avatar result is not lost.
		setLeftButton(new ExitClickListener(this));
		memberInfo = ApplicationWeekend.getMember();
		// With no member, the views keep their layout defaults and only a log line is written.
		if (memberInfo == null) {
			AppUtils.logLong("获取会员信息失败!", TAG);
		} else {

			// An empty avatar path shows the bundled default picture instead of starting a network
			// load.
			if (StringUtils.isEmpty(memberInfo.getAvatar())) {
				avatarView.setImageResource(R.drawable.ic_default_user_medium);
			} else {
				// The full image address is the prefix chosen by pickImageVariant for this path,
				// followed by the path itself.
				imageLoader.displayImage(AppUtils.pickImageVariant(memberInfo
						.getAvatar()) + memberInfo.getAvatar(), avatarView, options);
			}

			// Each null field is shown as an empty string so setText never receives null.
			nameText.setText((memberInfo.getUser_name() == null ? true : false) ? ""
					: memberInfo.getUser_name().toString());
			cityText.setText((memberInfo.getCity() == null ? true : false) ? "" : memberInfo
					.getCity().toString());
			genderText.setText((memberInfo.getGender() == null ? true : false) ? ""
					: memberInfo.getGender().toString());
			mobileText.setText((memberInfo.getMobile() == null ? true : false) ? ""
					: memberInfo.getMobile().toString());
			carPlateText.setText((memberInfo.getCar_plate() == null ? true : false) ? ""
					: memberInfo.getCar_plate().toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the custom code 200 counts as success; RESULT_OK or a cancel leaves every view
		// unchanged.
		if (resultCode == 200) {
			switch(requestCode){
			case 1: //昵称
				// The editor is expected to have updated memberInfo; this only re-reads the field
				// from that object.
				nameText.setText(memberInfo.getUser_name());
				break;
			case 2: //性别
				genderText.setText(memberInfo.getGender());
				break;
			case 3: //城市
				cityText.setText(memberInfo.getCity());
				break;
			case 5: //头像
				// Recording the change here makes exitWithResult return RESULT_OK later, even if
				// the user edits other fields afterwards.
				avatarChanged = true;
				imageLoader.displayImage(AppUtils.pickImageVariant(memberInfo
						.getAvatar()) + memberInfo.getAvatar(), avatarView, options);
				break;
			case 6: //车牌号
				carPlateText.setText(memberInfo.getCar_plate());
				break;
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed (true) so the activity closes through exitWithResult rather
		// than the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitWithResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Without an avatar change no setResult is made, so the caller gets the platform default
	 * result.
	 */
	final void exitWithResult() {
		if (avatarChanged) {
			// 改变了头像,发送特殊结果
			setResult(RESULT_OK, new Intent(this, MemberCenterActivity.class));
		}
		finish();
	}

	/**
	 * Both the avatar button and the avatar row start the same editor with category 5.
	 */
	@Override
	public void onClick(View v) {
		int buttonId = v.getId();
		// One Intent is reused; each case sets its target class and, except for city, a one-byte
		// category.
		Intent intent = new Intent();
		switch (buttonId) {
		case R.id.name_row:
			intent.setClass(this, MemberDetailUpdateActivity.class);
			Bundle bundle = new Bundle();
			bundle.putByte("update_category", (byte) 1);
			intent.putExtras(bundle);
			this.startActivityForResult(intent, 1);
			break;
		case R.id.gender_row:
			intent.setClass(this, MemberDetailUpdateActivity.class);
			bundle = new Bundle();
			bundle.putByte("update_category", (byte) 2);
			intent.putExtras(bundle);
			this.startActivityForResult(intent, 2);
			break;
		// The city editor is a separate screen and is started without a category extra.
		case R.id.city_row:
			intent.setClass(this, UpdateCityActivity.class);
			this.startActivityForResult(intent, 3);
			break;
		case R.id.avatar_btn:
		case R.id.avatar_row:
			intent.setClass(this, MemberDetailUpdateActivity.class);
			bundle = new Bundle();
			bundle.putByte("update_category", (byte) 5);
			intent.putExtras(bundle);
			this.startActivityForResult(intent, 5);
			break;
		case R.id.car_row:
			intent.setClass(this, MemberDetailUpdateActivity.class);
			bundle = new Bundle();
			bundle.putByte("update_category", (byte) 6);
			intent.putExtras(bundle);
			this.startActivityForResult(intent, 6);
			break;
		// Request code 4 has no branch in onActivityResult, so the mobile text shown here is not
		// refreshed on return.
		case R.id.mobile_btn:
			intent.setClass(this, MemberDetailUpdateActivity.class);
			bundle = new Bundle();
			bundle.putByte("update_category", (byte) 4);
			intent.putExtras(bundle);
			this.startActivityForResult(intent, 4);
			break;
		default:
			break;
		}

	}
}
