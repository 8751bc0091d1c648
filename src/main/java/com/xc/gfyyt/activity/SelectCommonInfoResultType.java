/*
 * Captures the type RestResult<Page<ContactsVo>>, so JsonHelper parses the contact list reply with
 * its generic types kept; the callback is only stored.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContactsVo;

final class SelectCommonInfoResultType extends
		TypeToken<RestResult<Page<ContactsVo>>> {
    final SelectCommonInfoCallback callback;
	SelectCommonInfoResultType(SelectCommonInfoCallback callback) {
    this.callback = callback;
    }

}
