/*
 * Gives Gson the full generic type RestResult<Page<PosResult>> so card record pages keep their
 * element type when parsed; the owner field is only stored.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PosResult;

final class CardPageTypeToken extends TypeToken<RestResult<Page<PosResult>>> {
    final CardListCallback owner;

    CardPageTypeToken(CardListCallback owner) {
        this.owner = owner;
    }
}
