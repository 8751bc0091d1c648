/*
 * Caches product list entries keyed by product_id. saveProducts updates the matching stored row or
 * inserts a new one for each non-null entry. clearProducts empties the table.
 */
package com.xc.gfyyt.db;

import android.content.Context;

import com.xc.gfyyt.vo.ProductsResult;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProductsResultDao extends BaseDao<ProductsResult, Long> {
	private Map<String, Object> queryArgs;

	public ProductsResultDao(Context context) {
		super(context, ProductsResult.class);
		queryArgs = new HashMap<String, Object>();
	}

	public void saveProducts(List<ProductsResult> products) {
		ProductsResult temp;
		ProductsResult vo;
		List<ProductsResult> tempProducts;
		for (int i = 0, iLen = products.size(); i < iLen; i++) {
			temp = products.get(i);
			// Null entries in the list are skipped rather than failing on getProduct_id.
			if (temp == null) {
				continue;
			}
			// Only product_id is in this map, so the lookup ignores every other column; each
			// iteration overwrites the key.
			queryArgs.put("product_id", temp.getProduct_id());
			tempProducts = queryByFields(queryArgs);
			if (tempProducts != null && tempProducts.size() > 0) {
				// Only the first match is refreshed; if several stored rows share the product_id,
				// the others stay unchanged.
				vo = tempProducts.get(0);
				vo.setProduct_id(temp.getProduct_id());
				vo.setBanner_rsurl(temp.getBanner_rsurl());
				vo.setBase_type(temp.getBase_type());
				vo.setBrand_name(temp.getBrand_name());
				vo.setCoordinate(temp.getCoordinate());
				vo.setFavorites(temp.getFavorites());
				vo.setLogo_rsurl(temp.getLogo_rsurl());
				vo.setMarket_price(temp.getMarket_price());
				vo.setPack_price(temp.getPack_price());
				vo.setPraises(temp.getPraises());
				vo.setProduct_feature(temp.getProduct_feature());
				vo.setProduct_name(temp.getProduct_name());
				vo.setProduct_no(temp.getProduct_no());
				vo.setRoom_type_id(temp.getRoom_type_id());
				vo.setSale_price(temp.getSale_price());
				vo.setSupplier_address(temp.getSupplier_address());
				vo.setSupplier_id(temp.getSupplier_id());
				vo.setSupplier_name(temp.getSupplier_name());
				vo.setTags(temp.getTags());
				vo.setTicket_use_mode(temp.getTicket_use_mode());
				vo.setVip_pack_price(temp.getVip_pack_price());
				vo.setVip_sale_price(temp.getVip_sale_price());
				update(vo);
			} else {
				create(temp);
			}
		}
	}

	/**
	 * 清空表
	 */
	public void clearProducts() {
		try {
			// clearTable's SQLException is caught here, so callers get no signal when clearing
			// fails.
			super.clearTable(ProductsResult.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
