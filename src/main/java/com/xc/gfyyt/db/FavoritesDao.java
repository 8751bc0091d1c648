/*
 * Reads and saves the favorites table. Paging runs either over all rows or over rows that match
 * field values. Saving updates the current user's stored row for each product or inserts a new
 * favorite.
 */
package com.xc.gfyyt.db;

import android.content.Context;

import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.FavoritesVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 收藏表操作类
 */
public final class FavoritesDao extends BaseDao<FavoritesVo, Long> {
	private Map<String, Object> queryArgs;

	public FavoritesDao(Context context) {
		super(context, FavoritesVo.class);
		queryArgs = new HashMap<String, Object>();
	}

	/**
	 * 分页获取收藏列表
	 * 
	 * @param params
	 *            查询参数
	 * @param pageNum
	 *            当前页
	 * @param pageSize
	 *            页容量
	 */
	public List<FavoritesVo> queryFavoritesPage(Map<String, Object> params, long pageNum, long pageSize) {
		List<FavoritesVo> result;
		if (params == null || params.size() == 0) {
			// pageNum is 1-based: pageNum 3 with pageSize 10 gives offset 20, so rows 21 to 30
			// come back.
			result = queryPageOrdered((pageNum - 1) * pageSize, pageSize, "id", true);
		} else {
			result = queryPageByFields(params, (pageNum - 1) * pageSize, pageSize);
		}
		return result;
	}

	/**
	 * 保存（同一用户、同一产品id已存在时更新，否则新增）
	 * 
	 * @param favorites
	 */
	public void saveFavorites(List<FavoritesVo> favorites) {
		queryArgs.put("uId", BaseVo.getuId());
		FavoritesVo temp;
		FavoritesVo vo;
		List<FavoritesVo> tempFavorites;
		for (int i = 0, iLen = favorites.size(); i < iLen; i++) {
			temp = favorites.get(i);
			// The incoming object_id is matched against the product_id column; uId stays in the
			// map across iterations while this key is overwritten each time.
			queryArgs.put("product_id", temp.getObject_id());
			tempFavorites = queryByFields(queryArgs);
			if (tempFavorites != null && tempFavorites.size() > 0) {
				vo = tempFavorites.get(0);
				vo.setDescription(temp.getDescription());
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
