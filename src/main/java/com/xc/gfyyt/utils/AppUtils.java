/*
 * Groups static helpers for screen scaling, image URLs, dates, prices, cookies, HTML pages,
 * network type, error text and commands sent from web pages. initScreenMetrics must run before
 * resizeImageUrl, because the width ratio it stores scales every requested image size and stays 0
 * until then. Error messages come from a Properties table that is loaded from the app's assets on
 * first use and kept in a static field. handleUrlAction takes a command name and the URL it came
 * from, reads that URL's query parameters, and turns the command into screen launches, web view
 * navigation or main-thread tasks.
 */
package com.xc.gfyyt.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.zxing.client.android.CaptureActivity;
import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.activity.GridContentActivity;
import com.xc.gfyyt.activity.LoginActivity;
import com.xc.gfyyt.activity.MemberCenterActivity;
import com.xc.gfyyt.activity.MemberOrderActivity;
import com.xc.gfyyt.activity.OrderDetailsActivity;
import com.xc.gfyyt.activity.PaySuccessActivity;
import com.xc.gfyyt.activity.ProductHotelDetailActivty;
import com.xc.gfyyt.activity.ProductPackageDetailActivty;
import com.xc.gfyyt.activity.ProductSingleDetailActivty;
import com.xc.gfyyt.activity.ProductSticketDetailActivty;
import com.xc.gfyyt.activity.ProductTourDetailActivty;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.UrlMappingVo;
import com.xc.gfyyt.web.WebViewMy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

@SuppressLint("SimpleDateFormat")
public final class AppUtils {
	/**
	 * Screen width divided by the 720-pixel design width; 0 until initScreenMetrics runs.
	 */
	public static float widthRatio;
	/**
	 * Always set together with widthRatio, to the same value.
	 */
	public static float screenRatio;
	public static String baseUrl = "http://10.0.0.172:80";
	/**
	 * Pixel size of the default display, filled by initScreenMetrics; 0 before that.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	/**
	 * Half of the display's scaledDensity, as set by initScreenMetrics.
	 */
	public static float scaledDensity;

	/**
	 * 价格格式
	 */
	private static DecimalFormat decimalFormat = new DecimalFormat("#.##");

	/**
	 * 初始化屏幕分辩率
	 * 
	 * @param activity
	 */
	public static void initScreenMetrics(Activity activity) {
		// Copies the default display's metrics into the static fields. For example, a
		// 1080-pixel-wide screen gives widthRatio and screenRatio of 1080 / 720 = 1.5.
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		activity.getWindowManager()
				.getDefaultDisplay().getMetrics(localDisplayMetrics);

		screenWidth = localDisplayMetrics.widthPixels;
		screenHeight = localDisplayMetrics.heightPixels;

		int densityDpi = localDisplayMetrics.densityDpi;
		scaledDensity = (localDisplayMetrics.scaledDensity / 2.0F);
		screenRatio = widthRatio = screenWidth / 720.0F;
	}

	/**
	 * 处理后的图片大小
	 * 
	 * @param imgUrl
	 * @param imgWidth
	 * @param imageHeight
	 * @return
	 */
	public static String resizeImageUrl(String imgUrl, float imgWidth,
			float imageHeight) {
		// Null or empty input returns an empty string. URLs that don't end in .jpg, .png or .gif
		// come back unchanged, with no slash added. Otherwise the width is scaled by widthRatio,
		// the height keeps the requested aspect ratio, and both are inserted before the extension.
		if (imgUrl != null && !"".equals(imgUrl)) {
			if ((!imgUrl.endsWith(".jpg")) && (!imgUrl.endsWith(".png"))
					&& (!imgUrl.endsWith(".gif"))) {
				return imgUrl;
			}
			int imgIdx = imgUrl.lastIndexOf(".");
			String imgStart = imgUrl.substring(0, imgIdx);

			String imgEnd = imgUrl.substring(imgIdx);
			float realImageWidth = imgWidth * widthRatio;
			// Example: "a/b.jpg" at 360 x 240 with widthRatio 1.5 gives width 540 and height 540 /
			// (360 / 240) = 360, so the result is "a/b_540_360.jpg". The int casts truncate both
			// values.
			imgUrl = imgStart + "_" + (int) realImageWidth + "_"
					+ (int) (realImageWidth / (imgWidth / imageHeight)) + imgEnd;
		} else {
			return "";
		}
		// Relative results get a leading slash, so the example above becomes "/a/b_540_360.jpg".
		// URLs starting with http, https or a slash stay as built.
		if ((!imgUrl.startsWith("http://")) && (!imgUrl.startsWith("https://")) && (!imgUrl.startsWith("/"))) {
			return "/" + imgUrl;
		}
		return imgUrl;
	}

	/**
	 * 根据图片地址选择图片服务器
	 * 
	 * @param imgurl
	 * @return
	 */
	public static String pickImageVariant(String imgurl) {
		// The CRC-16 of the URL modulo 5 fills the single placeholder of ApiConfig.imgBaseUrl, so
		// a given URL always maps to the same base address. Null or empty URLs use 0.
		int r = 0;
		if (imgurl != null && !"".equals(imgurl)) {
			r = Crc16.crc16(imgurl) % 5;
		}
		return String.format(ApiConfig.imgBaseUrl, String.valueOf(r));
	}

	/**
	 * 分段输出
	 * 
	 * @param strs
	 */
	public static void logLong(String... strs) {
		// The first argument is the text and the optional second one is a tag. Empty or
		// whitespace-only text prints nothing. Text longer than 100 characters prints in
		// 100-character chunks, with the last chunk holding the rest: 250 characters print as 100,
		// 100 and 50.
		String str = strs[0];
		String strFN = strs.length > 1 ? strs[1] : "";
		if (null == str || "".equals(str.trim())) {
			return;
		}
		int maxLogSize = 100;
		int strLength = str.length();
		if (strLength > maxLogSize) {
			for (int i = 0; i < strLength; i += maxLogSize) {
				if (strFN == null || "".equals(strFN)) {
					if (i + maxLogSize < strLength)
						System.out
								.println(str.substring(i, i + maxLogSize));
					else {
						System.out.println(str.substring(i, strLength));
					}
				} else {
					// With a tag, each chunk goes back through logLong. A chunk is at most 100
					// characters, so it takes the short branch and prints whole.
					if (i + maxLogSize < strLength)
						logLong(str.substring(i, i + maxLogSize), strFN);
					else
						logLong(str.substring(i, strLength), strFN);
				}
			}
		} else {
			System.out.println(str);
		}
	}

	/**
	 * 动态设置listview的高度
	 * 
	 * @param listView
	 */
	public static void fixListViewHeight(ListView listView) {

		// Sums the measured height of every adapter item, adds one divider between each pair of
		// items, and sets the total as the list's height. measure(0, 0) passes an unspecified
		// spec, so each row reports its natural size. Example: 3 rows of 100 px with 2 px dividers
		// give 300 + 2 * 2 = 304. Without an adapter the height is left unchanged.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int i = 0;
			for (int j = 0; j < listAdapter.getCount(); j++) {
				View listItem = listAdapter.getView(j, null, listView);
				listItem.measure(0, 0);
				i += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
			layoutParams.height = i
					+ listView.getDividerHeight()
					* (listAdapter.getCount() - 1);
			listView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 删除指定目录文件
	 * 
	 * @param dir
	 * @return
	 */
	private static boolean deleteRecursively(String dir) {
		// Deletes children depth-first before the directory itself, because a non-empty directory
		// can't be deleted. The first failure stops the walk and returns false, leaving the
		// remaining entries in place.
		File targetFile = new File(dir);
		if (targetFile.isDirectory()) {
			String[] children = targetFile.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(dir + "/" + children[i]);
				if (!success) {
					return false;
				}
			}
		}
		return targetFile.delete();
	}

	/**
	 * 初始化存储路径
	 * 
	 * @param context
	 * @param str1
	 * @param str2
	 * @param flag
	 */
	public static void initStoragePath(Context context, String str1,
			String str2, boolean flag) {
		// str1 is the preference key that remembers the directory, and str2 is the folder name
		// under the root. The path is built only when the key is unset: external storage if it is
		// mounted, otherwise the app cache directory, then "yooyo" and str2. The path is then
		// saved, so later calls reuse it even if the storage state changes. With flag true the
		// directory is deleted first and then created again.
		String path = (String) PrefsUtils.getString2(context, str1);
		if (path == null || "".equals(path)) {
			String rootPath = "";
			if (Environment.getExternalStorageState().equals("mounted")) {
				rootPath = Environment.getExternalStorageDirectory().toString();
			} else {
				rootPath = context.getCacheDir().getAbsolutePath().toString();
			}
			rootPath += "/" + "yooyo";
			File f = new File(rootPath);
			if (!f.exists()) {
				f.mkdirs();
			}
			String tempPath = "";
			if (!rootPath.endsWith("/")) {
				tempPath = rootPath + "/" + str2;
			} else {
				tempPath = rootPath + str2;
			}
			path = tempPath;
			PrefsUtils.putStrings(context, str1,
					path);
		}
		if (flag) {
			deleteRecursively(path);
		}
		File localFile2 = new File(path);
		if (!localFile2.exists()) {
			// mkdir creates only the last level of the path.
			localFile2.mkdir();
		}
	}

	/**
	 * 转换日期对象为字符串（格式:yyyy-MM-dd HH:mm:ss）
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDateTime(Date date) {
		// Creating a new SimpleDateFormat on each call avoids sharing one formatter, which is not
		// thread-safe, between threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(date);
	}

	/**
	 * 转换字符串为日期对象（格式:yyyy-MM-dd HH:mm:ss）
	 * 
	 * @param dateStr
	 * @return
	 */
	public static Date parseDateTime(String dateStr) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		// Returns null when the text doesn't match yyyy-MM-dd HH:mm:ss; the parse error is only
		// printed.
		Date date = null;
		try {
			date = dateFormat.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 转换字符串为日期对象（格式:yyyy-MM-dd）
	 * 
	 * @param dateStr
	 * @return
	 */
	public static Calendar parseDate(String dateStr) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Returns null when parsing fails. On success the Calendar holds midnight of that day in
		// the default time zone.
		Calendar calendar = null;
		Date date;
		try {
			date = dateFormat.parse(dateStr);

			calendar = Calendar.getInstance();
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar;
	}

	/**
	 * 格式化日期
	 * 
	 * @param calendar
	 * @return
	 */
	public static String formatDate(Calendar calendar) {
		// Formats only the date part and drops the time of day.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(calendar.getTime());
	}

	public static void setWindowAlpha(Context context, float f) {
		// Sets the opacity of the whole window, from 0 (fully transparent) to 1 (opaque). The
		// context must be an Activity, or the cast throws.
		WindowManager.LayoutParams localLayoutParams = ((Activity) context)
				.getWindow().getAttributes();
		localLayoutParams.alpha = f;
		((Activity) context).getWindow().setAttributes(localLayoutParams);
	}

	/**
	 * 判断字符串是否是合法的日期
	 * 
	 * @param str
	 * @return
	 */
	@SuppressWarnings("unused")
	public static boolean isValidDate(String str) {
		// SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
		// over and still count as valid. Null or unparseable text throws into the catch and gives
		// false.
		boolean res = false;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date date = format.parse(str);
			res = true;
		} catch (Exception e) {
			res = false;
		}
		return res;
	}

	/**
	 * 根据日期查询出价格和库存信息
	 * 
	 * @param date
	 * @param _priceList
	 * @return
	 */
	public static PriceResult findPriceByDate(String date,
			List<PriceResult> _priceList) {
		// Compares only the first 10 characters of each sell_date, its yyyy-MM-dd part, so a
		// sell_date with a time suffix still matches a plain date. Returns the first matching
		// entry, or null for a null list or when nothing matches.
		String sellDate = "";
		PriceResult pricefrReturn = null;
		for (int i = 0; _priceList != null && i < _priceList.size(); i++) {
			sellDate = _priceList.get(i).getSell_date();
			if (sellDate.length() > 10) {
				sellDate = sellDate.substring(0, 10);
			}
			if (date.equals(sellDate)) {
				pricefrReturn = _priceList.get(i);
				break;
			}
		}
		return pricefrReturn;
	}

	/**
	 * 设置cookie
	 * 
	 * @param context
	 * @param args="key1","value1","key2","value2"
	 */
	public static void syncCookies(Context context, String... args) {
		// Arguments come as key, value pairs; an empty or odd-length list sets nothing. Each pair
		// is stored as "key=value" for ApiConfig.domain, so ("sid", "abc") becomes "sid=abc".
		if (args.length == 0 || (args.length%2)!=0) {
			return;
		}
		// 同步session cookie
		CookieSyncManager cookieSyncManager = CookieSyncManager
				.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		CookieSyncManager.getInstance().startSync();
		cookieManager.setAcceptCookie(true);
		for(int i=0;i<args.length;i=i+2){
			String cookie = args[i]+"="+args[i+1];
			System.out.println("cookie: " + cookie);
			cookieManager.setCookie(ApiConfig.domain, cookie);
			
		}
		// Flushes the cookies set above to persistent storage.
		cookieSyncManager.sync();
	}

	/**
	 * 拼接完整的html字符串
	 * 
	 * @param webString
	 * @return
	 */
	public static String buildHtmlPage(String... webString) {
		// Wraps the fragments in one HTML page with a UTF-8 charset and a device-width viewport
		// that can't be zoomed. Null fragments are skipped, and each of the others is appended
		// after a space.
		if (webString == null || webString.equals("") || webString.length <= 0) {
			return "";
		}
		StringBuffer page = new StringBuffer();
		page.append("<!DOCTYPE HTML>");
		page.append("<html>");
		page.append("<head>");
		page.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		page.append("<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0,minimum-scale=1.0, user-scalable=no\" name=\"viewport\"/>");
		page.append("</head>");
		page.append("<body>");
		page.append("<head>");
		for (String con : webString) {
			if (con != null) {
				if (con.indexOf("<img") != -1) {
					// Every img tag gets width="100%" so images scale to the viewport width.
					// replaceAll treats "<img" as a regex, which here contains no special
					// characters.
					con = con.replaceAll("<img", "<img width=\"100%\"");
				}
				page.append(" ");
				page.append(con);
			}
		}
		page.append("</body>");
		page.append("</html>");
		return page.toString();
	}

	/**
	 * 单位转换
	 * 
	 * @param context
	 * @param dpVal
	 * @return
	 */
	public static int dpToPx(Context context, float dpVal) {
		// Adding 0.5 before truncating rounds positive results to the nearest pixel: 15 dp at
		// density 1.5 is 22.5, which becomes 23.
		return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 获取手机联网方式
	 * 
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static int getNetworkType(Context context) {
		// Returns -1 with no active network, 1 for Wi-Fi, 3 for a mobile network whose extra info
		// equals "cmnet" ignoring case, and 2 for any other mobile network. Other connection types
		// also return -1.
		int netType = -1; // 无连接
		ConnectivityManager conMan = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMan.getActiveNetworkInfo();
		if (networkInfo != null) {
			int nType = networkInfo.getType();
			if (nType == ConnectivityManager.TYPE_MOBILE) { // 普通移动网络（包移动/联通等2g/3g/4g）
				// 2.wap或者是3.net
				Log.e("networkInfo.getExtraInfo()",
						"networkInfo.getExtraInfo() is "
								+ networkInfo.getExtraInfo());
				if (networkInfo.getExtraInfo() != null
						&& networkInfo.getExtraInfo().toLowerCase().equals("cmnet")) {
					netType = 3; // net
				} else {
					netType = 2; // wap
				}
			} else if (nType == ConnectivityManager.TYPE_WIFI) { // wifi
				netType = 1;
			}
		}
		return netType;
	}

	/**
	 * 错误提示文件
	 */
	private static Properties prop = null;
	
	private static Properties load()
    {
		// Reads error_code.properties from assets through the application instance, so no context
		// parameter is needed. Returns the loaded table, or null if the asset can't be read; the
		// stream is closed either way.
		AssetManager am = ApplicationWeekend.getInstance().getApplicationContext().getAssets();
		prop = new Properties();
		InputStream is = null;
		try {
			is = am.open("error_code.properties");
			prop.load(is);
			return prop;
		} catch (IOException e) {
				e.printStackTrace();
				return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}		
        
    }
	
    public static String getErrorMessage(String errCode){
    	// Properties.load reads the file as ISO-8859-1. Turning the value back into those bytes
    	// and decoding them as UTF-8 recovers text that was stored as UTF-8. An unknown code
    	// yields "", which is replaced by the generic error message below.
    	if (prop == null){
    		prop = load();
    	}
    	String value = "";
    	try {
			value = new String(prop.getProperty(errCode, "").getBytes("ISO-8859-1"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    	if ("".equals(value)){
    		value = "错误：系统异常！";
    	}
    	return value;
    }
    
    public static String formatDecimal(String value){
    	// Rounds to at most two decimals and drops trailing zeros: "12.50" gives "12.5", "10.00"
    	// gives "10" and "3.456" gives "3.46". Non-numeric text throws NumberFormatException.
    	return decimalFormat.format(Double.parseDouble(value));
    }
    
    public static String getMetaData(Context context, String metaKey) {  
        // Reads a manifest meta-data entry by key. Returns null for a null argument, an unknown
        // package, absent meta-data or a missing key. Bundle.getString also returns null for
        // non-string values such as numbers.
        Bundle metaData = null;  
        String apiKey = null;  
        if (context == null || metaKey == null) {  
            return null;  
        }  
        try {  
            ApplicationInfo ai = context.getPackageManager()  
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);  
            if (null != ai) {  
                metaData = ai.metaData;  
            }  
            if (null != metaData) {  
                apiKey = metaData.getString(metaKey);  
            }  
        } catch (PackageManager.NameNotFoundException e) {  
  
        }  
        return apiKey;  
    }  
    
    public static boolean isAppProcessRunning(Context context, final String processName) {  
        // Returns true at the first running process whose name equals processName exactly, and
        // logs the result either way.
        boolean isAlive = false;  
  
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();  
  
        for(int i = 0; i < procList.size(); i++) {  
            if(procList.get(i).processName.equals(processName)) {  
                Log.i("NotificationLaunch", String.format("the %s is running, isAppAlive return true", processName));  
                isAlive = true;  
                return isAlive;  
            }  
        }  
        Log.i("NotificationLaunch", String.format("the %s is not running, isAppAlive return false", processName));  
        return isAlive;  
    }
    
    /**
	 * 处理URL动作
	 * @param activity
	 * @param webView
	 * @param webResourceResponse
	 * @param url
	 * @param opArgStr
	 */
	public static WebResourceResponse handleUrlAction(Activity activity, WebViewMy webView,
			WebResourceResponse webResourceResponse, String url, String opArgStr, List<FavoritesVo> favorites) {
		// Dispatches on opArgStr, compared ignoring case; args are the query parameters parsed
		// from url. An unmatched command does nothing, and the response passed in is always
		// returned unchanged. Request codes 105, 108, 107 and 100 mark login, scan, camera and
		// gallery results for the calling activity's onActivityResult.
		WebResourceResponse ret = webResourceResponse;
		Map<String, String> args = UrlMappingVo.getUrlParam(url);
		if (opArgStr.equalsIgnoreCase("pay")) {
			// Without a callback parameter, the web view's originUrl defaults to "app_payResult".
			// The payment screen receives the order id and the channel, and one analytics event is
			// sent when the channel matches one of the three configured channels.
			String originUrl = args.get("callback");
			if (StringUtils.isEmpty(originUrl)) {
				originUrl = "app_payResult";
			}
			if (webView != null) {
				webView.originUrl = originUrl;
			}
			String channelNo = args.get("channel");
			String orderId = args.get("oid");
			Intent jumpIntent = new Intent();
			jumpIntent.putExtra("oid", orderId);
			jumpIntent.putExtra("channel", channelNo);
			jumpIntent.setClass(activity, PaySuccessActivity.class);
			if(channelNo.equals(ApiConfig.wechatpayChannel)){
				com.umeng.analytics.MobclickAgent.onEvent(activity, "PAY_SUCCESS_WECHATPAY");
			}else if(channelNo.equals(ApiConfig.alipayChannel)){
				com.umeng.analytics.MobclickAgent.onEvent(activity, "PAY_SUCCESS_ALIPAY");
			}else if(channelNo.equals(ApiConfig.chinapayChannel)){
				com.umeng.analytics.MobclickAgent.onEvent(activity, "PAY_SUCCESS_UNIONPAY");
			}
			activity.startActivity(jumpIntent);
		} else if (opArgStr.equalsIgnoreCase("login")) {
			Intent it = new Intent(activity, LoginActivity.class);
			it.putExtra("trunFlag", 105);
			activity.startActivityForResult(it, 105);
			// stopLoading followed by goBack moves the web view off the command's page to the
			// previous history entry; several branches below repeat this.
			if (webView != null) {
				webView.stopLoading();
				webView.goBack();
			}
		} else if (opArgStr.equalsIgnoreCase("goback")) {
			// goback, hide_head and share_button go through runOnUiThread, so their view work runs
			// on the main thread whatever thread calls this method.
			activity.runOnUiThread(new GoBackRunnable(webView));

		} else if (opArgStr.equalsIgnoreCase("product_detail")) {
			// The id stays -1 when product_id is missing; a non-numeric value throws
			// NumberFormatException.
			int id = -1;
			if (args.get("product_id") != null) {
				id = Integer.parseInt(args.get("product_id"));
			}
			// The base_type value, held in product_id, picks the screen. route opens the tour
			// screen; set, journey or travel open the package screen; hotel and sticket open their
			// own screens. Anything else, including a missing value, opens the single-product
			// screen.
			String product_id = args.get("base_type");
			if(product_id == null) {
				product_id = "";
			}
			Intent intent = new Intent();
			if("route".equals(product_id)) {
				intent.setClass(activity, ProductTourDetailActivty.class);
			} else if("set".equals(product_id) || "journey".equals(product_id) || "travel".equals(product_id)) {
				intent.setClass(activity, ProductPackageDetailActivty.class);
			} else if("hotel".equals(product_id)) {// 酒店
				intent.setClass(activity, ProductHotelDetailActivty.class);
			} else if("sticket".equals(product_id)) {
				intent.setClass(activity, ProductSticketDetailActivty.class);
			} else {
				intent.setClass(activity, ProductSingleDetailActivty.class);
			}
			intent.putExtra("productId", id);
			activity.startActivity(intent);
			if (webView != null) {
				webView.stopLoading();
				webView.goBack();
			}
		} else if (opArgStr.equalsIgnoreCase("order_detail")) {
			// An empty session id sends the user to login first. With a session, a non-empty id
			// opens the order details, and an empty id does nothing.
			if (StringUtils.isEmpty(ApplicationWeekend.getSessionId(activity))) {
				// 请先登录
				Intent it = new Intent(activity, LoginActivity.class);
				it.putExtra("trunFlag", 105);
				activity.startActivityForResult(it, 105);
				if (webView != null) {
					webView.stopLoading();
					webView.goBack();
				}
			} else {
				String trade_id = args.get("id");
				if (!StringUtils.isEmpty(trade_id)) {
					Intent it = new Intent(activity, OrderDetailsActivity.class);
					it.putExtra("trade_id", trade_id);
					activity.startActivity(it);
					if (webView != null) {
						webView.stopLoading();
						webView.goBack();
					}
				}
			}
		} else if (opArgStr.equalsIgnoreCase("order_list")) {
			// Same login check as order_detail, then the order list opens.
			if (StringUtils.isEmpty(ApplicationWeekend.getSessionId(activity))) {
				// 请先登录
				Intent it = new Intent(activity, LoginActivity.class);
				it.putExtra("trunFlag", 105);
				activity.startActivityForResult(it, 105);
				if (webView != null) {
					webView.stopLoading();
					webView.goBack();
				}
			} else {
				Intent it = new Intent(activity, MemberOrderActivity.class);
				activity.startActivity(it);
				if (webView != null) {
					webView.stopLoading();
					webView.goBack();
				}
			}
		} else if (opArgStr.equalsIgnoreCase("member_center")) {
			Intent it = new Intent(activity, MemberCenterActivity.class);
			activity.startActivity(it);
			if (webView != null) {
				webView.stopLoading();
				webView.goBack();
			}
		} else if (opArgStr.equalsIgnoreCase("back_index")) {
			// back_index only starts the main screen and leaves the web view as it is.
			Intent it = new Intent(activity, MainActivity.class);
			activity.startActivity(it);
		} else if (opArgStr.equalsIgnoreCase("hide_head")) {
			activity.runOnUiThread(new HideHeadRunnable(activity));
		} else if (opArgStr.equalsIgnoreCase("share_button")) {
			final String shareUrl = args.get("share_url");
			final String shareTitle = args.get("share_title");
			activity.runOnUiThread(new ShareButtonRunnable(activity, shareUrl, shareTitle));
		} else if (opArgStr.equalsIgnoreCase("rewrite_goback")) {
			// Only a non-empty url replaces the web view's back target.
			String backUrl = args.get("url");
			if(!StringUtils.isEmpty(backUrl)) {
				if(webView!=null) {
					webView.setBackUrl(backUrl);
				}
			}
		} else if(opArgStr.equalsIgnoreCase("refresh")) {
			// With no recorded error URL, the bundled error page loads. Otherwise the failed URL
			// reloads and the record is cleared, so a later refresh with no new error shows the
			// error page.
			if(StringUtils.isEmpty(WebViewMy.lastErrorUrl)) {
				if(webView!=null) {
					webView.loadUrl("file:///android_asset/neterror/error.html");
				}
			} else {
				if(webView!=null) {
					webView.loadUrl(WebViewMy.lastErrorUrl);
				}
				WebViewMy.lastErrorUrl = "";
			}
		} else if(opArgStr.equalsIgnoreCase("scan")) {
			// scan, take_photo and choose_photo stop loading but, unlike the navigation branches,
			// don't step the web view back.
			Intent it = new Intent(activity, CaptureActivity.class);
			activity.startActivityForResult(it, 108);
			if (webView != null) {
				webView.stopLoading();
			}
		} else if(opArgStr.equalsIgnoreCase("take_photo")) {
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
            activity.startActivityForResult(takePictureIntent, 107);  
            if (webView != null) {
				webView.stopLoading();
			}
		} else if(opArgStr.equalsIgnoreCase("choose_photo")) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);  
	        intent.setType("image/*");//任意  
	        activity.startActivityForResult(intent, 100);
	        if (webView != null) {
				webView.stopLoading();
			}
		}else if(opArgStr.equalsIgnoreCase("phone")){//打电话
			String phone = args.get("phone");
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToast(activity, "电话号码不存在！");
			}else{
				// ACTION_DIAL opens the dialer with the number filled in and doesn't place the
				// call. An empty number shows a toast instead.
				Intent intent = new Intent(Intent.ACTION_DIAL);  
			    Uri data = Uri.parse("tel:" + phone);  
			    intent.setData(data);  
			    activity.startActivity(intent);  
			}
			if (webView != null) {
				webView.stopLoading();
			}
		}else if(opArgStr.equalsIgnoreCase("jump_webview")){
			String webUrl = args.get("url");
			if (TextUtils.isEmpty(webUrl)) {
				ToastUtils.showToast(activity, "链接地址不存在！");
			}else{
				// ACTION_VIEW hands the URL to whichever app handles it instead of loading it in
				// this web view.
				Intent intent = new Intent(Intent.ACTION_VIEW);    
		        Uri content_url = Uri.parse(webUrl);    
		        intent.setData(content_url);    
		        activity.startActivity(intent); 
			}
			if (webView != null) {
				webView.stopLoading();
			}
		}else if(opArgStr.equalsIgnoreCase("searchResult")){
			String keyword = args.get("keyword");
			Intent it = new Intent();
			it.setClass(activity, GridContentActivity.class);
		    // The favorites list is cast to Serializable for the extra, so the list passed in must
		    // be a serializable implementation.
		    it.putExtra("favorites", (Serializable) favorites);
		    it.putExtra("from", "main");
		    try {
				// URLDecoder turns %XX escapes and '+' into characters, so "a+b" and "a%20b" both
				// become "a b".
				it.putExtra("keyWord", URLDecoder.decode(new String(keyword.getBytes(), "UTF-8"),"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		    it.putExtra("param", "keyword");
			activity.startActivity(it);
		}
		return ret;
	}
}
