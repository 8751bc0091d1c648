// The methods of the replacement API server (see ApiServer): one handler per router method of
// com.xc.gfyyt.ApiConfig, over the catalogue in stubs/server/data.json and state kept in memory
// (members, sessions, SMS codes, trades, stock, favourites, history, contacts, coins). Each answer
// has the shape of the app's VO class that parses it; refusals have ret_flag 0 and an error_code.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.StreamSupport;

/**
 * call is synchronized on the class and wraps a handler's return as ret_flag 1, a Fail as ret_flag
 * 0 with its code and data, and any other runtime error as biz_err_param. load clears and rebuilds
 * all catalogue, member, session, code and stock state from the data file, so nothing outlives a
 * reload. Member, contact, favourite and history ids come from seq, which each load restarts at
 * 100000.
 */
final class Api {
	static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** Days from today that have prices (and can be booked). */
	static final int DAYS = 60;
	static final Random random = new Random();
	static final Map<String, String> lastSms = new ConcurrentHashMap<String, String>();
	static final Map<Long, JsonObject> products = new LinkedHashMap<Long, JsonObject>();
	static final Map<Long, JsonObject> suppliers = new LinkedHashMap<Long, JsonObject>();
	static final List<JsonObject> contents = new ArrayList<JsonObject>();
	static final List<JsonObject> members = new ArrayList<JsonObject>();
	static final List<JsonObject> trades = new ArrayList<JsonObject>();
	/** Per member (yooyo_uid + kind): contacts, favs, history, usage, invalid, pos. */
	static final Map<String, List<JsonObject>> lists = new HashMap<String, List<JsonObject>>();
	static final Map<String, JsonObject> sessions = new HashMap<String, JsonObject>();
	/** purpose:mobile -> code, pending id, time sent. */
	static final Map<String, String[]> codes = new HashMap<String, String[]>();
	/** productId:date -> quantity sold. */
	static final Map<String, Integer> sold = new HashMap<String, Integer>();
	static JsonObject data;
	static String base;
	static long seq;

	static final class Fail extends RuntimeException {
		final String code;
		final Object data;

		Fail(String code, String msg, Object data) {
			super(msg, null, false, false);
			this.code = code;
			this.data = data;
		}
	}

	static synchronized void load(String base) throws IOException {
		Api.base = base;
		String text = new String(Files.readAllBytes(Paths.get(System.getProperty("gfyyt.server.data", "stubs/server/data.json"))),
				StandardCharsets.UTF_8);
		data = dates(JsonParser.parseString(text.replace("{base}", base))).getAsJsonObject();
		for (Map<?, ?> m : Arrays.asList(products, suppliers, lists, sessions, codes, sold)) m.clear();
		contents.clear();
		members.clear();
		trades.clear();
		seq = 100000;
		for (JsonElement e : data.getAsJsonArray("suppliers")) {
			JsonObject s = e.getAsJsonObject();
			suppliers.put(s.get("supplier_id").getAsLong(), s);
		}
		JsonObject defaults = data.getAsJsonObject("productDefaults");
		for (JsonElement e : data.getAsJsonArray("products")) {
			JsonObject p = e.getAsJsonObject();
			for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
				if (!p.has(d.getKey())) p.add(d.getKey(), d.getValue());
			}
			long id = p.get("product_id").getAsLong();
			JsonObject s = suppliers.get(p.get("supplier_id").getAsLong());
			p.addProperty("product_no", "P" + id);
			p.addProperty("logo_rsurl", "/p/product/" + id + "_logo.jpg");
			p.addProperty("banner_rsurl", "/p/product/" + id + ".jpg");
			p.addProperty("supplier_name", str(s, "supplier_name"));
			p.addProperty("brand_name", str(s, "supplier_name"));
			p.addProperty("supplier_address", str(s, "address"));
			p.addProperty("supplier_phone", str(s, "phone_number"));
			p.addProperty("product_desc", "<h3>" + str(p, "product_name") + "</h3><p>" + str(p, "product_feature") + "</p>");
			if ("route".equals(str(p, "base_type"))) {
				p.addProperty("trip_details_rsurl", base + "/wap/trip/" + id);
				p.addProperty("_room_type_id", 1);
			}
			products.put(id, p);
		}
		// A package lists its products by id; it carries the products themselves.
		for (JsonObject p : products.values()) {
			if (!p.has("composePackage")) continue;
			for (JsonElement k : p.getAsJsonArray("composePackage")) {
				JsonArray items = new JsonArray();
				k.getAsJsonObject().add("product_id", p.get("product_id"));
				for (JsonElement id : k.getAsJsonObject().getAsJsonArray("packagelist")) {
					JsonObject item = products.get(id.getAsLong());
					items.add(item);
					if (item.has("rooms") && !p.has("_room_type_id")) {
						p.add("_room_type_id", item.getAsJsonArray("rooms").get(0).getAsJsonObject().get("room_type_id"));
					}
				}
				k.getAsJsonObject().add("packagelist", items);
			}
		}
		int n = 0;
		for (JsonElement e : data.getAsJsonArray("contents")) {
			JsonObject c = e.getAsJsonObject();
			c.addProperty("content_id", 10001 + n);
			c.addProperty("sort", n++);
			contents.add(c);
		}
		for (JsonElement e : data.getAsJsonArray("members")) {
			JsonObject s = e.getAsJsonObject();
			JsonObject m = newMember(str(s, "mobile"), str(s, "partner_id"), str(s, "user_type"), str(s, "password"));
			for (String k : new String[] {"user_name", "gender", "city"}) {
				if (s.has(k)) m.add(k, s.get(k));
			}
			m.add("_coins", s.get("coins"));
			if (s.get("coins").getAsInt() > 0) {
				list(m, "usage").add(obj("name", "开卡赠送", "operation", 1, "usage_coin", s.get("coins"), "usage_time", now()));
			}
			for (String k : new String[] {"contacts", "invalid_list", "pos"}) {
				if (!s.has(k)) continue;
				for (JsonElement x : s.getAsJsonArray(k)) {
					JsonObject o = x.getAsJsonObject();
					if (k.equals("contacts")) o.addProperty("contacts_id", ++seq);
					if (k.equals("pos")) o.addProperty("order_date", millis(str(o, "order_date")));
					list(m, k).add(o);
				}
			}
		}
	}

	/** "@N" and "@N HH:mm:ss" in the data become the date N days from today. */
	static JsonElement dates(JsonElement e) {
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(dates(en.getValue()));
		} else if (e.isJsonArray()) {
			JsonArray a = e.getAsJsonArray();
			for (int i = 0; i < a.size(); i++) a.set(i, dates(a.get(i)));
		} else if (e.isJsonPrimitive() && e.getAsString().matches("@-?\\d+( \\d\\d:\\d\\d:\\d\\d)?")) {
			String[] s = e.getAsString().substring(1).split(" ");
			// A bare "@3" gets 00:00:00. Objects and arrays are rewritten in place, so the loaded
			// data holds real dates.
			return new JsonPrimitive(LocalDate.now().plusDays(Integer.parseInt(s[0])) + " " + (s.length > 1 ? s[1] : "00:00:00"));
		}
		return e;
	}

	static synchronized String call(Map<String, String> p) {
		JsonObject r = new JsonObject();
		try {
			Object out = handle(p.getOrDefault("method", ""), p);
			r.addProperty("ret_flag", 1);
			r.addProperty("ret_msg", "操作成功");
			r.addProperty("error_code", "");
			r.add("data", gson.toJsonTree(out));
		} catch (Fail f) {
			r.addProperty("ret_flag", 0);
			r.addProperty("ret_msg", f.getMessage());
			r.addProperty("error_code", f.code);
			r.add("data", gson.toJsonTree(f.data));
		} catch (RuntimeException e) {
			r.addProperty("ret_flag", 0);
			r.addProperty("ret_msg", "参数错误：" + e);
			r.addProperty("error_code", "biz_err_param");
			System.err.println("api " + p.get("method") + ": " + e);
		}
		return gson.toJson(r);
	}

	static Object handle(String method, Map<String, String> p) {
		switch (method) {
		case "circle.server.configs": return configs(p);
		case "circle.mapping.rules": return mappingRules();
		case "circle.content.list": return contentList(p);
		case "circle.product.list": return productList(p);
		case "circle.tags.list": return page(data.getAsJsonObject("tags").getAsJsonArray(need(p, "type")).asList(), p);
		case "circle.server.time": return obj("cur_time", now(), "start_time", LocalDate.now() + " 00:00:00", "end_time", LocalDate.now() + " 23:59:59");
		case "circle.supplier.list": return supplierList(p);
		case "circle.supplier.get": return supplierOut(supplier(p));
		case "circle.scenic.products": return supplier(p).get("scenic");
		case "circle.product.get": return productOut(product(need(p, "product_id")), session(p), true);
		case "circle.product.price.list":
		case "circle.product.package.price.list": return priceList(p);
		case "circle.product.price.get": return priceGet(p);
		case "circle.room.type.list": return roomTypes(product(need(p, "product_id")));
		case "circle.product.depart.list": return departs(product(need(p, "product_id")));
		case "circle.product.travel.list": return travels(product(need(p, "product_id")));
		case "circle.product.circus.get": return circus(p);
		case "circle.product.screening.list": return screenings(p);
		case "circle.insurance.list":
		case "circle.product.insurance.list": return data.get("insurance");
		case "circle.favorites.add": return favoriteAdd(p);
		case "circle.favorites.delete": return favoriteDelete(p);
		case "circle.favorites.get": return favoriteGet(p);
		case "circle.favorites.list": return favoriteList(p);
		case "circle.viewhistory.add": return historyAdd(p);
		case "circle.viewhistory.list": return historyList(p);
		case "circle.contacts.list": return contactsList(p);
		case "circle.contacts.update": return contactsUpdate(p);
		case "circle.contacts.delete": return contactsDelete(p);
		case "circle.member.coin.info": return coinInfo(member(p));
		case "circle.member.coin.usage": return page(list(member(p), "usage"), p);
		case "circle.trade.add": return tradeAdd(p);
		case "circle.trade.pay": return tradePay(p);
		case "circle.trade.get": return pub(trade(member(p), need(p, "trade_id")));
		case "circle.trade.state.update": return tradeState(p);
		case "circle.trade.list": return tradeList(p);
		case "circle.member.login": return login(p);
		case "circle.member.nopwd.login": return nopwdLogin(p);
		case "circle.member.register": return register(p);
		case "circle.member.password.update": return passwordUpdate(p);
		case "circle.member.logout": return logout(p);
		case "circle.member.get": return pub(member(p));
		case "circle.member.update": return memberUpdate(p);
		case "circle.member.updateinfo": return memberUpdateInfo(p);
		case "circle.member.ecard": return ecard(member(p));
		case "circle.pos.order.list": return page(list(member(p), "pos"), p);
		default: throw new Fail("biz_err_method", "不支持的接口：" + method, null);
		}
	}

	// ---- start and home

	static JsonObject configs(Map<String, String> p) {
		JsonObject c = data.getAsJsonObject("configs").deepCopy();
		c.addProperty("interface_base_url", base + "/rtapi/outer/router.json?app_key=" + p.getOrDefault("app_key", "") + "&method=");
		c.addProperty("img_base_url", base + "/img%s");
		c.addProperty("wap_base_url", base + "/wap/index.html#/home/");
		c.addProperty("update_url", base + "/update/app_version.json");
		String[] partners = {"yzl", "picc", "cgb", "cmcc"};
		for (int i = 0; i < partners.length; i++) {
			c.addProperty(partners[i] + "_common_problems", base + "/wap/faq/partner" + (i + 1));
		}
		c.addProperty("vip_prerogative_url_1", base + "/wap/vip");
		return c;
	}

	static List<JsonObject> mappingRules() {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("mapping")) {
			JsonArray r = e.getAsJsonArray();
			l.add(obj("rule_id", l.size() + 1, "match", r.get(0), "regx".equals(r.get(0).getAsString()) ? "expression" : "keyword", r.get(1),
					"action", r.get(2)));
		}
		return l;
	}

	static JsonObject contentList(Map<String, String> p) {
		String column = need(p, "column_id"), city = p.get("city_name"), expired = p.get("has_expired"), now = now();
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject c : contents) {
			boolean past = c.has("end_time") && str(c, "end_time").compareTo(now) < 0;
			if (!column.equals(str(c, "column_id")) || !empty(city) && c.has("city_name") && !city.equals(str(c, "city_name"))
					|| expired != null && Boolean.parseBoolean(expired) != past) continue;
			JsonObject o = c.deepCopy();
			o.addProperty("expire", past);
			l.add(o);
		}
		return page(l, p);
	}

	static JsonObject productList(Map<String, String> p) {
		JsonObject m = session(p);
		String keyword = p.get("keyword"), region = p.get("region_name"), tags = p.get("tags"), types = p.get("base_type");
		int days = num(p, "travel_days", -1), order = num(p, "orderby", -1);
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject o : products.values()) {
			String text = str(o, "product_name") + str(o, "tags") + str(o, "product_feature") + str(o, "supplier_name") + str(o, "region_name");
			if ("1".equals(p.get("is_recommend")) && !o.has("is_recommend") || !empty(keyword) && !text.contains(keyword)
					|| !empty(region) && !words(str(o, "region_name")).contains(region)
					|| !empty(tags) && Collections.disjoint(words(tags), words(str(o, "tags")))
					|| !empty(types) && !words(types).contains(str(o, "base_type")) || days > 0 && o.get("day_num").getAsInt() != days) continue;
			l.add(o);
		}
		if (order == 1) l.sort(Comparator.comparing(o -> o.get("sale_price").getAsBigDecimal()));
		if (order == 6) l.sort(Comparator.comparing(o -> -o.get("praises").getAsLong()));
		if (order == 4) l.sort(Comparator.comparing(o -> -o.get("product_id").getAsLong()));
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : l) out.add(productOut(o, m, false));
		return page(out, p);
	}

	// ---- search, discounts, scenic spots

	static JsonObject supplierList(Map<String, String> p) {
		String type = p.get("type_id"), keyword = p.get("keyword");
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject s : suppliers.values()) {
			String text = str(s, "supplier_name") + str(s, "keyword") + str(s, "address") + str(s, "city");
			if ((empty(type) || type.equals(str(s, "type_id"))) && (empty(keyword) || text.contains(keyword))) l.add(supplierOut(s));
		}
		return page(l, p);
	}

	static JsonObject supplier(Map<String, String> p) {
		JsonObject s = suppliers.get(Long.parseLong(need(p, "supplier_id")));
		if (s == null) throw new Fail("biz_err_supplier_nonexistent", "商家不存在", null);
		return s;
	}

	static JsonObject supplierOut(JsonObject s) {
		JsonObject o = s.deepCopy();
		o.remove("scenic");
		return o;
	}

	// ---- products, prices, rooms, departures, circus

	static JsonObject product(String id) {
		JsonObject o = products.get(Long.parseLong(id));
		if (o == null) throw new Fail("biz_err_product_nonexistent", "产品不存在", null);
		return o;
	}

	/** A product as ProductDetail (detail) or ProductsResult parses it, as seen by member m. */
	static JsonObject productOut(JsonObject o, JsonObject m, boolean detail) {
		JsonObject r = pub(o);
		for (String k : new String[] {"rooms", "departs", "travels", "stock", "region_name", "is_recommend"}) r.remove(k);
		if (!detail) {
			r.remove("composePackage");
			r.remove("product_desc");
		}
		long id = o.get("product_id").getAsLong();
		r.addProperty("favorites", m != null && favorite(m, id) != null ? 1 : 0);
		r.addProperty("current_time", now());
		r.addProperty("quota_count", Math.max(0, o.get("quota_count").getAsInt() - soldTotal(id)));
		if (o.get("is_seckill").getAsInt() == 1) {
			r.addProperty("seckill_start_time", LocalDate.now() + " 00:00:00");
			r.addProperty("seckill_end_time", LocalDate.now() + " 23:59:59");
		}
		return r;
	}

	static List<JsonObject> priceList(Map<String, String> p) {
		JsonObject o = product(need(p, "product_id")), room = room(o, p.get("room_type_id"));
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (int d = 0; d < DAYS; d++) l.add(price(o, room, LocalDate.now().plusDays(d)));
		return l;
	}

	static JsonObject priceGet(Map<String, String> p) {
		JsonObject o = product(need(p, "product_id"));
		long id = Long.parseLong(need(p, "price_id"));
		JsonObject room = null;
		if (o.has("rooms")) {
			for (JsonElement e : o.getAsJsonArray("rooms")) {
				// price_id is decoded, not looked up: id % 100 is the day offset, and id / 100 %
				// 100 must match the last two digits of room_type_id, so 120305 is day 5 of a room
				// ending in 03.
				if (e.getAsJsonObject().get("room_type_id").getAsLong() % 100 == id / 100 % 100) room = e.getAsJsonObject();
			}
		}
		return price(o, room, LocalDate.now().plusDays(id % 100));
	}

	/** The room of a hotel (the first when id is empty); null for other products. */
	static JsonObject room(JsonObject o, String id) {
		if (!o.has("rooms")) return null;
		for (JsonElement e : o.getAsJsonArray("rooms")) {
			if (empty(id) || id.equals(str(e.getAsJsonObject(), "room_type_id"))) return e.getAsJsonObject();
		}
		throw new Fail("biz_err_room_nonexistent", "房型不存在", null);
	}

	/** The price of a product (or one of its rooms) on a date: 10% more at weekends. */
	static JsonObject price(JsonObject o, JsonObject room, LocalDate date) {
		long d = ChronoUnit.DAYS.between(LocalDate.now(), date);
		if (d < 0 || d >= DAYS) throw new Fail("biz_err_date", "所选日期不可预订", null);
		boolean weekend = date.getDayOfWeek().getValue() >= 6;
		long id = o.get("product_id").getAsLong();
		long rt = room != null ? room.get("room_type_id").getAsLong() : o.has("_room_type_id") ? o.get("_room_type_id").getAsLong() : 0;
		int left = o.get("stock").getAsInt() - sold.getOrDefault(id + ":" + date, 0);
		// Product 12, room 203 and day 5 give price_id 12 × 10000 + 3 × 100 + 5 = 120305. The
		// stock left is the product's stock less what sold records for that date.
		JsonObject r = obj("price_id", id * 10000 + rt % 100 * 100 + d, "sell_date", date.toString(), "market_price", o.get("market_price"),
				"room_type_id", rt, "enough_stock", left > 0 ? 1 : 0, "realtime_stock_count", left, "stock_type", 1);
		JsonObject src = room != null ? room : o;
		r.addProperty("sale_price", amount(src, "sale_price", weekend));
		r.addProperty("vip_sale_price", amount(src, "vip_sale_price", weekend));
		if (o.has("child_price")) {
			r.addProperty("child_price", amount(o, "child_price", weekend));
			r.addProperty("vip_child_price", amount(o, "child_price", weekend));
			r.add("room_price_diff", o.get("room_price_diff"));
		}
		if (room != null) {
			r.add("hotel_room_type_id", room.get("room_type_id"));
			r.add("category_name", room.get("room_name"));
		}
		return r;
	}

	static BigDecimal amount(JsonObject o, String k, boolean weekend) {
		BigDecimal v = o.get(k).getAsBigDecimal();
		// A weekend price of 199 becomes 218.9 and rounds half-up to 219; weekday amounts are
		// returned unchanged.
		return weekend ? v.multiply(new BigDecimal("1.1")).setScale(0, RoundingMode.HALF_UP) : v;
	}

	static List<JsonObject> roomTypes(JsonObject o) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		if (!o.has("rooms")) return l;
		for (JsonElement e : o.getAsJsonArray("rooms")) {
			JsonObject r = e.getAsJsonObject().deepCopy();
			r.add("product_id", o.get("product_id"));
			r.add("photos", gson.toJsonTree(Collections.singletonList("/p/room/" + str(r, "room_type_id") + ".jpg")));
			l.add(r);
		}
		return l;
	}

	static List<JsonObject> departs(JsonObject o) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		if (!o.has("departs")) return l;
		for (JsonElement e : o.getAsJsonArray("departs")) {
			JsonObject r = e.getAsJsonObject().deepCopy();
			r.addProperty("sort", l.size() + 1);
			r.addProperty("depart_id", o.get("product_id").getAsLong() * 10 + l.size() + 1);
			r.add("product_route_id", o.get("product_id"));
			l.add(r);
		}
		return l;
	}

	static List<JsonObject> travels(JsonObject o) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		if (!o.has("travels")) return l;
		for (JsonElement e : o.getAsJsonArray("travels")) {
			JsonObject r = e.getAsJsonObject().deepCopy();
			r.add("product_route_id", o.get("product_id"));
			r.addProperty("team_type_id", 1);
			l.add(r);
		}
		return l;
	}

	/** Whether the park of a ticket has a circus on the chosen day (products of origin 2). */
	static JsonObject circus(Map<String, String> p) {
		JsonObject o = product(need(p, "product_id"));
		String day = need(p, "tour_date");
		if (!"2".equals(str(o, "origin"))) return obj("has_circus", 0);
		JsonObject c = data.getAsJsonObject("circus");
		return obj("has_circus", 1, "price_code", c.get("price_code"), "park_time", day, "base_cate_code", c.get("base_cate_code"),
				"chang_long_region", c.get("chang_long_region"));
	}

	static List<JsonObject> screenings(Map<String, String> p) {
		JsonObject c = data.getAsJsonObject("circus");
		String day = need(p, "date");
		List<JsonObject> l = new ArrayList<JsonObject>();
		if (!str(c, "base_cate_code").equals(p.get("ticket_code"))) return l;
		for (JsonElement e : c.getAsJsonArray("acts")) {
			JsonObject a = e.getAsJsonObject().deepCopy();
			a.addProperty("begin", day + " " + str(a, "begin") + ":00");
			a.addProperty("end", day + " " + str(a, "end") + ":00");
			l.add(a);
		}
		return l;
	}

	// ---- favourites and view history

	static JsonObject favorite(JsonObject m, long id) {
		for (JsonObject f : list(m, "favs")) {
			if (f.get("object_id").getAsLong() == id) return f;
		}
		return null;
	}

	static Object favoriteAdd(Map<String, String> p) {
		JsonObject m = member(p), o = product(need(p, "object_id"));
		long id = o.get("product_id").getAsLong();
		if (favorite(m, id) != null) throw new Fail("biz_err_favorites_exist", "已收藏过该产品", null);
		list(m, "favs").add(0, obj("id", ++seq, "type_id", num(p, "type_id", 1), "object_id", id, "description", p.getOrDefault("description", "")));
		return null;
	}

	static Object favoriteDelete(Map<String, String> p) {
		JsonObject m = member(p), f = favorite(m, Long.parseLong(need(p, "object_id")));
		if (f == null) throw new Fail("biz_err_favorites_nonexistent", "未收藏该产品", null);
		list(m, "favs").remove(f);
		return null;
	}

	/** ret_flag 1 when the product is a favourite of the member, 0 when not. */
	static Object favoriteGet(Map<String, String> p) {
		JsonObject f = favorite(member(p), Long.parseLong(need(p, "object_id")));
		if (f == null) throw new Fail("biz_err_favorites_nonexistent", "未收藏该产品", null);
		return f;
	}

	static JsonObject favoriteList(Map<String, String> p) {
		JsonObject m = member(p);
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject f : list(m, "favs")) {
			if (!p.containsKey("type_id") || p.get("type_id").equals(str(f, "type_id"))) l.add(withProduct(f, m));
		}
		return page(l, p);
	}

	static JsonObject withProduct(JsonObject f, JsonObject m) {
		JsonObject o = f.deepCopy();
		o.add("object", productOut(products.get(f.get("object_id").getAsLong()), m, false));
		return o;
	}

	static Object historyAdd(Map<String, String> p) {
		JsonObject m = member(p), o = product(need(p, "object_id"));
		List<JsonObject> l = list(m, "history");
		l.removeIf(h -> h.get("object_id").equals(o.get("product_id")));
		l.add(0, obj("id", ++seq, "type_id", num(p, "type_id", 1), "object_id", o.get("product_id"),
				"link", base + "/app/product_detail?product_id=" + str(o, "product_id") + "&base_type=" + str(o, "base_type")));
		return null;
	}

	static JsonObject historyList(Map<String, String> p) {
		JsonObject m = member(p);
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject h : list(m, "history")) l.add(withProduct(h, m));
		return page(l, p);
	}

	// ---- contacts and travellers (type 1 contact, 2 traveller)

	static JsonObject contactsList(Map<String, String> p) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject c : list(member(p), "contacts")) {
			if (empty(p.get("type")) || p.get("type").equals(str(c, "type"))) l.add(c);
		}
		return page(l, p);
	}

	static JsonObject contact(JsonObject m, String id) {
		for (JsonObject c : list(m, "contacts")) {
			if (id.equals(str(c, "contacts_id"))) return c;
		}
		throw new Fail("biz_err_contacts_nonexistent", "联系人不存在", null);
	}

	static JsonObject contactsUpdate(Map<String, String> p) {
		JsonObject m = member(p), c;
		if (empty(p.get("contacts_id"))) {
			c = obj("contacts_id", ++seq, "type", Integer.parseInt(need(p, "type")), "name", need(p, "name"), "card_type", 1);
			list(m, "contacts").add(c);
		} else {
			c = contact(m, p.get("contacts_id"));
		}
		for (String k : new String[] {"name", "mobile", "card_no"}) {
			if (p.containsKey(k)) c.addProperty(k, p.get(k));
		}
		for (String k : new String[] {"card_type", "gender"}) {
			if (!empty(p.get(k))) c.addProperty(k, Integer.parseInt(p.get(k)));
		}
		return c;
	}

	static Object contactsDelete(Map<String, String> p) {
		JsonObject m = member(p);
		list(m, "contacts").remove(contact(m, need(p, "contacts_id")));
		return null;
	}

	// ---- coins

	static JsonObject coinInfo(JsonObject m) {
		List<JsonObject> invalid = list(m, "invalid_list");
		int total = 0;
		for (JsonObject c : invalid) total += c.get("invalid_coin").getAsInt();
		JsonObject r = obj("uuid", m.get("yooyo_uid"), "total_coin", m.get("_coins"), "total_invalid", total, "invalid_list", invalid);
		if (!invalid.isEmpty()) {
			r.add("invalid_coin", invalid.get(0).get("invalid_coin"));
			r.add("invalid_time", invalid.get(0).get("invalid_time"));
		}
		return r;
	}

	static void coins(JsonObject m, int n, int operation, String name, String tradeNo) {
		m.addProperty("_coins", m.get("_coins").getAsInt() + (operation == 2 ? -n : n));
		list(m, "usage").add(0, obj("name", name, "operation", operation, "usage_coin", n, "usage_time", now(), "usage_trade_no", tradeNo));
	}

	// ---- trades

	/** Prices the order from the product, dates and quantities; refuses what stock, quota or coins do not allow. */
	static JsonObject tradeAdd(Map<String, String> p) {
		JsonObject m = member(p);
		boolean vip = "2".equals(str(m, "user_type"));
		String sale = vip ? "vip_sale_price" : "sale_price";
		JsonObject o = product(need(p, "orders[0].product_id"));
		long pid = o.get("product_id").getAsLong();
		String type = str(o, "base_type");
		Map<String, Integer> take = new LinkedHashMap<String, Integer>();
		JsonObject order = obj("order_name", str(o, "product_name"), "base_type", type, "product_id", pid);
		BigDecimal total = BigDecimal.ZERO;
		int count, people;
		LocalDate day;
		if ("hotel".equals(type)) {
			JsonObject room = room(o, need(p, "orders[0].room_type_id"));
			day = LocalDate.parse(need(p, "orders[0].check_in_time").substring(0, 10));
			LocalDate out = LocalDate.parse(need(p, "orders[0].check_out_time").substring(0, 10));
			count = people = num(p, "orders[0].order_count", 1);
			// Nights run from check-in up to, but not including, check-out: in on the 1st and out
			// on the 3rd prices two nights, and each night takes stock on its own date.
			for (LocalDate d = day; d.isBefore(out); d = d.plusDays(1)) {
				total = total.add(price(o, room, d).get(sale).getAsBigDecimal().multiply(new BigDecimal(count)));
				take.put(pid + ":" + d, count);
			}
			if (take.isEmpty()) throw new Fail("biz_err_date", "离店日期须晚于入住日期", null);
			order.add("hotels", gson.toJsonTree(Collections.singletonList(obj("hotel_name", str(o, "product_name"), "room_type_name", room.get("room_name"),
					"check_in_time", day + " 00:00:00", "check_out_time", out + " 00:00:00", "night_num", take.size(), "people_names", p.get("receiver_name")))));
		} else {
			day = LocalDate.parse(need(p, "orders[0].tour_date").substring(0, 10));
			JsonObject price = price(o, null, day);
			if ("route".equals(type)) {
				int adults = num(p, "orders[0].adult_count", 1), children = num(p, "orders[0].child_count", 0), each = o.get("people_num_each_room").getAsInt();
				count = people = adults + children;
				total = price.get(sale).getAsBigDecimal().multiply(new BigDecimal(adults))
						.add(price.get(vip ? "vip_child_price" : "child_price").getAsBigDecimal().multiply(new BigDecimal(children)));
				// With 3 adults and 2 per room, one place is left free, so one room_price_diff is
				// added (2 − 3 % 2 = 1).
				if (adults % each != 0) total = total.add(price.get("room_price_diff").getAsBigDecimal().multiply(new BigDecimal(each - adults % each)));
				String insurance = p.get("orders[0].insurance_id");
				if (insurance != null) { // 每人每天价格 × 行程天数 × 人数
					JsonObject i = StreamSupport.stream(data.getAsJsonArray("insurance").spliterator(), false).map(JsonElement::getAsJsonObject)
							.filter(x -> insurance.equals(str(x, "insurance_id"))).findFirst().orElseThrow(() -> new Fail("biz_err_param", "保险不存在", null));
					total = total.add(i.get("price").getAsBigDecimal().multiply(new BigDecimal(o.get("day_num").getAsInt() * people)));
				}
				JsonArray travellers = new JsonArray();
				for (int i = 0; p.containsKey("orders[0].adults[" + i + "].name"); i++) {
					String t = "orders[0].adults[" + i + "].";
					travellers.add(obj("name", p.get(t + "name"), "id_card_number", p.get(t + "id_card_number"), "id_card_type_str", "身份证"));
				}
				order.add("travellers", travellers);
			} else {
				count = people = num(p, "orders[0].order_count", 1);
				total = price.get(sale).getAsBigDecimal().multiply(new BigDecimal(count));
			}
			take.put(pid + ":" + day, count);
			order.addProperty("tour_date", day.toString());
		}
		if (count <= 0) throw new Fail("biz_err_param", "购买数量有误", null);
		for (Map.Entry<String, Integer> t : take.entrySet()) {
			if (o.get("stock").getAsInt() - sold.getOrDefault(t.getKey(), 0) < t.getValue()) throw new Fail("biz_err_stock", "库存不足", null);
		}
		if (o.get("quota_count").getAsInt() - soldTotal(pid) < count) throw new Fail("biz_err_quota", "已售罄", null);
		// The per-member limit counts this member's earlier trades for the product in states 0, 2
		// and 5; cancelled (-1) and refunding (-4) trades no longer count.
		int limit = o.get("ticket_count").getAsInt(), bought = 0;
		for (JsonObject t : trades) {
			if (t.get("_uid").equals(m.get("yooyo_uid")) && t.get("_product_id").getAsLong() == pid && t.get("state").getAsInt() >= 0) bought += t.get("order_count").getAsInt();
		}
		if (limit > 0 && bought + count > limit) throw new Fail("biz_err_limit", "每人限购" + limit + "份", null);
		int coin = empty(p.get("deductibleCoin")) ? 0 : new BigDecimal(p.get("deductibleCoin").trim()).intValue();
		int coinLimit = o.get(vip ? "vip_coin_limit" : "coin_limit").getAsInt() * people;
		// Coins need can_use_coin 1 and may not pass limit × people, the member's balance or the
		// total: a limit of 10 with 3 people allows up to 30 coins when the balance and total
		// reach that.
		if (coin < 0 || coin > 0 && (o.get("can_use_coin").getAsInt() != 1 || coin > coinLimit || coin > m.get("_coins").getAsInt()
				|| total.compareTo(new BigDecimal(coin)) < 0)) throw new Fail("biz_err_coin", "帛币抵扣数量有误", null);
		BigDecimal pay = total.subtract(new BigDecimal(coin));
		long id = 5000 + trades.size() + 1;
		String no = "T" + LocalDate.now().toString().replace("-", "") + id;
		JsonArray orders = new JsonArray();
		orders.add(order);
		for (int i = 1; p.containsKey("orders[" + i + "].product_id"); i++) {
			JsonObject sub = product(p.get("orders[" + i + "].product_id"));
			orders.add(obj("order_name", sub.get("product_name"), "base_type", sub.get("base_type"), "product_id", sub.get("product_id"),
					"order_count", num(p, "orders[" + i + "].order_count", count), "tour_date", day.toString()));
		}
		for (int i = 0; i < orders.size(); i++) {
			JsonObject x = orders.get(i).getAsJsonObject();
			x.addProperty("order_no", no + "-" + (i + 1));
			x.addProperty("trade_no", no);
			if (i == 0) x.addProperty("order_count", count);
		}
		JsonObject t = obj("id", id, "trade_id", id, "trade_no", no, "trade_name", p.getOrDefault("trade_name", str(o, "product_name")),
				"trade_logo", o.get("logo_rsurl"), "total_price", total, "pay_price", pay, "order_count", count, "is_pack", "set".equals(type) ? 1 : 0,
				"trade_type", "route".equals(type) ? 1 : 3, "order_time", now(), "pay_end_time", 30, "link_man_mobile", p.get("link_man_mobile"),
				"orders", orders, "_uid", m.get("yooyo_uid"), "_product_id", pid, "_coin", coin, "_take", take);
		// Stock and coins are taken only after every check above has passed, so a refusal leaves
		// sold and the balance untouched.
		for (Map.Entry<String, Integer> e : take.entrySet()) sold.merge(e.getKey(), e.getValue(), Integer::sum);
		if (coin > 0) coins(m, coin, 2, "订单抵扣", no);
		trades.add(t);
		// a product marked "_confirm" waits for its supplier (5 待处理) and answers pay_state 0: the app shows the order confirmed, not the pay screen
		int state = o.has("_confirm") ? 5 : pay.signum() > 0 ? 0 : 2;
		state(t, state);
		return obj("trade_id", id, "trade_no", no, "pay_state", state == 5 ? 0 : state == 0 ? 1 : 2, "expTime", System.currentTimeMillis() + 30 * 60000L,
				"trade_date", now(), "system_code", "0");
	}

	/** 0 待付款, 2 已付款待使用, -1 已取消, -4 退款中, 5 待处理: the trade, its orders and their bills follow. */
	static void state(JsonObject t, int state) {
		int i = Arrays.asList(0, 2, -1, -4, 5).indexOf(state);
		t.addProperty("state", state);
		t.addProperty("pay_state", state == 2 || state == -4 ? 1 : 0);
		t.addProperty("use_state", String.valueOf(i));
		t.addProperty("member_state", new int[] {1, 2, 3, 9, 7}[i]);
		t.addProperty("member_state_str", new String[] {"待付款", "已付款，待使用", "已取消", "退款中，已冻结", "待处理"}[i]);
		for (JsonElement e : t.getAsJsonArray("orders")) {
			JsonObject x = e.getAsJsonObject();
			x.addProperty("state", new int[] {0, 3, -1, -6, 5}[i]);
			if (state != 2 || !x.has("tour_date") || Arrays.asList("route", "set", "journey", "travel").contains(str(x, "base_type"))) continue;
			LocalDate day = LocalDate.parse(str(x, "tour_date"));
			int days = products.get(x.get("product_id").getAsLong()).get("ticket_use_days").getAsInt();
			x.add("bills", gson.toJsonTree(Collections.singletonList(obj("bill_no", "B" + str(x, "order_no").replace("-", ""), "bill_pwd",
					String.format("%06d", random.nextInt(1000000)), "bill_name", x.get("order_name"), "order_product_count", x.get("order_count"),
					"start_time", day + " 00:00:00", "end_time", day.plusDays(days) + " 23:59:59"))));
		}
	}

	static JsonObject trade(JsonObject m, String id) {
		for (JsonObject t : trades) {
			if (id.equals(str(t, "trade_id")) && (m == null || t.get("_uid").equals(m.get("yooyo_uid")))) return t;
		}
		throw new Fail("biz_err_trade_nonexistent", "订单不存在", null);
	}

	static JsonObject tradeList(Map<String, String> p) {
		JsonObject m = member(p);
		String state = p.containsKey("state") ? p.get("state") : p.get("use_state");
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (int i = trades.size() - 1; i >= 0; i--) {
			JsonObject t = trades.get(i);
			if (t.get("_uid").equals(m.get("yooyo_uid")) && (empty(state) || state.equals(str(t, "use_state")))) l.add(pub(t));
		}
		return page(l, p);
	}

	/** operate_type 1 cancels: an unpaid trade is cancelled (coins and stock back), a paid one goes to refund. The app's cancel sends no session. */
	static Object tradeState(Map<String, String> p) {
		// Without a session, trade matches any member's trade. The owner is then found by _uid, so
		// refunded coins go back to that member.
		JsonObject t = trade(session(p), need(p, "trade_id")), m = null;
		for (JsonObject x : members) {
			if (x.get("yooyo_uid").equals(t.get("_uid"))) m = x;
		}
		int state = t.get("state").getAsInt();
		if (!"1".equals(p.get("operate_type")) || state != 0 && state != 2) throw new Fail("biz_err_trade_state", "当前订单状态不能取消", null);
		if (state == 0) {
			for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("_take").entrySet()) sold.merge(e.getKey(), -e.getValue().getAsInt(), Integer::sum);
			if (t.get("_coin").getAsInt() > 0) coins(m, t.get("_coin").getAsInt(), 4, "取消订单退回", str(t, "trade_no"));
		}
		state(t, state == 0 ? -1 : -4);
		return null;
	}

	/** The pay channel's order text for an unpaid trade (oid = trade_id); the trade stays unpaid. */
	static String tradePay(Map<String, String> p) {
		JsonObject t = trade(null, need(p, "oid"));
		if (t.get("state").getAsInt() != 0) throw new Fail("biz_err_trade_state", "订单不是待付款状态", null);
		// In both the WeChat and the Alipay-style order text, sign is only the hex hash code of
		// the trade number, not a signature made with a merchant key as those services use.
		// chinapay gets the epoch seconds followed by trade_id.
		String channel = need(p, "channel"), no = str(t, "trade_no"), stamp = String.valueOf(System.currentTimeMillis() / 1000);
		if ("wechatpay".equalsIgnoreCase(channel)) {
			return gson.toJson(obj("appid", "wx0000000000000000", "partnerid", "1000000000", "prepayid", "wx" + no, "noncestr",
					UUID.randomUUID().toString().replace("-", ""), "timestamp", stamp, "package", "Sign=WXPay", "sign", Integer.toHexString(no.hashCode())));
		}
		if ("chinapay".equalsIgnoreCase(channel)) return stamp + t.get("trade_id");
		return "partner=\"2088000000000000\"&out_trade_no=\"" + no + "\"&subject=\"" + str(t, "trade_name") + "\"&total_fee=\""
				+ str(t, "pay_price") + "\"&notify_url=\"" + base + "/pay/notify\"&sign_type=\"RSA\"&sign=\"" + Integer.toHexString(no.hashCode()) + "\"";
	}

	static synchronized void markPaid(long tradeId) {
		JsonObject t = trade(null, String.valueOf(tradeId));
		// Only an unpaid trade (state 0) becomes paid, which also issues its bills; any other
		// state is left alone, so a repeated notice changes nothing.
		if (t.get("state").getAsInt() == 0) state(t, 2);
	}

	// ---- members

	static JsonObject newMember(String mobile, String partner, String type, String password) {
		JsonObject m = obj("yooyo_uid", "U" + ++seq, "mobile", mobile, "user_name", "会员" + mobile.substring(mobile.length() - 4),
				"partner_id", Long.parseLong(partner == null ? "16" : partner), "user_type", type, "gender", "", "city", "", "car_plate", "", "avatar", "",
				"_password", password, "_coins", 0);
		members.add(m);
		return m;
	}

	static JsonObject member(Map<String, String> p) {
		JsonObject m = session(p);
		if (m == null) throw new Fail("biz_err_session_invalid", "请先登录", null);
		return m;
	}

	static JsonObject session(Map<String, String> p) {
		return sessions.get(p.get("yooyo_sessid"));
	}

	static JsonObject newSession(JsonObject m) {
		String id = UUID.randomUUID().toString().replace("-", "");
		sessions.put(id, m);
		return obj("yooyo_sessid", id);
	}

	static List<JsonObject> byMobile(String mobile) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject m : members) {
			if (mobile.equals(str(m, "mobile"))) l.add(m);
		}
		return l;
	}

	/** The membership of a mobile: the only one, or the one of partner_id; else a refusal listing the partner types. */
	static JsonObject pick(Map<String, String> p, List<JsonObject> ms) {
		if (ms.isEmpty()) throw new Fail("biz_err_member_nonexistent", "该手机号尚未注册", null);
		if (ms.size() == 1) return ms.get(0);
		for (JsonObject m : ms) {
			if (str(m, "partner_id").equals(p.get("partner_id"))) return m;
		}
		throw new Fail("biz_err_partner", "请选择会员类型", types(ms));
	}

	static JsonObject types(List<JsonObject> ms) {
		JsonArray types = new JsonArray();
		for (JsonObject m : ms) {
			types.add(obj("partner_id", m.get("partner_id"), "partner_name", data.getAsJsonObject("partners").get(str(m, "partner_id"))));
		}
		return obj("types", types);
	}

	/** Sends a new code by SMS and returns the id of the pending check. */
	static String sendCode(String purpose, String mobile) {
		// No SMS is sent: sms only records the six-digit code (for example 004211) in lastSms and
		// prints it. A new code for the same purpose and mobile replaces the pending one.
		String code = String.format("%06d", random.nextInt(1000000)), id = UUID.randomUUID().toString().replace("-", "");
		codes.put(purpose + ":" + mobile, new String[] {code, id, String.valueOf(System.currentTimeMillis())});
		sms(mobile, code);
		return id;
	}

	/** A code is good once, for 10 minutes, for the purpose and mobile (and pending id, when sent) it was made for. */
	static void checkCode(String purpose, String mobile, String code, String id) {
		String[] c = codes.get(purpose + ":" + mobile);
		if (c == null || !c[0].equals(code) || !empty(id) && !id.equals(c[1]) || System.currentTimeMillis() - Long.parseLong(c[2]) > 600000L) {
			throw new Fail("biz_err_captcha", "验证码错误或已失效", null);
		}
		codes.remove(purpose + ":" + mobile);
	}

	static void sms(String mobile, String text) {
		lastSms.put(mobile, text);
		System.out.println("SMS " + mobile + ": " + text);
	}

	/** With a password: log in. Without: a refusal listing the partner types of the mobile. */
	static JsonObject login(Map<String, String> p) {
		List<JsonObject> ms = byMobile(need(p, "mobile"));
		if (empty(p.get("password"))) throw new Fail("biz_err_password_empty", "请输入密码", ms.isEmpty() ? null : types(ms));
		JsonObject m = pick(p, ms);
		if (!p.get("password").equals(str(m, "_password"))) throw new Fail("biz_err_password", "手机号或密码错误", null);
		return newSession(m);
	}

	/** Without captcha: sends the code (error_code sendcode). With it: logs in, registering a new mobile when is_auto_register is 1. */
	static JsonObject nopwdLogin(Map<String, String> p) {
		String mobile = need(p, "mobile");
		List<JsonObject> ms = byMobile(mobile);
		boolean auto = "1".equals(p.get("is_auto_register"));
		// pick runs before the captcha test, so an unknown mobile without auto-register, or one
		// with several memberships and no matching partner_id, is refused before any code is sent.
		JsonObject m = ms.isEmpty() && auto ? null : pick(p, ms);
		if (empty(p.get("captcha"))) throw new Fail("sendcode", "验证码已发到您的手机", obj("yooyo_sessid", sendCode("login", mobile)));
		checkCode("login", mobile, p.get("captcha"), p.get("yooyo_sessid_1"));
		return newSession(m != null ? m : newMember(mobile, p.get("partner_id"), "1", null));
	}

	/** Without captcha: sends the code and returns the pending id; with it: registers. */
	static JsonObject register(Map<String, String> p) {
		String mobile = need(p, "mobile"), partner = p.getOrDefault("partner_id", "16");
		for (JsonObject m : byMobile(mobile)) {
			if (partner.equals(str(m, "partner_id"))) throw new Fail("biz_err_member_exist", "该手机号已注册", null);
		}
		if (empty(p.get("captcha"))) return obj("zjk_yooyo_user_id", sendCode("register", mobile));
		String password = need(p, "password");
		if (password.length() < 6 || password.length() > 16) throw new Fail("biz_err_password", "密码长度为6~16位", null);
		checkCode("register", mobile, p.get("captcha"), p.get("zjk_yooyo_user_id"));
		return obj("zjk_yooyo_user_id", newMember(mobile, partner, p.getOrDefault("user_type", "1"), password).get("yooyo_uid"));
	}

	/** Logged in with a password: changes it. Else resets: without captcha sends the code, with it sends a new password by SMS. */
	static Object passwordUpdate(Map<String, String> p) {
		JsonObject s = session(p);
		if (s != null && !empty(p.get("password")) && empty(p.get("captcha"))) {
			s.addProperty("_password", p.get("password"));
			return pub(s);
		}
		String mobile = need(p, "mobile");
		JsonObject m = pick(p, byMobile(mobile));
		if (empty(p.get("captcha"))) {
			sendCode("reset", mobile);
			throw new Fail("sendcode", "验证码已发到您的手机", null);
		}
		checkCode("reset", mobile, p.get("captcha"), null);
		String password = String.format("%06d", random.nextInt(1000000));
		m.addProperty("_password", password);
		sms(mobile, password);
		return null;
	}

	static Object logout(Map<String, String> p) {
		if (sessions.remove(p.get("yooyo_sessid")) == null) throw new Fail("biz_err_session_invalid", "会话已失效", null);
		return null;
	}

	/** Password (mobile, password), avatar (avatarBase64) or car plate. */
	static JsonObject memberUpdate(Map<String, String> p) {
		JsonObject m = member(p);
		String password = p.get("password");
		if (!empty(password)) {
			if (password.length() < 6 || password.length() > 16) throw new Fail("biz_err_password", "密码长度为6~16位", null);
			m.addProperty("_password", password);
		}
		if (!empty(p.get("avatarBase64"))) {
			String path = "/p/avatar/" + str(m, "yooyo_uid") + "_" + ++seq + ".jpg";
			byte[] image = Base64.getMimeDecoder().decode(p.get("avatarBase64"));
			synchronized (ApiServer.uploads) {
				ApiServer.uploads.put(path, image);
			}
			m.addProperty("avatar", path);
		}
		if (p.containsKey("car_plate")) m.addProperty("car_plate", p.get("car_plate"));
		return pub(m);
	}

	/** Name (user_name), gender (1 男, 0 女) or city. */
	static JsonObject memberUpdateInfo(Map<String, String> p) {
		JsonObject m = member(p);
		if (!empty(p.get("user_name"))) m.addProperty("user_name", p.get("user_name"));
		if (!empty(p.get("gender"))) m.addProperty("gender", "1".equals(p.get("gender")) ? "男" : "女");
		if (!empty(p.get("city"))) m.addProperty("city", p.get("city"));
		return pub(m);
	}

	/** The member card image as a data URI; ordinary members (user_type 1) have none. */
	static String ecard(JsonObject m) {
		if ("1".equals(str(m, "user_type"))) throw new Fail("biz_err_card", "请先升级为钻石卡会员", null);
		try {
			// The card is a flat 600×360 image whose hue comes from the low byte of the uid's hash
			// code, so a member gets the same colour on every call.
			float hue = (str(m, "yooyo_uid").hashCode() & 0xff) / 255f;
			return "data:image/png;base64," + Base64.getEncoder().encodeToString(ApiServer.png(600, 360, java.awt.Color.getHSBColor(hue, 0.6f, 0.7f)));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- web pages and update file

	static synchronized String html(String path) {
		String title = "示例页面", body = "<p>" + path + "</p>";
		if (path.startsWith("/wap/faq/")) {
			title = "常见问题";
			body = "<p>问：会员卡如何使用？</p><p>答：在合作景区出示电子会员卡即可享受会员价。</p>";
		} else if (path.startsWith("/wap/vip")) {
			title = "钻石卡会员专享";
			body = "<p>钻石卡会员购票享会员价，帛币抵扣上限更高。</p>";
		} else if (path.matches("/wap/trip/\\d+") && products.containsKey(Long.parseLong(path.substring(10)))) {
			title = "行程安排";
			body = "<p>" + str(products.get(Long.parseLong(path.substring(10))), "trip_details") + "</p>";
		}
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
	}

	static synchronized void publishVersion(int code, String name) {
		data.getAsJsonObject("update").addProperty("version_code", code);
		data.getAsJsonObject("update").addProperty("version_name", name);
	}

	static synchronized String updateInfo() {
		JsonObject u = data.getAsJsonObject("update").deepCopy();
		u.addProperty("url", base + "/update/app.apk");
		return gson.toJson(u);
	}

	// ---- helpers

	static List<JsonObject> list(JsonObject m, String kind) {
		// Lists are keyed by uid and kind, for example "U100001:favs", and start empty on first
		// use; load clears them all.
		return lists.computeIfAbsent(str(m, "yooyo_uid") + ":" + kind, k -> new ArrayList<JsonObject>());
	}

	static JsonObject page(List<? extends JsonElement> all, Map<String, String> p) {
		int no = Math.max(1, num(p, "page_no", 1)), size = num(p, "page_size", 10);
		if (size <= 0) size = Math.max(1, all.size());
		JsonArray result = new JsonArray();
		// page_no 2 and page_size 10 over 25 items give items 10 to 19 and hasNext true; a
		// page_size of 0 or less puts everything on one page.
		for (int i = (no - 1) * size; i < all.size() && i < no * size; i++) result.add(all.get(i));
		boolean more = no * size < all.size();
		return obj("totalCount", all.size(), "pageNo", no, "pageSize", size, "hasNext", more, "nextPage", more ? no + 1 : no, "result", result);
	}

	static int soldTotal(long id) {
		int n = 0;
		for (Map.Entry<String, Integer> e : sold.entrySet()) {
			if (e.getKey().startsWith(id + ":")) n += e.getValue();
		}
		return n;
	}

	/** A copy without the keys kept from the app ("_password", "_coins"...). */
	static JsonObject pub(JsonObject o) {
		JsonObject c = new JsonObject();
		for (Map.Entry<String, JsonElement> e : o.entrySet()) {
			if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
		}
		return c;
	}

	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
		return o;
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static int num(Map<String, String> p, String k, int def) {
		String v = p.get(k);
		return empty(v) ? def : Integer.parseInt(v.trim());
	}

	static String need(Map<String, String> p, String k) {
		if (empty(p.get(k))) throw new Fail("biz_err_param", "缺少参数 " + k, null);
		return p.get(k);
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	static List<String> words(String s) {
		return s == null ? Collections.<String>emptyList() : Arrays.asList(s.split(","));
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	static long millis(String time) {
		return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
}
