/*
 * Maps one row of the trade_result table through ORMLite annotations, holding a trade's number,
 * name, logo, prices, pack flag, order count, payment state, trade state, member-facing state and
 * type. Every persisted field uses ORMLite's default column name, which is the field name itself,
 * so the string constants above the fields are those column names. The class has no logic of its
 * own beyond accessors and toString.
 */
package com.xc.gfyyt.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;

@DatabaseTable(tableName = "trade_result")
public class TradeResult extends BaseVo implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * These constants equal the default column names, so queries can refer to columns without
	 * spelling the strings inline; renaming a field changes its column and the matching constant
	 * must follow.
	 */
	public static final String ID = "id";
	public static final String TRADE_ID = "trade_id";
	public static final String TRADE_NO = "trade_no";
	public static final String MEMBER_STATE_STR = "member_state_str";
	public static final String STATE = "state";
	public static final String USE_STATE = "use_state";
	
	/**
	 * The database assigns this key when the row is created and ORMLite writes it back into the
	 * field, so a new object should leave it null before creation.
	 */
	@DatabaseField(generatedId = true, unique = true)
	private Long id;
	@DatabaseField
	private Long trade_id;
	@DatabaseField
	private String trade_no;			// 交易号 
	@DatabaseField
	private String trade_name;
	@DatabaseField
	private String trade_logo;
	/**
	 * BigDecimal keeps the amount as an exact decimal, so sums and comparisons avoid binary
	 * floating-point rounding.
	 */
	@DatabaseField
	private BigDecimal total_price;		// 产品总价格
	@DatabaseField
	private Integer is_pack;			// 是否是打包的产品
	@DatabaseField
	private Integer order_count;		// 订单总数量
	@DatabaseField
	private BigDecimal pay_price;		// 支付金额
	@DatabaseField
	private Integer pay_state;		// 支付状态 0为未支付，1为已支付
	/**
	 * One integer column carries codes from two separate schemes listed in the note, so the same
	 * number means different things depending on the kind of trade; read it together with
	 * trade_type.
	 */
	@DatabaseField
	private Integer state;				// 交易状态0到账成功,1预订中,2预订失败,3取消成功,5取消失败
										// 结婚拜访:4:进行中,3:已成功,1:已锁定,8:待确认,9:不接受,10:已取消
	@DatabaseField
	private Integer member_state;              // 当前状态 0预定失败,1预订中,2预订成功,3预订取消,4服务开始 5用户取消预订失败,6用户取消预订成功,7待确认(婚庆确认中,8服务方已拒绝,9用户取消 10订单完成 11已锁定
	/**
	 * Stored as its own column; nothing in this class derives it from member_state or keeps the
	 * two in step, so whoever sets one must set the other.
	 */
	@DatabaseField
	private String member_state_str;           // 当前状态
	@DatabaseField
	private Integer trade_type;  		// 产品类型或线路产品类型  1团队类型，2自由行类型，3经典 4实惠，5尊享 6主题 7定制 
	@DatabaseField
	private String use_state;

	
	public String getUse_state()
	{
		return use_state;
	}
	public void setUse_state(String use_state)
	{
		this.use_state = use_state;
	}
	public Long getId()
	{
		return id;
	}
	public void setId(Long id)
	{
		this.id = id;
	}
	public String getTrade_logo() 
	{
		return trade_logo;
	}
	public void setTrade_logo(String trade_logo) 
	{
		this.trade_logo = trade_logo;
	}
	public Integer getTrade_type()
	{
		return trade_type;
	}
	public void setTrade_type(Integer trade_type)
	{
		this.trade_type = trade_type;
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
	public BigDecimal getPay_price()
	{
		return pay_price;
	}
	public void setPay_price(BigDecimal pay_price)
	{
		this.pay_price = pay_price;
	}
	/**
	 * Prints all fifteen instance fields in declaration order, with unset fields shown as null,
	 * which makes it usable for logging a whole row.
	 */
	@Override
	public String toString() {
		return "TradeResult [id=" + id + ", trade_id=" + trade_id
				+ ", trade_no=" + trade_no + ", trade_name=" + trade_name
				+ ", trade_logo=" + trade_logo + ", total_price="
				+ total_price + ", is_pack=" + is_pack + ", order_count="
				+ order_count + ", pay_price=" + pay_price + ", pay_state="
				+ pay_state + ", state=" + state + ", member_state="
				+ member_state + ", member_state_str=" + member_state_str 
				+ ", trade_type=" + trade_type
				+ ", use_state=" + use_state + "]";
	}

	 
}
