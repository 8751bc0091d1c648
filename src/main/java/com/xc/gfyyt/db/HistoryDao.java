/*
 * Saves history entries for the current user: each entry updates the stored row whose uId and
 * product_id match its object_id, or is inserted when no row matches.
 */
package com.xc.gfyyt.db;

import android.content.Context;

import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.HistoryVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 历史记录表操作类
 */
public final class HistoryDao extends BaseDao<HistoryVo, Long> {
	private Map<String, Object> queryArgs;

	public HistoryDao(Context context) {
		super(context, HistoryVo.class);
		queryArgs = new HashMap<String, Object>();
	}

	/**
	 * 保存（同一用户、同一产品id已存在时更新，否则新增）
	 * 
	 * @param histories
	 */
	public void saveHistories(List<HistoryVo> histories) {
		queryArgs.put("uId", BaseVo.getuId());
		HistoryVo temp;
		HistoryVo vo;
		List<HistoryVo> tempHistories;
		for (int i = 0, iLen = histories.size(); i < iLen; i++) {
			temp = histories.get(i);
			queryArgs.put("product_id", temp.getObject_id());
			tempHistories = queryByFields(queryArgs);
			if (tempHistories != null && tempHistories.size() > 0) {
				// Only link, object, object_id and type_id are copied; all other fields of the
				// stored row keep their earlier values.
				vo = tempHistories.get(0);
				vo.setLink(temp.getLink());
				vo.setObject(temp.getObject());
				vo.setObject_id(temp.getObject_id());
				vo.setType_id(temp.getType_id());
				update(vo);
			} else {
				create(temp);
			}
		}
	}
}
