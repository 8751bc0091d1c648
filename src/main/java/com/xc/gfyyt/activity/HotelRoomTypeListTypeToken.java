/*
 * Gson type token that carries the full generic type RestResult<List<HotelRoomType>>, so
 * JsonHelper can rebuild the typed list despite erasure.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.HotelRoomType;

import java.util.List;

final class HotelRoomTypeListTypeToken extends TypeToken<RestResult<List<HotelRoomType>>> {
    final HotelRoomTypeCallback callback;

    HotelRoomTypeListTypeToken(HotelRoomTypeCallback callback) {
        super();
        this.callback = callback;
    }
}
