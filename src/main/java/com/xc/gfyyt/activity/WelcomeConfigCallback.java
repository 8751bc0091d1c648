/*
 * Handles the config request made from WelcomeConfigRunnable during the welcome screen. A success
 * applies the returned config when present and moves on to requesting url mappings. A failure
 * leaves the welcome screen for MainActivity or, when isFirst is set, for IntrosActivity.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.net.ResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ConfigVo;

final class WelcomeConfigCallback extends ResponseHandler {
	final WelcomeConfigRunnable owner;

	WelcomeConfigCallback(WelcomeConfigRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int statusCode, String response) {
		RestResult<ConfigVo> restResult = (RestResult<ConfigVo>) JsonHelper.fromJson(response, new ConfigTypeToken(this).getType());
		// A failed result or missing data skips the config but still goes on to the url mapping
		// request.
		if (restResult.isSucceed() && restResult.getData() != null) {
			ApiConfig.applyConfig(restResult.getData());
		}
		WelcomeActivity.requestUrlMappings(owner.activity, owner.activity.database);
		super.onSuccess(statusCode, response);
	}

	@Override
	public final void onFailure(Throwable throwable, String s) {
		super.onFailure(throwable, s);
		if (!owner.activity.isFirst) {
			Intent intent = new Intent(owner.activity, MainActivity.class);
			// A launchBundle extra from the welcome intent is forwarded to MainActivity.
			if (owner.activity.getIntent().getBundleExtra("launchBundle") != null) {
				intent.putExtra("launchBundle", owner.activity.getIntent().getBundleExtra("launchBundle"));
			}
			owner.activity.startActivity(intent);
		} else {
			// commit writes the isFirst flag as false before IntrosActivity is started.
			owner.activity.prefs.edit().putBoolean("isFirst", false).commit();
			owner.activity.startActivity(new Intent(owner.activity, IntrosActivity.class));
		}
		// The welcome activity closes on both failure branches.
		owner.activity.finish();
	}
}
