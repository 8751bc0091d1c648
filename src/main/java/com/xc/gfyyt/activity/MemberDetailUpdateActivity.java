/*
 * Edits one field of the logged-in member, chosen by the update_category byte in the intent: 1
 * name, 2 gender, 3 city, 4 password, 5 avatar, 6 car plate. onCreate reveals the matching layout
 * and preloads the current value. onClick validates the input and posts it to one of two update
 * URLs; for a password it instead posts a login with the old password through
 * PasswordCheckCallback. The avatar takes two activity results, first picking an image and then
 * cropping it to a cache file whose bytes are kept for upload. handleUpdateResult parses a server
 * reply, copies the new value into the shared member and the stored row, then finishes with result
 * 200.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.RoundImageView;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.utils.ValidateUtils;
import com.xc.gfyyt.vo.MemberInfoMode;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class MemberDetailUpdateActivity extends DetailActivity implements View.OnClickListener {

	/**
	 * Category read from the intent extra; it selects the layout in onCreate, the request in
	 * onClick and the field written back in handleUpdateResult.
	 */
	byte updateCategory;
	EditText nameEdit;
	TextView carPlateText;
	/**
	 * Current gender label, updated by the radio group; while it is empty, submitting category 2
	 * just finishes the screen.
	 */
	String gender = "";
	/**
	 * Set only from the member's current city in onCreate, so a category 3 save writes back that
	 * same value.
	 */
	String city = "";
	private View nameLayout, genderLayout, passwordLayout, avatarLayout, plateLayout;
	private Button submitButton;
	private RadioGroup genderGroup;
	private EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
	String sessionId;
	private RoundImageView avatarImage;
	private static final String TAG = MemberDetailUpdateActivity.class.getName();
	BaseDao<MemberInfoMode, Integer> memberDao = null;
	/**
	 * cachedMemberInfo is the first stored row, loaded lazily in handleUpdateResult; memberInfo is
	 * the shared object from ApplicationWeekend, edited in place.
	 */
	MemberInfoMode cachedMemberInfo = null, memberInfo = null;
	private File photoFile = null;
	/**
	 * JPEG bytes of the cropped photo; null until a crop decodes, and the avatar submit does
	 * nothing while it is null.
	 */
	private byte[] avatarBytes;
	private ImageView avatarPreview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_detail_update);
		String title = "";
		memberInfo = ApplicationWeekend.getMember();
		// Without a member the screen stays blank: no views are bound, no listener is set and no
		// title is shown.
		if (memberInfo == null) {
			ToastUtils.showToast(context, "获取信息失败,请重新登录");
			return;
		}
		Bundle bundle = getIntent().getExtras();
		setLeftButton(true);
		avatarLayout = findViewById(R.id.avatar_layout);
		nameLayout = findViewById(R.id.name_layout);
		genderLayout = findViewById(R.id.gender_layout);
		passwordLayout = findViewById(R.id.password_layout);
		plateLayout = findViewById(R.id.plate_layout);
		submitButton = (Button) findViewById(R.id.bottom_submit_button);
		submitButton.setOnClickListener(this);
		// The caller must put a Byte under update_category; the cast unboxes it for the switch.
		updateCategory = (Byte) bundle.get("update_category");
		switch (updateCategory) {
		case 1:
			nameEdit = (EditText) findViewById(R.id.name_edit);
			nameEdit.setText(memberInfo.getUser_name());
			nameLayout.setVisibility(View.VISIBLE);
			title = "修改姓名";
			break;
		case 2:
			genderGroup = (RadioGroup) findViewById(R.id.gender_radio_group);
			gender = memberInfo.getGender();
			// Any stored value other than the male label checks the second radio; an empty value
			// leaves both unchecked.
			if (!StringUtils.isEmpty(gender)) {
				if (gender.equals("男")) {
					genderGroup.check(R.id.gender_man_radio);
				} else {
					genderGroup.check(R.id.gender_woman_radio);
				}
			}
			genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					case R.id.gender_man_radio:
						gender = "男";
						break;
					case R.id.gender_woman_radio:
						gender = "女";
						break;
					}
				}
			});
			genderLayout.setVisibility(View.VISIBLE);
			title = "修改性别";
			break;
		// Category 3 shows no layout and sets no title; it only copies the city.
		case 3:
			city = memberInfo.getCity();
			break;
		case 4:
			oldPasswordEdit = (EditText) findViewById(R.id.old_password_edit);
			newPasswordEdit = (EditText) findViewById(R.id.new_password_edit);
			confirmPasswordEdit = (EditText) findViewById(R.id.new_password_confirm_edit);
			passwordLayout.setVisibility(View.VISIBLE);
			title = "修改密码";
			break;
		case 5:
			avatarLayout.setVisibility(View.VISIBLE);
			avatarImage = (RoundImageView) findViewById(R.id.avatar_modify_image);
			String avatarPath = ApplicationWeekend.getMember().getAvatar();
			if (StringUtils.isEmpty(avatarPath)) {
				avatarImage.setImageResource(R.drawable.ic_membercenter_defaultavatar);
			} else {
				String whichImage = AppUtils.pickImageVariant(avatarPath) + avatarPath;
				imageLoader.displayImage(whichImage, avatarImage, options);
			}
			avatarImage.setOnClickListener(this);

			avatarPreview = ((ImageView) this.findViewById(R.id.avatar_preview_image));
			title = "修改头像";
			break;
		case 6:
			carPlateText = (TextView) findViewById(R.id.car_plate_text);
			carPlateText.setText(StringUtils.isEmpty(memberInfo.getCar_plate()) ? "" : memberInfo.getCar_plate());
			plateLayout.setVisibility(View.VISIBLE);
			title = "修改车牌";
			break;
		default:
			break;
		}
		setTitle(title);
		// Read last; onClick adds it to every update request, but not to the old-password login
		// check.
		sessionId = (String) PrefsUtils.getString2(this, "yooyo_sessid");

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request 100 returns the picked image. It is sent to the system crop action, which is
			// asked for 480 by 640 PNG output written to photo.png in the external cache dir, and
			// reports back as request 101.
			case 100:
				Uri originalUri = data.getData();
				final Uri uri = Uri.fromFile(new File(getExternalCacheDir(), "photo.png"));
				Intent intent = new Intent("com.android.camera.action.CROP");
				intent.setDataAndType(originalUri, "image/*");
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 0);
				intent.putExtra("aspectY", 0);
				intent.putExtra("outputX", 480);
				intent.putExtra("outputY", 640);
				intent.putExtra("scale", true);
				intent.putExtra("return-data", false);
				intent.putExtra("noFaceDetection", true);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
				startActivityForResult(intent, 101);
				break;
			case 101:
				// Reads the crop output back from the same fixed cache path; if it cannot be
				// decoded nothing changes and avatarBytes keeps its previous value.
				photoFile = new File(getExternalCacheDir(), "photo.png");
				Bitmap photoBitmap = BitmapFactory.decodeFile(photoFile.toString());
				if (photoBitmap == null)
					break;
				ByteArrayOutputStream photoOutputStream = new ByteArrayOutputStream();
				// Re-encoded as JPEG at quality 100, so the uploaded bytes are JPEG even though
				// the file on disk is PNG.
				photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, photoOutputStream);
				avatarBytes = photoOutputStream.toByteArray();
				avatarPreview.setImageBitmap(photoBitmap);
				avatarImage.setImageDrawable(Drawable.createFromPath(photoFile.getPath()));

			// Case 101 has no break and falls into default, which only breaks.
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bottom_submit_button:
			// The first switch validates input and fills params per category; the second switch
			// picks the URL and callback. Category 4 returns before the second switch, so that
			// switch never sees it.
			byte category = updateCategory;
			RequestParams params = new RequestParams(true);
			String nickname, gender, oldPassword, newPassword, comfirmPassword;
			switch (category) {
			case 1:
				nickname = nameEdit.getText().toString();
				params.put("user_name", nickname);
				break;
			case 2:
				// this.gender is the label field; the local gender below holds the code sent to
				// the server, "1" for the male label and "0" for any other.
				if (StringUtils.isEmpty(this.gender)) {
					this.finish();
					return;
				}
				if (this.gender.equals("男")) {
					gender = "1";
				} else {
					gender = "0";
				}
				params.put("gender", gender);
				break;
			case 3:
				break;
			case 4:
				oldPassword = oldPasswordEdit.getText().toString();
				newPassword = newPasswordEdit.getText().toString();
				comfirmPassword = confirmPasswordEdit.getText().toString();

				// Checks run in order: old, new and confirm must be non-blank, then the new one
				// must pass isValidPassword, then both new entries must match. The first failure
				// shows a toast and stops.
				if (StringUtils.isBlank(oldPassword)) {
					ToastUtils.showToast(context, "请输入原密码");
					return;
				}
				if (StringUtils.isBlank(newPassword)) {
					ToastUtils.showToast(context, "请输入新密码");
					return;
				}
				if (StringUtils.isBlank(comfirmPassword)) {
					ToastUtils.showToast(context, "请再次输入新密码");
					return;
				} else if (!ValidateUtils.isValidPassword(newPassword)) {
					ToastUtils.showToast(context, "密码长度为6~16位");
					return;
				} else {
					// 确认两次密码不一致
					if (!newPassword.equals(comfirmPassword)) {
						ToastUtils.showToast(context, "您两次输入的新密码不一致，请修改");
						return;
					}
				}

				// The old password is checked by logging in with it first
				RequestParams params2 = new RequestParams();

				// The login uses the member's mobile and partner id with the old password, and
				// PasswordCheckCallback is handed the new password to carry on with.
				params2.put("mobile", memberInfo.getMobile());
				params2.put("password", oldPassword);
				params2.put("partner_id", Long.toString(memberInfo.getPartner_id()));
				params2.put("domain", "android");
				HttpClient.post(context, ApiConfig.memberLoginUrl, params2, new PasswordCheckCallback(this, this,
						newPassword));
				return;
			case 5:
				if (avatarBytes == null)
					return;
				// The JPEG bytes are sent as Base64 text under avatarBase64.
				String photoBase64 = org.springframework.util.Base64Utils.encodeToString(avatarBytes);
				params.put("avatarBase64", photoBase64);
				break;
			case 6:
				String carPlateInput = carPlateText.getText().toString().trim();
				if (!ValidateUtils.isValidCarPlate(carPlateInput)) {
					ToastUtils.showToast(context, "车牌号格式错误");
					return;
				}
				params.put("car_plate", carPlateInput);
				break;
			default:
				break;
			}
			// Added after validation, so every request that reaches the second switch carries the
			// session.
			params.put("yooyo_sessid", sessionId);
			// Categories 1 to 3 post to memberUpdateInfoUrl with MemberDetailSaveCallback; 5 and 6
			// post to memberUpdateUrl with MemberDetailRefreshCallback.
			switch (category) {
			case 1:
			case 2:
			case 3:
				HttpClient.post(context, ApiConfig.memberUpdateInfoUrl, params, new MemberDetailSaveCallback(this,
						(Activity) context));
				break;
			case 5:
			case 6:
				HttpClient.post(context, ApiConfig.memberUpdateUrl, params, new MemberDetailRefreshCallback(this,
						(Activity) context));
				break;
			}
			break;
		case R.id.avatar_modify_image:
			// Opens a content picker for images; its result arrives as request 100 in
			// onActivityResult.
			Intent avatarIntent = new Intent("android.intent.action.GET_CONTENT");
			avatarIntent.setType("image/*");
			startActivityForResult(avatarIntent, 100);
			break;
		default:
			break;
		}
	}

	// Applies a successful update to the current member and to the locally stored copy
	void handleUpdateResult(String response) {
		// The DAO and the cached row are created on the first call only and reused afterwards.
		if (memberDao == null) {
			memberDao = new BaseDao<MemberInfoMode, Integer>(this, MemberInfoMode.class);
			cachedMemberInfo = memberDao.queryAll().get(0);
			if (cachedMemberInfo == null) {
				cachedMemberInfo = new MemberInfoMode();
			}
		}
		// The reply is parsed with the type from MemberInfoTypeToken, which lets result.getData()
		// be cast to MemberInfoMode in the avatar case.
		RestResult result = (RestResult) JsonHelper.fromJson(response, new MemberInfoTypeToken(this).getType());
		if (result.isSucceed()) {
			ToastUtils.showToast(context, "修改成功");
			// Each case writes the submitted value to the shared member and copies it to the
			// stored row. The avatar case takes the path returned by the server, not local data. A
			// category with no case here changes no field, but the row is still saved.
			switch (updateCategory) {
			case 1:
				memberInfo.setUser_name(nameEdit.getText().toString());
				cachedMemberInfo.setUser_name(memberInfo.getUser_name());
				break;
			case 2:
				memberInfo.setGender(gender);
				cachedMemberInfo.setGender(gender);
				break;
			case 3:
				memberInfo.setCity(city);
				cachedMemberInfo.setCity(city);
				break;
			case 5:
				memberInfo.setAvatar(((MemberInfoMode) result.getData()).getAvatar().toString());
				cachedMemberInfo.setAvatar(memberInfo.getAvatar());
				break;
			case 6:
				memberInfo.setCar_plate(carPlateText.getText().toString().trim());
				cachedMemberInfo.setCar_plate(memberInfo.getCar_plate());
				break;
			default:
				break;
			}
			// The row is written before finishing, so the stored member matches the shared one.
			memberDao.createOrUpdate(cachedMemberInfo);
			Intent intent = new Intent();
			intent.setClass(this, MemberDetailsActivity.class);
			// Returns result code 200 with an intent whose class is MemberDetailsActivity.
			setResult(200, intent);
			finish();
		} else {
			ToastUtils.showToast(context, result.getRet_msg());
		}
	}
}
