/*
 * Holds one product's full detail as an ORMLite row in the product_detail table, plus one list
 * that ORMLite does not map. Each column is a private field reached through a plain getter and
 * setter, and no method validates, converts or derives anything. Fields stored as primitive int or
 * long get two setter overloads, one taking the boxed type and one the primitive.
 * ProductsResult.fromProductDetail reads a subset of these getters to build the lighter list-view
 * row, so renaming or retyping a getter here means changing that method too.
 */
package com.xc.gfyyt.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 *
 * Description:<br> 产品详情;
 *
 */
@DatabaseTable(tableName = "product_detail")
public class ProductDetail implements Serializable {

	/**
	 * Kept fixed so instances serialized earlier still deserialize after compatible field changes;
	 * changing the number makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7735661498984291622L;
	
	private List<PackageDetail> composePackage;// 组合产品里包含的产品和数量
	/**
	 * Equals the column name ORMLite derives from the product_id field, so it can name that column
	 * in queries; renaming the field without updating this constant leaves them pointing at a
	 * missing column.
	 */
	public static final String PRODUCT_ID= "product_id";
	
	/**
	 * Surrogate key that stays 0 on a new object until ORMLite's create assigns it. product_id
	 * below is an ordinary non-unique column, so the table can hold several rows for the same
	 * product.
	 */
	@DatabaseField(generatedId = true, unique = true)
	private long id;
	/**
	 * Persisted column for package contents; setting it does not update composePackage, and
	 * setting composePackage does not update it.
	 */
	@DatabaseField
	private String composePackageStr;
	@DatabaseField
	private int travel_type;// 行程类型 1=短期跟团,2=长期参团,3=自驾游 ,4=自由行 ,5=机票 ,6=巴士
	@DatabaseField
	private int quota_count; // 所购买数量
	/**
	 * The only id held as a boxed Long, so it can be null, while supplier_id, room_type_id and
	 * price_id are primitives that default to 0.
	 */
	@DatabaseField
	private Long product_id;
	@DatabaseField
	private String product_no;
	@DatabaseField
	private String product_name;
	@DatabaseField
	private String base_type;
	/**
	 * Prices are BigDecimal and stay null when unset, unlike the primitive counters; nothing in
	 * this class compares market, sale, VIP or package prices with each other.
	 */
	@DatabaseField
	private BigDecimal market_price;
	@DatabaseField
	private BigDecimal sale_price;
	@DatabaseField
	private BigDecimal vip_sale_price;
	@DatabaseField
	private BigDecimal pack_price;
	@DatabaseField
	private BigDecimal vip_pack_price;
	@DatabaseField
	private String logo_rsurl;
	@DatabaseField
	private String coordinate;
	@DatabaseField
	private String product_feature;
	@DatabaseField
	private String cost_explain; // 费用说明
	@DatabaseField
	private String buy_know;
	@DatabaseField
	private String traffic_info; // 交通信息
	/**
	 * Sale dates are kept as the raw strings they were set with; nothing here parses them or
	 * checks that the start comes before the end.
	 */
	@DatabaseField
	private String sale_start_date; // 销售开始日期
	@DatabaseField
	private String sale_end_date; // 销售结束时间
	@DatabaseField
	private long supplier_id;
	@DatabaseField
	private String supplier_name;
	@DatabaseField
	private String product_desc;
	@DatabaseField
	private int ticket_use_mode; // 消费方式 1=电子票,2=纸票,3=换票,4=入园 5=礼品卡
	@DatabaseField
	private long room_type_id;
	@DatabaseField
	private String banner_rsurl; // 轮播logo宣传语
	@DatabaseField
	private String brand_name; // 品牌名称
	@DatabaseField
	private String supplier_address; // 商家地址
	@DatabaseField
	private String supplier_phone; // 商家电话
	@DatabaseField
	private long praises; // 点赞数
	@DatabaseField
	private String tags; // 口碑标签
	@DatabaseField
	private String warm_tips; // 温馨提示
	@DatabaseField
	private String trip_details; // 行程安排
	@DatabaseField
	private String trip_details_rsurl; // 行程安排——每日行程Url
	@DatabaseField
	private String start_city_name; //出发城市
	@DatabaseField
	private int day_num; // 天数
	@DatabaseField
	private int people_num_each_room; // 每个房间人数(2)
	@DatabaseField
	private long price_id; // 价格ID
	@DatabaseField
	private int adult_num;
	@DatabaseField
	private int child_num;
	@DatabaseField
	private String origin; //出发城市
	@DatabaseField
	private int ticket_use_days; // 门票有效期
	@DatabaseField
	private int breakfast;
	@DatabaseField
	private int lunch;
	@DatabaseField
	private int dinner;
	/**
	 * As a primitive it reads 0 on an object whose setter was never called, which by the meaning
	 * given here is the unrestricted case.
	 */
	@DatabaseField
	private int can_use_coin; // 不使用优惠券的限制（1标识不可以使用优惠券，0标识不限制）
	@DatabaseField
	private int coin_limit; // 优惠券限制
	@DatabaseField
	private int vip_coin_limit; // vip优惠券限制
	/**
	 * Because the primitive default is 0, an object built without calling this setter reads as
	 * unlimited per person, not as zero allowed.
	 */
	@DatabaseField
	private int ticket_count; // 一人购买最大数量 (0为不限制，1一人限1份，3一人限3份)
	/**
	 * Likewise defaults to 0, so an object never told otherwise reads as not favorited.
	 */
	@DatabaseField
	private int favorites; // 是否已收藏（0未收藏，1已收藏）
	/**
	 * Stored only as a string next to the seckill window; this class never compares it with
	 * seckill_start_time or seckill_end_time, so is_seckill is whatever was set, not computed
	 * here.
	 */
	@DatabaseField
	private String current_time; // 当前时间
	@DatabaseField
	private int is_seckill; // 是否该产品为秒杀并且秒杀活动当前为进行中
	@DatabaseField
	private String seckill_start_time;
	@DatabaseField
	private String seckill_end_time;
	
				
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getComposePackageStr() {
		return composePackageStr;
	}

	public void setComposePackageStr(String composePackageStr) {
		this.composePackageStr = composePackageStr;
	}

	public int getTravel_type() {
		return travel_type;
	}

	/**
	 * Auto-unboxes into the int field, so passing null throws NullPointerException. The int
	 * overload near the end is chosen for primitive arguments, this one for Integer arguments;
	 * both write the same field.
	 */
	public void setTravel_type(Integer travel_type) {
		this.travel_type = travel_type;
	}

	public int getQuota_count() {
		return quota_count;
	}

	public void setQuota_count(Integer quota_count) {
		this.quota_count = quota_count;
	}

	/**
	 * Auto-unboxes the Long field: a freshly constructed object with no product id set makes this
	 * throw NullPointerException rather than return 0, and ProductsResult.fromProductDetail fails
	 * the same way because it calls this getter.
	 */
	public long getProduct_id() {
		return product_id;
	}

	/**
	 * Stores the Long as given, null included, because the field itself is boxed; this field has
	 * no primitive overload.
	 */
	public void setProduct_id(Long product_id) {
		this.product_id = product_id;
	}

	public String getProduct_no() {
		return product_no;
	}

	public void setProduct_no(String product_no) {
		this.product_no = product_no;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getBase_type() {
		return base_type;
	}

	public void setBase_type(String base_type) {
		this.base_type = base_type;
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

	public String getLogo_rsurl() {
		return logo_rsurl;
	}

	public void setLogo_rsurl(String logo_rsurl) {
		this.logo_rsurl = logo_rsurl;
	}

	public String getCoordinate() {
		return coordinate;
	}

	public void setCoordinate(String coordinate) {
		this.coordinate = coordinate;
	}

	public String getProduct_feature() {
		return product_feature;
	}

	public void setProduct_feature(String product_feature) {
		this.product_feature = product_feature;
	}

	public String getCost_explain() {
		return cost_explain;
	}

	public void setCost_explain(String cost_explain) {
		this.cost_explain = cost_explain;
	}

	public String getBuy_know() {
		return buy_know;
	}

	public void setBuy_know(String buy_know) {
		this.buy_know = buy_know;
	}

	public String getTraffic_info() {
		return traffic_info;
	}

	public void setTraffic_info(String traffic_info) {
		this.traffic_info = traffic_info;
	}

	public String getSale_start_date() {
		return sale_start_date;
	}

	public void setSale_start_date(String sale_start_date) {
		this.sale_start_date = sale_start_date;
	}

	public String getSale_end_date() {
		return sale_end_date;
	}

	public void setSale_end_date(String sale_end_date) {
		this.sale_end_date = sale_end_date;
	}

	public long getSupplier_id() {
		return supplier_id;
	}

	/**
	 * Unboxes into a long field, so a null argument throws NullPointerException;
	 * setSupplier_id(long) further down takes primitives.
	 */
	public void setSupplier_id(Long supplier_id) {
		this.supplier_id = supplier_id;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}

	public String getProduct_desc() {
		return product_desc;
	}

	public void setProduct_desc(String product_desc) {
		this.product_desc = product_desc;
	}

	public int getTicket_use_mode() {
		return ticket_use_mode;
	}

	public void setTicket_use_mode(Integer ticket_use_mode) {
		this.ticket_use_mode = ticket_use_mode;
	}

	public long getRoom_type_id() {
		return room_type_id;
	}

	public void setRoom_type_id(Long room_type_id) {
		this.room_type_id = room_type_id;
	}

	public String getBanner_rsurl() {
		return banner_rsurl;
	}

	public void setBanner_rsurl(String banner_rsurl) {
		this.banner_rsurl = banner_rsurl;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public String getSupplier_address() {
		return supplier_address;
	}

	public void setSupplier_address(String supplier_address) {
		this.supplier_address = supplier_address;
	}

	public String getSupplier_phone() {
		return supplier_phone;
	}

	public void setSupplier_phone(String supplier_phone) {
		this.supplier_phone = supplier_phone;
	}

	public long getPraises() {
		return praises;
	}

	public void setPraises(Long praises) {
		this.praises = praises;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getWarm_tips() {
		return warm_tips;
	}

	public void setWarm_tips(String warm_tips) {
		this.warm_tips = warm_tips;
	}

	public String getTrip_details() {
		return trip_details;
	}

	public void setTrip_details(String trip_details) {
		this.trip_details = trip_details;
	}

	public String getTrip_details_rsurl() {
		return trip_details_rsurl;
	}

	public void setTrip_details_rsurl(String trip_details_rsurl) {
		this.trip_details_rsurl = trip_details_rsurl;
	}

	public String getStart_city_name() {
		return start_city_name;
	}

	public void setStart_city_name(String start_city_name) {
		this.start_city_name = start_city_name;
	}

	public int getDay_num() {
		return day_num;
	}

	public void setDay_num(Integer day_num) {
		this.day_num = day_num;
	}

	public int getPeople_num_each_room() {
		return people_num_each_room;
	}

	public void setPeople_num_each_room(Integer people_num_each_room) {
		this.people_num_each_room = people_num_each_room;
	}

	/**
	 * Returns the stored reference itself, not a copy, or null after a database load since the
	 * field is not mapped.
	 */
	public List<PackageDetail> getComposePackage() {
		return composePackage;
	}

	/**
	 * Keeps the caller's list object, so later changes to that list show through this object;
	 * composePackageStr is left untouched.
	 */
	public void setComposePackage(List<PackageDetail> composePackage) {
		this.composePackage = composePackage;
	}

	public long getPrice_id() {
		return price_id;
	}

	public void setPrice_id(Long price_id) {
		this.price_id = price_id;
	}

	public int getAdult_num() {
		return adult_num;
	}

	public void setAdult_num(Integer adult_num) {
		this.adult_num = adult_num;
	}

	public int getChild_num() {
		return child_num;
	}

	public void setChild_num(Integer child_num) {
		this.child_num = child_num;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public int getTicket_use_days() {
		return ticket_use_days;
	}

	public void setTicket_use_days(Integer ticket_use_days) {
		this.ticket_use_days = ticket_use_days;
	}

	public int getBreakfast() {
		return breakfast;
	}

	public void setBreakfast(Integer breakfast) {
		this.breakfast = breakfast;
	}

	public int getLunch() {
		return lunch;
	}

	public void setLunch(Integer lunch) {
		this.lunch = lunch;
	}

	public int getDinner() {
		return dinner;
	}

	public void setDinner(Integer dinner) {
		this.dinner = dinner;
	}

	public int getCan_use_coin() {
		return can_use_coin;
	}

	public void setCan_use_coin(Integer can_use_coin) {
		this.can_use_coin = can_use_coin;
	}

	public int getCoin_limit() {
		return coin_limit;
	}

	public void setCoin_limit(Integer coin_limit) {
		this.coin_limit = coin_limit;
	}

	public int getVip_coin_limit() {
		return vip_coin_limit;
	}

	public void setVip_coin_limit(Integer vip_coin_limit) {
		this.vip_coin_limit = vip_coin_limit;
	}

	public int getTicket_count() {
		return ticket_count;
	}

	public void setTicket_count(Integer ticket_count) {
		this.ticket_count = ticket_count;
	}

	public int getFavorites() {
		return favorites;
	}

	public void setFavorites(Integer favorites) {
		this.favorites = favorites;
	}

	public String getCurrent_time() {
		return current_time;
	}

	public void setCurrent_time(String current_time) {
		this.current_time = current_time;
	}

	public int getIs_seckill() {
		return is_seckill;
	}

	public void setIs_seckill(Integer is_seckill) {
		this.is_seckill = is_seckill;
	}

	public String getSeckill_start_time() {
		return seckill_start_time;
	}

	public void setSeckill_start_time(String seckill_start_time) {
		this.seckill_start_time = seckill_start_time;
	}

	public String getSeckill_end_time() {
		return seckill_end_time;
	}

	public void setSeckill_end_time(String seckill_end_time) {
		this.seckill_end_time = seckill_end_time;
	}

    /**
     * The primitive overloads of the boxed setters start here. Java picks these for int or long
     * arguments without boxing: setSupplier_id(5L) calls this one, while
     * setSupplier_id(Long.valueOf(5)) calls the Long version, and both store 5.
     */
    public void setSupplier_id(long supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setRoom_type_id(long room_type_id) {
        this.room_type_id = room_type_id;
    }

    public void setTicket_use_days(int ticket_use_days) {
        this.ticket_use_days = ticket_use_days;
    }

    public void setTicket_use_mode(int ticket_use_mode) {
        this.ticket_use_mode = ticket_use_mode;
    }

    public void setDay_num(int day_num) {
        this.day_num = day_num;
    }

    public void setPeople_num_each_room(int people_num_each_room) {
        this.people_num_each_room = people_num_each_room;
    }

    public void setPraises(long praises) {
        this.praises = praises;
    }

    public void setCan_use_coin(int can_use_coin) {
        this.can_use_coin = can_use_coin;
    }

    public void setCoin_limit(int coin_limit) {
        this.coin_limit = coin_limit;
    }

    public void setVip_coin_limit(int vip_coin_limit) {
        this.vip_coin_limit = vip_coin_limit;
    }

    public void setPrice_id(long price_id) {
        this.price_id = price_id;
    }

    public void setAdult_num(int adult_num) {
        this.adult_num = adult_num;
    }

    public void setChild_num(int child_num) {
        this.child_num = child_num;
    }

    public void setBreakfast(int breakfast) {
        this.breakfast = breakfast;
    }

    public void setLunch(int lunch) {
        this.lunch = lunch;
    }

    public void setDinner(int dinner) {
        this.dinner = dinner;
    }

    public void setQuota_count(int quota_count) {
        this.quota_count = quota_count;
    }

    public void setTravel_type(int travel_type) {
        this.travel_type = travel_type;
    }

    public void setTicket_count(int ticket_count) {
        this.ticket_count = ticket_count;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    /**
     * As with each primitive overload here, writing 0 cannot be told apart from never calling the
     * setter, because 0 is also the field's default.
     */
    public void setIs_seckill(int is_seckill) {
        this.is_seckill = is_seckill;
    }
}
