/*
 * Carries one scenic-spot product line for an order: quantity bought, money amounts, discount
 * rates and discount text, as plain fields behind getters and setters with no logic. Quantity is
 * the only numeric field and every other field is a String, so nothing here parses, rounds or
 * checks the amounts. Unlike ProductDetail it has no ORMLite annotations and is not mapped to a
 * table.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;

/**
 *         
 * @ClassName: ScenicProduct
 * @Description: 景区产品
 */
public class ScenicProduct implements Serializable{


	/**
	 * Fixed so serialized instances stay readable across compatible field changes.
	 */
	private static final long serialVersionUID = 7671489246793843790L;



	/**
	 * Primitive, so an unset quantity reads 0.
	 */
	private int quantity;//购买数量
	/**
	 * Held as text and never computed from quantity and price in this class, so the two can
	 * disagree if set independently.
	 */
	private String amount;//支付总额
	private String adult_discount_rate;//会员折扣比
	private String favor_money;///优惠金额
	private String discount_name;//优惠名称
	private String condition;//优惠条件
	private String market_price;//销售价格
	private String product_name;//产品名称
	private String car_discount_rate;//车辆折扣比
	private String per_money;//返利价/购物金
	private String adult_discount;//会员优惠



	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAdult_discount_rate() {
		return adult_discount_rate;
	}

	public void setAdult_discount_rate(String adult_discount_rate) {
		this.adult_discount_rate = adult_discount_rate;
	}

	public String getFavor_money() {
		return favor_money;
	}

	public void setFavor_money(String favor_money) {
		this.favor_money = favor_money;
	}

	public String getDiscount_name() {
		return discount_name;
	}

	public void setDiscount_name(String discount_name) {
		this.discount_name = discount_name;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getCar_discount_rate() {
		return car_discount_rate;
	}

	public void setCar_discount_rate(String car_discount_rate) {
		this.car_discount_rate = car_discount_rate;
	}

	public String getPer_money() {
		return per_money;
	}

	public void setPer_money(String per_money) {
		this.per_money = per_money;
	}

	public String getAdult_discount() {
		return adult_discount;
	}

	public void setAdult_discount(String adult_discount) {
		this.adult_discount = adult_discount;
	}



}
