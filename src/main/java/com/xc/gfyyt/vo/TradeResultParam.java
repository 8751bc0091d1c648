/*
 * Carries the fields of one trade for the trade list, mirroring TradeResult and adding an order
 * time, the trade's orders as a list of OrderResultVo, a payment deadline and a contact mobile
 * number. It has no ORMLite annotations, so it is not mapped to a table by that library and is
 * only filled and read through its accessors. Setters store references exactly as given, so the
 * Date and the List stay shared with whoever passed them in.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 获取交易列表的参数
 *
 */
public class TradeResultParam implements Serializable
{	
	/**
	 * A fixed serial number lets serialized copies stay readable after compatible edits to the
	 * fields.
	 */
	private static final long serialVersionUID = 7511011620931234523L;
	
	private Long trade_id;
	private String trade_no;		// 交易号 
	private String trade_name;
	private BigDecimal total_price;	// 产品总价格
	/**
	 * Uses the same trade state codes as TradeResult, so values copied between the two classes
	 * keep their meaning.
	 */
	private Integer state;			// 交易状态0到账成功,1预订中,2预订失败,3取消成功,5取消失败
	private Integer is_pack;		// 是否是打包的产品
	private BigDecimal pay_price;	// 支付金额
	private Integer order_count;	// 订单总数量
	/**
	 * java.util.Date is mutable and the getter returns the stored object itself, so changing the
	 * returned Date changes this object's order time.
	 */
	private Date order_time;
	private Integer pay_state;		// 支付状态 0为未支付，1为已支付
	private Integer member_state;   // 当前状态 0预定失败,1预订中,2预订成功,3预订取消,4服务开始 5用户取消预订失败,6用户取消预订成功,7待确认(婚庆确认中, 8服务方已拒绝,9  用户取消 10订单完成 11已锁定
	private String member_state_str;// 当前状态
	/**
	 * Null until setOrders is called; the stored list is the caller's own, so later additions or
	 * removals on it show up through getOrders.
	 */
	private List<OrderResultVo> orders;
	/**
	 * An Integer that stays null until set; nothing in this class applies the default named in the
	 * note.
	 */
	private Integer pay_end_time;	// 支付时间 , 默认表示 10分钟以内
	private String link_man_mobile; // 婚庆联系号码
	
	public BigDecimal getPay_price() {
		return pay_price;
	}
	public void setPay_price(BigDecimal pay_price) {
		this.pay_price = pay_price;
	}
	public Integer getMember_state()
	{
		return member_state;
	}
	public void setMember_state(Integer member_state)
	{
		this.member_state = member_state;
	}
	public String getMember_state_str()
	{
		return member_state_str;
	}
	public void setMember_state_str(String member_state_str)
	{
		this.member_state_str = member_state_str;
	}
	public Long getTrade_id()
	{
		return trade_id;
	}
	public void setTrade_id(Long trade_id)
	{
		this.trade_id = trade_id;
	}
	public String getTrade_no()
	{
		return trade_no;
	}
	public void setTrade_no(String trade_no)
	{
		this.trade_no = trade_no;
	}
	public String getTrade_name()
	{
		return trade_name;
	}
	public void setTrade_name(String trade_name)
	{
		this.trade_name = trade_name;
	}
	public BigDecimal getTotal_price()
	{
		return total_price;
	}
	public void setTotal_price(BigDecimal total_price)
	{
		this.total_price = total_price;
	}
	public Integer getState()
	{
		return state;
	}
	public void setState(Integer state)
	{
		this.state = state;
	}
	public Integer getPay_state()
	{
		return pay_state;
	}
	public void setPay_state(Integer pay_state)
	{
		this.pay_state = pay_state;
	}
	public Date getOrder_time()
	{
		return order_time;
	}
	public void setOrder_time(Date order_time)
	{
		this.order_time = order_time;
	}
	public List<OrderResultVo> getOrders()
	{
		return orders;
	}
	public void setOrders(List<OrderResultVo> orders)
	{
		this.orders = orders;
	}
	public Integer getIs_pack()
	{
		return is_pack;
	}
	public void setIs_pack(Integer is_pack)
	{
		this.is_pack = is_pack;
	}
	public Integer getOrder_count()
	{
		return order_count;
	}
	public void setOrder_count(Integer order_count)
	{
		this.order_count = order_count;
	}
	public Integer getPay_end_time() {
		return pay_end_time;
	}
	public void setPay_end_time(Integer pay_end_time) {
		this.pay_end_time = pay_end_time;
	}
	public String getLink_man_mobile()
	{
		return link_man_mobile;
	}
	public void setLink_man_mobile(String link_man_mobile)
	{
		this.link_man_mobile = link_man_mobile;
	}
	
}
