/*
 * Shows the member centre screen in one of two states, chosen from the stored session id and the
 * member held by ApplicationWeekend. The logged-out state has login and register buttons. The
 * logged-in state shows avatar, mobile and partner channel, plus an extra block of activity links
 * for members whose user type is not "1". setupViews builds whichever state applies and attaches
 * one shared OnclickListener to every tappable view. onActivityResult re-runs it after login
 * (request 200), or redraws only the avatar when the details screen returns (request 100). The
 * listener maps each view id to a target screen, handles logout, and sends session-bound pages to
 * login when sessionId is empty.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.RoundImageView;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.StateConst;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.MemberInfoMode;

public class MemberCenterActivity extends ChanelActivity {
	private LinearLayout memberInfoLayout, infoLayout;
	private RelativeLayout loginLayout;
	private TextView cardText, aboutText, walletText, browseText, favoriteText, orderText;
	private TextView mobileText, partnerText;
	/**
	 * Single listener shared by every clickable view; setupViews creates it before binding any
	 * view, so it is set by the time it is attached.
	 */
	private OnclickListener clickListener;
	/**
	 * Session id read from preferences in setupViews; it is nulled when no member is loaded, and
	 * the listener checks it to decide whether to force a login.
	 */
	String sessionId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member);
		setupViews();
	}

	private RoundImageView avatarView;
	private Button registerButton, loginButton, logoutButton;
	private ImageView arrowView;
	private LinearLayout activityLayout;

	/**
	 * Picks the state in three cases. An empty stored id gives the logged-out view. A stored id
	 * with no member in ApplicationWeekend clears both and also gives the logged-out view.
	 * Otherwise the member block is filled. The shared menu rows are bound afterwards in every
	 * case, and a re-run from onActivityResult rebinds the same views and listener.
	 */
	private void setupViews() {
		setTitle("个人中心");
		clickListener = new OnclickListener();
		memberInfoLayout = (LinearLayout) findViewById(R.id.member_info_layout);
		loginLayout = (RelativeLayout) findViewById(R.id.member_login_layout);
		logoutButton = (Button) findViewById(R.id.member_logout_button);
		sessionId = (String) PrefsUtils.getString2(this, "yooyo_sessid");
		if (StringUtils.isEmpty(sessionId)) {
			showLoggedOutView();
		} else {
			// A session id without a loaded member is treated as stale; clearing it here stops the
			// listener from opening session pages for a member that cannot be shown.
			if (ApplicationWeekend.getMember() == null) {
				ApplicationWeekend.setMember(null);
				ApplicationWeekend.setSessionId(context, null);
				sessionId = null;
				showLoggedOutView();
			} else {
				memberInfoLayout.setVisibility(View.VISIBLE);
				logoutButton.setVisibility(View.VISIBLE);
				loginLayout.setVisibility(View.GONE);
				avatarView = (RoundImageView) findViewById(R.id.avatar_image);
				mobileText = (TextView) findViewById(R.id.mobile_text);
				partnerText = (TextView) findViewById(R.id.partner_text);
				arrowView = (ImageView) findViewById(R.id.arrow_image);

				String avatarPath = ApplicationWeekend.getMember().getAvatar();
				if (StringUtils.isEmpty(avatarPath)) {
					avatarView.setImageResource(R.drawable.ic_membercenter_defaultavatar);
				} else {
					// The avatar URL is the prefix chosen by AppUtils.pickImageVariant for this
					// path, followed by the path itself.
					String avatarImagePath = AppUtils.pickImageVariant(avatarPath) + avatarPath;
					imageLoader.displayImage(avatarImagePath, avatarView, options);
				}
				mobileText.setText(ApplicationWeekend.getMember().getMobile() == null ? "" : ApplicationWeekend
						.getMember().getMobile().toString());

				// partner_id is mapped through StateConst.ResourceType.valueOf to a display name;
				// when it is null the partner label keeps its layout text.
				if (ApplicationWeekend.getMember().getPartner_id() != null) {
					partnerText.setText("会员渠道："
							+ StateConst.ResourceType.valueOf(ApplicationWeekend.getMember().getPartner_id().intValue()).getName());
				}
				// User type "1" hides the arrow and leaves the activity block hidden. Any other
				// type shows the arrow and wires the four activity links, which are bound only in
				// this branch.
				if (ApplicationWeekend.getMember().getUser_type().equals("1")) {
					arrowView.setVisibility(View.GONE);
				} else {
					arrowView.setVisibility(View.VISIBLE);
					activityLayout = (LinearLayout) findViewById(R.id.member_activity_layout);
					activityLayout.setVisibility(View.VISIBLE);
					TextView preferentialText = (TextView) findViewById(R.id.preferential_text), coinText = (TextView) findViewById(R.id.coin_question_text), snappingText = (TextView) findViewById(R.id.snapping_text);
					preferentialText.setOnClickListener(clickListener);
					coinText.setOnClickListener(clickListener);
					snappingText.setOnClickListener(clickListener);
					findViewById(R.id.member_rights_text).setOnClickListener(clickListener);
				}
			}
		}

		// These rows and the logout button are bound in both states; logoutButton's visibility was
		// already set by the branch above.
		infoLayout = (LinearLayout) findViewById(R.id.info_layout);
		cardText = (TextView) findViewById(R.id.member_card_text);
		aboutText = (TextView) findViewById(R.id.member_about_text);
		walletText = (TextView) findViewById(R.id.member_wallet_text);
		browseText = (TextView) findViewById(R.id.member_browse_text);
		favoriteText = (TextView) findViewById(R.id.member_favorite_text);
		orderText = (TextView) findViewById(R.id.member_order_text);

		memberInfoLayout.setOnClickListener(clickListener);
		infoLayout.setOnClickListener(clickListener);
		cardText.setOnClickListener(clickListener);
		aboutText.setOnClickListener(clickListener);
		walletText.setOnClickListener(clickListener);
		browseText.setOnClickListener(clickListener);
		favoriteText.setOnClickListener(clickListener);
		orderText.setOnClickListener(clickListener);
		logoutButton.setOnClickListener(clickListener);
	}

	/**
	 * Hides the member block and the logout button, shows the login block, and binds register and
	 * login; the avatar, mobile and partner fields stay unassigned in this state.
	 */
	private void showLoggedOutView() {
		memberInfoLayout.setVisibility(View.GONE);
		loginLayout.setVisibility(View.VISIBLE);
		registerButton = (Button) findViewById(R.id.register_button);
		loginButton = (Button) findViewById(R.id.login_button);

		registerButton.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
		logoutButton.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				String avatarPath = ApplicationWeekend.getMember().getAvatar();
				if (StringUtils.isEmpty(avatarPath)) {
					avatarView.setImageResource(R.drawable.ic_membercenter_defaultavatar);
				} else {
					String avatarImagePath = AppUtils.pickImageVariant(avatarPath) + avatarPath;
					imageLoader.displayImage(avatarImagePath, avatarView, options);
				}

				break;
			case 200:
				setupViews();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Branches that return start their own screen. Branches that break only set the target class
	 * and fall through to the shared login check at the end.
	 */
	private class OnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent();
			switch (view.getId()) {
			case R.id.login_button:
				intent.setClass(MemberCenterActivity.this, LoginActivity.class);
				// Extra passed under the key trunFlag for LoginActivity to read; the login is
				// started for result 200 so onActivityResult can rebuild the screen.
				intent.putExtra("trunFlag", 108);
				startActivityForResult(intent, 200);
				return;
			case R.id.register_button:
				intent.setClass(MemberCenterActivity.this, RegisterActivity.class);
				startActivity(intent);
				return;

			case R.id.member_logout_button:
				// Logout clears the in-memory member and session, opens MainActivity and finishes
				// this screen. It then deletes every stored MemberInfoMode row and the BaseVo user
				// id. Finally it posts the logout request with this activity's sessionId field,
				// which still holds the value read in setupViews.
				ApplicationWeekend.setMember(null);
				ApplicationWeekend.setSessionId(context, null);
				startActivity(new Intent(MemberCenterActivity.this, MainActivity.class));
				finish();
				BaseDao<MemberInfoMode, Integer> memberDao = new BaseDao<MemberInfoMode, Integer>(context,
						MemberInfoMode.class);
				memberDao.deleteAll(memberDao.queryAll());
				BaseVo.setuId(null);
				RequestParams params = new RequestParams(true);
				params.put("yooyo_sessid", sessionId);
				HttpClient.post(context, ApiConfig.memberLogoutUrl, params, new LogoutCallback(
						MemberCenterActivity.this, (Activity) context));
				return;
			case R.id.member_info_layout:
				intent.setClass(MemberCenterActivity.this, MemberDetailsActivity.class);
				startActivityForResult(intent, 100);
				return;
			case R.id.info_layout:
				intent.setClass(MemberCenterActivity.this, CommonInfoSelectActivity.class);
				break;
			case R.id.member_card_text:
				intent.setClass(MemberCenterActivity.this, MemberCardActivity.class);
				startActivity(intent);
				return;
			case R.id.member_about_text:
				intent.setClass(MemberCenterActivity.this, AboutYooyoActivity.class);
				startActivity(intent);
				return;
			case R.id.member_wallet_text:
				intent.setClass(MemberCenterActivity.this, MemberWalletActivity.class);
				break;
			case R.id.member_browse_text:
				intent.setClass(MemberCenterActivity.this, MemberBrowseActivity.class);
				break;
			case R.id.member_favorite_text:
				intent.setClass(MemberCenterActivity.this, MemberFavoriteActivity.class);
				break;
			case R.id.member_order_text:
				intent.setClass(MemberCenterActivity.this, MemberOrderActivity.class);
				break;
			case R.id.preferential_text:
				intent.setClass(MemberCenterActivity.this, PreferentialActivity.class);
				break;
			case R.id.coin_question_text:
				intent.setClass(MemberCenterActivity.this, CoinQuestionActivity.class);
				break;
			case R.id.snapping_text:
				intent.setClass(MemberCenterActivity.this, SnappingActivity.class);
				break;
			// No break here: after setting the url extra it falls into default, which breaks, so
			// this entry also goes through the login check.
			case R.id.member_rights_text:
				intent.setClass(MemberCenterActivity.this, WebViewActivity.class);
				intent.putExtra("url", ApiConfig.vipPrerogativeUrl);
			default:
				break;
			}
			// Pages that need a session send the user to login first
			if (StringUtils.isEmpty(sessionId)) {
				// setClass replaces only the target, so extras already on the intent, such as the
				// url, go to LoginActivity instead.
				intent.setClass(MemberCenterActivity.this, LoginActivity.class);
			}
			startActivity(intent);
		}
	}
}
