/*
 * Persists ContentVo lists for a city. saveContents updates each item's stored row in place or
 * inserts the item. replaceContents deletes one column's rows for the city and then inserts the
 * new list. Both methods share one queryArgs map held by the instance and clear it before filling
 * it.
 */
package com.xc.gfyyt.db;

import android.content.Context;

import com.xc.gfyyt.vo.ContentVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContentDao extends BaseDao<ContentVo, Long> {
	private Map<String, Object> queryArgs;

	public ContentDao(Context context) {
		super(context, ContentVo.class);
		queryArgs = new HashMap<String, Object>();
	}

	/**
	 * 保存兜底文章
	 * 
	 * @param contents
	 */
	public void saveContents(List<ContentVo> contents, String curCityName) {
		// The map is cleared for each item, so keys put for one item do not carry over to the next.
		queryArgs.clear();
		ContentVo temp;
		ContentVo vo;
		List<ContentVo> contentsTemp;
		for (int i = 0, iLen = contents.size(); i < iLen; i++) {
			temp = contents.get(i);
			temp.setCity_name(curCityName);
			queryArgs.clear();
			queryArgs.put("content_id", temp.getContent_id());
			// Expired items are looked up only among rows already marked expired; an expired item
			// whose content_id matches only a non-expired row is therefore inserted rather than
			// merged into it.
			if (temp.isExpire())
				queryArgs.put("expire", true);
			contentsTemp = queryByFields(queryArgs);
			if (contentsTemp != null && contentsTemp.size() > 0
					&& contentsTemp.get(0).getContent_id().longValue() == temp.getContent_id().longValue()) {
				// The stored row keeps its own primary key while every copied field comes from the
				// incoming item, so update rewrites that same record.
				vo = contentsTemp.get(0);
				vo.setColumn_id(temp.getColumn_id());
				vo.setColumn_name(temp.getColumn_name());
				vo.setContent(temp.getContent());
				vo.setContent_id(temp.getContent_id());
				vo.setCreate_time(temp.getCreate_time());
				vo.setEnd_time(temp.getEnd_time());
				vo.setIntro1(temp.getIntro1());
				vo.setIntro2(temp.getIntro2());
				vo.setIntro3(temp.getIntro3());
				vo.setKeywords(temp.getKeywords());
				vo.setLogo_rsurl(temp.getLogo_rsurl());
				vo.setMarket_price(temp.getMarket_price());
				vo.setMember_price(temp.getMember_price());
				vo.setPeoples(temp.getPeoples());
				vo.setPic_rsurl(temp.getPic_rsurl());
				vo.setSort(temp.getSort());
				vo.setStart_time(temp.getStart_time());
				vo.setTitle(temp.getTitle());
				vo.setUrl(temp.getUrl());
				vo.setCity_name(temp.getCity_name());
				vo.setExpire(temp.isExpire());
				update(vo);
			} else {
				create(temp);
			}
		}
	}

	/**
	 * 替换兜底文章
	 * 
	 * @param contents
	 */
	public void replaceContents(List<ContentVo> contents, String curCityName, String tagCode) {
		queryArgs.clear();
		ContentVo temp;
		queryArgs.put("column_id", tagCode);
		queryArgs.put("city_name", curCityName);
		// Deletion runs first and each insert is a separate call outside any transaction; errors
		// from either are only printed.
		deleteByFields(queryArgs);
		for (int i = 0, iLen = contents.size(); i < iLen; i++) {
			temp = contents.get(i);
			temp.setCity_name(curCityName);
			create(temp);
		}
	}
}
