/*
 * Gives Gson the generic type RestResult<Page<HistoryVo>> for parsing browse-history pages; the
 * owner field is only stored.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.HistoryVo;

final class HistoryPageTypeToken extends TypeToken<RestResult<Page<HistoryVo>>> {
    final MemberBrowseLoadCallback owner;

    HistoryPageTypeToken(MemberBrowseLoadCallback owner) {
        this.owner = owner;
    }
}
