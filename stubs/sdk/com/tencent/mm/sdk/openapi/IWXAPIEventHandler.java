// Stand-in for the WeChat SDK's IWXAPIEventHandler: IWXAPI.handleIntent passes WeChat's answer to onResp.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
	void onResp(BaseResp resp);
}
