/*
 * BaseDao bound to UrlMappingVo with Long keys. Every operation is inherited.
 */
package com.xc.gfyyt.db;

import android.content.Context;

import com.xc.gfyyt.vo.UrlMappingVo;

/**
 * url映射表操作类
 */
public final class UrlMappingDao extends BaseDao<UrlMappingVo, Long> {

	public UrlMappingDao(Context context) {
		super(context, UrlMappingVo.class);
	}
}
