/*
 * Member card screen with two tabs: the card and its records. onCreate picks one of three states
 * from the saved session id and the member's user type. With no session, an open-card panel is
 * shown whose button leads to login. User type "1" shows an upgrade panel that leads to the VIP
 * page. Any other member gets the card image requested from the server. loadCards fetches the
 * record list, guarded by canLoad, which enableLoad resets.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.vo.PosResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员卡
 *
 */
public class MemberCardActivity extends DetailActivity {
	static final String TAG = MemberCardActivity.class.getName();
	Page<PosResult> cardPage;
	CardRecordAdapter adapter;
	TextView emptyText;
	List<PosResult> cardList = new ArrayList<PosResult>();
	/**
	 * Record page number, starting at 1.
	 */
	int pageNo=1;
	PullToRefreshListView listView;
	private String sessionId;
	private RequestParams requestParams = null;
	/**
	 * loadCards clears this flag before posting, and only enableLoad sets it back to true.
	 */
	boolean canLoad = true;
	private RadioGroup tabGroup;
	private RadioButton cardTab;
	private RadioButton recordTab;
	private LinearLayout upgradeLayout;
	private LinearLayout emptyLayout;
	private Button upgradeButton;
	private Button openCardButton;
	ImageView cardImage;
	/**
	 * Starts true; only hideList clears it.
	 */
	boolean showList=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_card);
		setTitle("我的会员卡");
		CardButtonClickListener buttonClickListener = new CardButtonClickListener(this);
		CardTabCheckedListener checkedListener = new CardTabCheckedListener(this);
		tabGroup = (RadioGroup) findViewById(R.id.card_tab);
		tabGroup.setOnCheckedChangeListener(checkedListener);
		cardTab = (RadioButton) findViewById(R.id.left_radio);
		cardTab.setText("畅途宝会员卡");
		recordTab = (RadioButton) findViewById(R.id.right_radio);
		recordTab.setText("会员卡记录");
		// The shared tab layout has a middle radio and a bottom view that this screen hides.
		View view = findViewById(R.id.middle_radio);
				view.setVisibility(View.GONE);
		view = findViewById(R.id.bottom_view);
		view.setVisibility(View.GONE);
		cardImage = (ImageView) findViewById(R.id.card_image);
		listView = (PullToRefreshListView) findViewById(R.id.record_list);
		
		// The tab is checked after the listener is set, so CardTabCheckedListener handles the
		// initial card tab.
		tabGroup.check(R.id.left_radio);
		// Session id saved in preferences; if it is empty or missing, the user gets the open-card
		// panel.
		sessionId = ((String) PrefsUtils.get(this, "yooyo_sessid"));
		
		if(StringUtils.isEmpty(sessionId)){
			// 显示 绑卡界面
			emptyLayout = (LinearLayout) findViewById(R.id.open_card_lt);
			openCardButton = (Button) findViewById(R.id.open_button);
			emptyLayout.setVisibility(View.VISIBLE);
			// Both panels' buttons share one CardButtonClickListener, which branches on the button
			// id.
			openCardButton.setOnClickListener(buttonClickListener);
		}else{
			// 获取当前用户信息 无会员卡 不查询用户信息
			if(ApplicationWeekend.getMember().getUser_type().equals("1")){
				upgradeLayout = (LinearLayout) findViewById(R.id.no_card_lt);
				upgradeLayout.setVisibility(View.VISIBLE);
				upgradeButton = (Button) findViewById(R.id.upgrade_button);
				upgradeButton.setOnClickListener(buttonClickListener);
			}else{
				// requestParams is only built in this branch. loadCards reuses it and adds the
				// uid; without it there are no records to load.
				requestParams = new RequestParams(true);
				requestParams.put("yooyo_sessid", sessionId);
				// CardImageCallback handles the card image response.
				HttpClient.post(this.context, ApiConfig.memberEcardUrl,requestParams, new CardImageCallback(this,(Activity)this.context));
			}
		}
	}

	/**
	 * Static helpers that let other classes update the flags of a given activity.
	 */
	static void enableLoad(MemberCardActivity activity){
		activity.canLoad = true;
	}

	static void hideList(MemberCardActivity activity){
		activity.showList = false;
	}

	public final void loadCards(){
		// Without a card (no requestParams) the records tab shows its empty text. Blocks
		// overlapping requests until enableLoad resets the flag.
		if(requestParams == null){
			emptyText.setVisibility(View.VISIBLE);
		}else if(canLoad){
			canLoad = false;
			// The member's uid is put into the shared parameters each time a request is sent.
			requestParams.put("yooyo_uid", ApplicationWeekend.getMember().getYooyo_uid());
			HttpClient.post(this.context, ApiConfig.posOrderListUrl, requestParams,
					new CardListCallback(this,(Activity)this.context));
		}
	}
	
}
