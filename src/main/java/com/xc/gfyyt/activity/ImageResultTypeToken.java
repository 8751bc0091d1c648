/*
 * Gives Gson the type RestResult<Object> for the card image reply; the owner field is only stored.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

final class ImageResultTypeToken extends TypeToken<RestResult<Object>> {
    final CardImageCallback owner;

    ImageResultTypeToken(CardImageCallback owner) {
        this.owner = owner;
    }
}
