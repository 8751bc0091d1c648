/*
 * Saves supplier records keyed by supplier_id. Each supplier refreshes the first stored row with
 * that id, or is inserted when none is found. On both paths favorables are serialized to a JSON
 * string with JsonHelper.toJson2 before the row is written.
 */
package com.xc.gfyyt.db;

import android.content.Context;

import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.vo.ZjkSupplierVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ZjkSupplierDao extends BaseDao<ZjkSupplierVo, Long> {
	private Map<String, Object> queryArgs;

	public ZjkSupplierDao(Context context) {
		super(context, ZjkSupplierVo.class);
		queryArgs = new HashMap<String, Object>();
	}

	public void saveSuppliers(List<ZjkSupplierVo> suppliers) {
		ZjkSupplierVo temp;
		ZjkSupplierVo vo;
		List<ZjkSupplierVo> tempItems;
		for (int i = 0, iLen = suppliers.size(); i < iLen; i++) {
			temp = suppliers.get(i);
			// The map only ever holds supplier_id, so each iteration replaces the previous value
			// and the match ignores every other column.
			queryArgs.put("supplier_id", temp.getSupplier_id());
			tempItems = queryByFields(queryArgs);
			if (tempItems != null && tempItems.size() > 0) {
				vo = tempItems.get(0);
				vo.setAddress(temp.getAddress());
				vo.setBranch_count(temp.getBranch_count());
				vo.setCity(temp.getCity());
				vo.setCoordinate(temp.getCoordinate());
				vo.setEnd_time(temp.getEnd_time());
				vo.setFavor_remark(temp.getFavor_remark());
				// The stored row receives the string form of the incoming favorables; its own
				// favorables value is not set.
				vo.setFavorablesStr(JsonHelper.toJson2(temp.getFavorables()));
				vo.setFeature(temp.getFeature());
				vo.setIntroduction(temp.getIntroduction());
				vo.setKeyword(temp.getKeyword());
				vo.setLogo_rsurl(temp.getLogo_rsurl());
				vo.setOffice_hours(temp.getOffice_hours());
				vo.setPhone_number(temp.getPhone_number());
				vo.setPictures(temp.getPictures());
				vo.setProvince(temp.getProvince());
				vo.setScenic_average_price(temp.getScenic_average_price());
				vo.setScenic_market_price(temp.getScenic_market_price());
				vo.setScenic_product_name(temp.getScenic_product_name());
				vo.setStart_time(temp.getStart_time());
				vo.setSupplier_id(temp.getSupplier_id());
				vo.setSupplier_name(temp.getSupplier_name());
				vo.setSupplier_no(temp.getSupplier_no());
				vo.setThemes(temp.getThemes());
				vo.setTraffic_info(temp.getTraffic_info());
				vo.setType_id(temp.getType_id());
				update(vo);
			} else {
				// Inserted suppliers get the same serialization, so new and updated rows store
				// favorables the same way.
				temp.setFavorablesStr(JsonHelper.toJson2(temp.getFavorables()));
				create(temp);
			}
		}
	}
}
