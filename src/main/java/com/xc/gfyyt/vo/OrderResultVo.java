/*
 * Read-only order with scalar fields plus three lists of nested records: vouchers, hotel stays and
 * travellers. None of the four classes has setters or constructors, so values come from reflection
 * or deserialization, and any list may be null. Each nested class is Serializable too, which the
 * order needs because its lists are serialized with it.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 交易中的一个订单。
 */
public class OrderResultVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String order_no;
	private String order_name;
	/**
	 * A plain string code; nothing in this class checks it against the listed values.
	 */
	private String base_type;		// ticket,hotel,route,travel,set,journey...
	private Integer order_count;
	private Integer state;
	/**
	 * Kept as a string, whereas the nested records use Date for their times.
	 */
	private String tour_date;		// 出游日期
	private List<BillResult> bills;
	private List<HotelResult> hotels;
	private List<TouristerResult> travellers;

	public String getOrder_no() {
		return order_no;
	}
	public String getOrder_name() {
		return order_name;
	}
	public String getBase_type() {
		return base_type;
	}
	public Integer getOrder_count() {
		return order_count;
	}
	public Integer getState() {
		return state;
	}
	public String getTour_date() {
		return tour_date;
	}
	public List<BillResult> getBills() {
		return bills;
	}
	public List<HotelResult> getHotels() {
		return hotels;
	}
	public List<TouristerResult> getTravellers() {
		return travellers;
	}

	/**
	 * 订单的电子券。
	 */
	public static class BillResult implements Serializable {
		private static final long serialVersionUID = 1L;
		private String bill_no;
		private String bill_name;
		private String bill_pwd;
		private Integer order_product_count;
		private Date start_time;
		private Date end_time;

		public String getBill_no() {
			return bill_no;
		}
		public String getBill_name() {
			return bill_name;
		}
		public String getBill_pwd() {
			return bill_pwd;
		}
		public Integer getOrder_product_count() {
			return order_product_count;
		}
		public Date getStart_time() {
			return start_time;
		}
		public Date getEnd_time() {
			return end_time;
		}
	}

	/**
	 * 订单的酒店入住信息。
	 */
	public static class HotelResult implements Serializable {
		private static final long serialVersionUID = 1L;
		private String hotel_name;
		private String room_type_name;
		private String people_names;	// 入住人
		private Date check_in_time;
		private Date check_out_time;
		private Integer night_num;

		public String getHotel_name() {
			return hotel_name;
		}
		public String getRoom_type_name() {
			return room_type_name;
		}
		public String getPeople_names() {
			return people_names;
		}
		public Date getCheck_in_time() {
			return check_in_time;
		}
		public Date getCheck_out_time() {
			return check_out_time;
		}
		public Integer getNight_num() {
			return night_num;
		}
	}

	/**
	 * 订单的旅客。
	 */
	public static class TouristerResult implements Serializable {
		private static final long serialVersionUID = 1L;
		private String name;
		private String mobile;
		private String id_card_number;
		private String id_card_type_str;	// 证件类型名称

		public String getName() {
			return name;
		}
		public String getMobile() {
			return mobile;
		}
		public String getId_card_number() {
			return id_card_number;
		}
		public String getId_card_type_str() {
			return id_card_type_str;
		}
	}
}
