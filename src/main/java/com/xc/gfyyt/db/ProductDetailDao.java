/*
 * Saves one product detail keyed by product_id. If a row with that id exists, it is refreshed
 * field by field and updated; otherwise the detail is inserted. On both paths the composePackage
 * value is turned into a JSON string with JsonHelper.toJson2 and stored through
 * setComposePackageStr before the write.
 */
package com.xc.gfyyt.db;

import android.content.Context;

import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.vo.ProductDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProductDetailDao extends BaseDao<ProductDetail, Long> {
	private Map<String, Object> queryArgs;

	public ProductDetailDao(Context context) {
		super(context, ProductDetail.class);
		queryArgs = new HashMap<String, Object>();
	}

	/**
	 * 更新数据时以产品id作为修改依据
	 * 
	 * @param detail
	 */
	public void saveDetail(ProductDetail detail) {
		// queryArgs only ever holds this one key, so each call replaces the previous product_id.
		queryArgs.put("product_id", detail.getProduct_id());
		List<ProductDetail> result = queryByFields(queryArgs);
		if (result != null && result.size() > 0) {
			// Writing through the fetched row rather than the argument keeps the stored primary
			// key, so update targets the existing record whatever id the incoming detail carries.
			ProductDetail vo = result.get(0);
			vo.setAdult_num(detail.getAdult_num());
			vo.setBanner_rsurl(detail.getBanner_rsurl());
			vo.setBase_type(detail.getBase_type());
			vo.setBrand_name(detail.getBrand_name());
			vo.setBreakfast(detail.getBreakfast());
			vo.setBuy_know(detail.getBuy_know());
			vo.setCan_use_coin(detail.getCan_use_coin());
			vo.setChild_num(detail.getChild_num());
			vo.setCoin_limit(detail.getCoin_limit());
			// The package is serialized here because only its string form is copied to the stored
			// row; without this line the row would keep its old serialized package.
			vo.setComposePackageStr(JsonHelper.toJson2(detail.getComposePackage()));
			vo.setCoordinate(detail.getCoordinate());
			vo.setCost_explain(detail.getCost_explain());
			vo.setDay_num(detail.getDay_num());
			vo.setDinner(detail.getDinner());
			vo.setLogo_rsurl(detail.getLogo_rsurl());
			vo.setLunch(detail.getLunch());
			vo.setMarket_price(detail.getMarket_price());
			vo.setOrigin(detail.getOrigin());
			vo.setPack_price(detail.getPack_price());
			vo.setPeople_num_each_room(detail.getPeople_num_each_room());
			vo.setPraises(detail.getPraises());
			vo.setPrice_id(detail.getPrice_id());
			vo.setProduct_desc(detail.getProduct_desc());
			vo.setProduct_feature(detail.getProduct_feature());
			vo.setProduct_id(detail.getProduct_id());
			vo.setProduct_name(detail.getProduct_name());
			vo.setProduct_no(detail.getProduct_no());
			vo.setQuota_count(detail.getQuota_count());
			vo.setRoom_type_id(detail.getRoom_type_id());
			vo.setSale_end_date(detail.getSale_end_date());
			vo.setSale_price(detail.getSale_price());
			vo.setSale_start_date(detail.getSale_start_date());
			vo.setStart_city_name(detail.getStart_city_name());
			vo.setSupplier_address(detail.getSupplier_address());
			vo.setSupplier_id(detail.getSupplier_id());
			vo.setSupplier_name(detail.getSupplier_name());
			vo.setSupplier_phone(detail.getSupplier_phone());
			vo.setTags(detail.getTags());
			vo.setTicket_use_days(detail.getTicket_use_days());
			vo.setTicket_use_mode(detail.getTicket_use_mode());
			vo.setTraffic_info(detail.getTraffic_info());
			vo.setTravel_type(detail.getTravel_type());
			vo.setTrip_details(detail.getTrip_details());
			vo.setTrip_details_rsurl(detail.getTrip_details_rsurl());
			vo.setVip_coin_limit(detail.getVip_coin_limit());
			vo.setVip_pack_price(detail.getVip_pack_price());
			vo.setVip_sale_price(detail.getVip_sale_price());
			vo.setWarm_tips(detail.getWarm_tips());
			update(vo);
		} else {
			// New rows get the same serialization before create, so inserted rows carry the
			// package string just as updated ones do.
			detail.setComposePackageStr(JsonHelper.toJson2(detail.getComposePackage()));
			create(detail);
		}
	}
}
