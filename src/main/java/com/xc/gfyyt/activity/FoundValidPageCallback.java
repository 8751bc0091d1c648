/*
 * Handles the response for one page of found content. The JSON is parsed into a RestResult holding
 * a ContentVo page. New items are appended to the activity's pendingContents, copied into
 * validContents for the adapter, and saved through contentDao. A request that is not a refresh
 * first asks the activity to load expired contents with the same params.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

import java.util.List;
import java.util.Map;

final class FoundValidPageCallback extends HttpResponseHandler
{
		final FoundActivity activity;
		private boolean refresh;
		private Map<String, Object> params;

		public FoundValidPageCallback(FoundActivity activity,boolean refresh,Map params) {
			super((Activity) activity.context);
			this.activity = activity;
			this.refresh = refresh;
			this.params = params;
		}

		@Override
		public void onSuccess(int arg0, String text) {
			RestResult<Page<ContentVo>> result = (RestResult<Page<ContentVo>>) JsonHelper.fromJson(text,new FoundPageResultType(this).getType());
			if (result.isSucceed()) {
				if (!refresh) {
					activity.loadExpiredContents(params);
				}
				Page<ContentVo> page = result.getData();
				List data = page.getResult();
				// A missing or empty page leaves the lists, the adapter and the stored contents
				// unchanged.
				if (null != data && data.size()>0) {
					
					// pendingContents is only appended to here, and validContents is rebuilt from
					// all of it. Earlier pages therefore stay on screen.
					activity.pendingContents.addAll(data);
					activity.validContents.clear();
					activity.validContents.addAll(activity.pendingContents);
					activity.validAdapter.notifyDataSetChanged();
					activity.contentDao.saveContents(data,"");
				}
			}
			super.onSuccess(arg0, text);
		}

		@Override
		public void onFailure(Throwable arg0, String arg1) {
			super.onFailure(arg0, arg1);
		}

	}
