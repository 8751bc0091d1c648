/*
 * Serializable bean for one price entry: ids linking it to price, order and price rules, market,
 * sale and VIP amounts as BigDecimal, favour and rebate fields, stock flags and counts, and hotel
 * room fields. hotel_price_list nests further PriceResult objects, so one entry can carry a list
 * of per-room or per-date prices of the same shape. All values pass through plain accessors, and
 * nothing is computed or checked here, so each field holds just what was set.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PriceResult implements Serializable{

	private static final long serialVersionUID = -600062194794313853L;
	private Long price_id;
	private Long order_rule_id;
	private Long price_rule_id;
	/**
	 * Money uses BigDecimal so decimal fares stay exact; compare amounts with compareTo, because
	 * equals also checks scale, so 10.0 and 10.00 are not equal.
	 */
	private BigDecimal market_price;
	private BigDecimal sale_price;
	/**
	 * reduceNum and returnNum are strings, so they must be parsed before any arithmetic.
	 */
	private String reduceNum;
	private String returnNum;
	private Long favor_id;
	/**
	 * The favour window bounds are strings; this class does not parse, order or validate them.
	 */
	private String favorBeginTime;
	private String favorEndTime;
	private BigDecimal vip_sale_price;
	private String price_rule_date_descr;
	private BigDecimal pack_price;  //儿童价
	private BigDecimal vip_pack_price;  //钻石卡儿童价
	private Long room_type_id;  //房态ID
	/**
	 * A primitive int, so an unset value reads as 0, the same as the no-stock value.
	 */
	private int enough_stock;  //是否有库存 0没有 1有
	private String category_name;  //日期房型名称
	private String sell_date;   //日期
	/**
	 * Each element is itself a PriceResult and may hold its own hotel_price_list; the list is null
	 * until set.
	 */
	private List<PriceResult> hotel_price_list; //酒店房型价格列表
	
	/**
	 * A boxed Short, so it is null when absent; unboxing a null value throws.
	 */
	private Short stock_type;						//价格库存类型
	private Integer realtime_stock_count;			//剩余数量
	/**
	 * hotel_room_status_id and hotel_room_type_id are separate fields despite sharing a comment,
	 * and room_type_id above is a third id kept apart from both.
	 */
	private Long	hotel_room_status_id;			//酒店房型id
	private Long	hotel_room_type_id;				//酒店房型id
	private Integer	state_room;						//房型状态
	
	private Long 	hotel_info_id;		//酒店ID

	/**
	 * child_price and vip_child_price sit alongside pack_price and vip_pack_price, which carry the
	 * same comment; the class keeps both pairs independent and never copies one into the other.
	 */
	private BigDecimal	child_price;//儿童价格

	private BigDecimal	vip_child_price;//钻石卡儿童价格
	
	/**
	 * A stored difference, not derived here from any other price field.
	 */
	private BigDecimal	room_price_diff;//房型差价
	
	public Long getPrice_id() {
		return price_id;
	}
	public void setPrice_id(Long price_id) {
		this.price_id = price_id;
	}
	public BigDecimal getMarket_price() {
		return market_price;
	}
	public void setMarket_price(BigDecimal market_price) {
		this.market_price = market_price;
	}
	public BigDecimal getSale_price() {
		return sale_price;
	}
	public void setSale_price(BigDecimal sale_price) {
		this.sale_price = sale_price;
	}
	public BigDecimal getVip_sale_price() {
		return vip_sale_price;
	}
	public void setVip_sale_price(BigDecimal vip_sale_price) {
		this.vip_sale_price = vip_sale_price;
	}
	public BigDecimal getPack_price() {
		return pack_price;
	}
	public void setPack_price(BigDecimal pack_price) {
		this.pack_price = pack_price;
	}
	public BigDecimal getVip_pack_price() {
		return vip_pack_price;
	}
	public void setVip_pack_price(BigDecimal vip_pack_price) {
		this.vip_pack_price = vip_pack_price;
	}
	public Long getFavor_id() {
		return favor_id;
	}
	public void setFavor_id(Long favor_id) {
		this.favor_id = favor_id;
	}
	public String getReduceNum() {
		return reduceNum;
	}
	public void setReduceNum(String reduceNum) {
		this.reduceNum = reduceNum;
	}
	public String getReturnNum() {
		return returnNum;
	}
	public void setReturnNum(String returnNum) {
		this.returnNum = returnNum;
	}
	public Long getPrice_rule_id() {
		return price_rule_id;
	}
	public void setPrice_rule_id(Long price_rule_id) {
		this.price_rule_id = price_rule_id;
	}
	public String getPrice_rule_date_descr() {
		return price_rule_date_descr;
	}
	public void setPrice_rule_date_descr(String price_rule_date_descr) {
		this.price_rule_date_descr = price_rule_date_descr;
	}
	public Long getOrder_rule_id() {
		return order_rule_id;
	}
	public void setOrder_rule_id(Long order_rule_id) {
		this.order_rule_id = order_rule_id;
	}
	public Long getRoom_type_id() {
		return room_type_id;
	}
	public void setRoom_type_id(Long room_type_id) {
		this.room_type_id = room_type_id;
	}
	public String getCategory_name() {
		return category_name;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	/**
	 * Never null: it returns 0 both when 0 was set and when nothing was set.
	 */
	public int getEnough_stock() {
		return enough_stock;
	}
	public void setEnough_stock(int enough_stock) {
		this.enough_stock = enough_stock;
	}
	public String getFavorBeginTime() {
		return favorBeginTime;
	}
	public void setFavorBeginTime(String favorBeginTime) {
		this.favorBeginTime = favorBeginTime;
	}
	public String getFavorEndTime() {
		return favorEndTime;
	}
	public void setFavorEndTime(String favorEndTime) {
		this.favorEndTime = favorEndTime;
	}
	public String getSell_date() {
		return sell_date;
	}
	public void setSell_date(String sell_date) {
		this.sell_date = sell_date;
	}
	/**
	 * Returns the stored list itself, not a copy, so caller edits change this entry.
	 */
	public List<PriceResult> getHotel_price_list() {
		return hotel_price_list;
	}
	public void setHotel_price_list(List<PriceResult> hotel_price_list) {
		this.hotel_price_list = hotel_price_list;
	}
	public Short getStock_type() {
		return stock_type;
	}
	public void setStock_type(Short stock_type) {
		this.stock_type = stock_type;
	}
	/**
	 * A boxed count, so a missing value is null rather than 0; check it before unboxing.
	 */
	public Integer getRealtime_stock_count() {
		return realtime_stock_count;
	}
	public void setRealtime_stock_count(Integer realtime_stock_count) {
		this.realtime_stock_count = realtime_stock_count;
	}
	public Long getHotel_room_status_id() {
		return hotel_room_status_id;
	}
	public void setHotel_room_status_id(Long hotel_room_status_id) {
		this.hotel_room_status_id = hotel_room_status_id;
	}
	public Long getHotel_room_type_id() {
		return hotel_room_type_id;
	}
	public void setHotel_room_type_id(Long hotel_room_type_id) {
		this.hotel_room_type_id = hotel_room_type_id;
	}
	/**
	 * A boxed Integer that stays null when the state was never set.
	 */
	public Integer getState_room() {
		return state_room;
	}
	public void setState_room(Integer state_room) {
		this.state_room = state_room;
	}
	public BigDecimal getChild_price() {
		return child_price;
	}
	public void setChild_price(BigDecimal child_price) {
		this.child_price = child_price;
	}
	public BigDecimal getVip_child_price() {
		return vip_child_price;
	}
	public void setVip_child_price(BigDecimal vip_child_price) {
		this.vip_child_price = vip_child_price;
	}
	public BigDecimal getRoom_price_diff() {
		return room_price_diff;
	}
	public void setRoom_price_diff(BigDecimal room_price_diff) {
		this.room_price_diff = room_price_diff;
	}
	public Long getHotel_info_id() {
		return hotel_info_id;
	}
	public void setHotel_info_id(Long hotel_info_id) {
		this.hotel_info_id = hotel_info_id;
	}
}
