/*
 * Holds the app's shared, static configuration: endpoint URLs, web and image URLs, cache directory
 * names, payment channel names, and shared singletons such as the HTTP managers and the loading
 * dialog. Each endpoint URL is built once by appending a dotted method name to apiBaseUrl, so it
 * is a snapshot of the base at the time it was built. The static initializer fills in defaults.
 * applyConfig then replaces the base URLs from a ConfigVo and rebuilds the endpoint URLs.
 * initManagers lazily creates the managers, and showLoadingDialog swaps in a new dialog and shows
 * it on the UI thread through ShowLoadingDialogTask.
 */
package com.xc.gfyyt;

import android.app.Activity;

import com.xc.gfyyt.common.LoadingDialog;
import com.xc.gfyyt.common.NumberProgressBar;
import com.xc.gfyyt.net.HttpManager;
import com.xc.gfyyt.net.TaskManager;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ConfigVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so all activities and callbacks share one copy; none of the reads or
 * writes here are synchronized.
 */
public final class ApiConfig {
    public static String alipayChannel;
    /**
     * The default ends with "&method=", so each endpoint field is this prefix followed by a method
     * name; reassigning it alone leaves those fields pointing at the old base.
     */
    public static String apiBaseUrl;
    /**
     * Null until initManagers runs; initManagers never replaces it once it is set.
     */
    public static TaskManager apiService;
    public static String appKey;
    public static Activity currentActivity;
    public static String domain;
    public static String fileCacheDirName;
    public static String imgCacheDirName;
    public static String imgDirName;
    /**
     * Holds a %s placeholder, so it is a format pattern rather than a finished URL.
     */
    public static String imgBaseUrl;
    public static HttpManager httpManager;
    /**
     * Replaced on every showLoadingDialog call; ShowLoadingDialogTask reads this field only when
     * it runs, not when it is posted.
     */
    public static LoadingDialog loadingDialog;
    public static String updateUrl;
    public static String wapBaseUrl;
    public static NumberProgressBar progressBar;
    /**
     * Created empty by initManagers; nothing in this class adds to it or removes from it.
     */
    public static List<Activity> activityStack;
    public static String chinapayChannel;
    public static String wechatpayChannel;
    public static String updateVersionAction;
    public static String smsNumber;
    public static String secondPartnerFaqUrl;
    public static String firstPartnerFaqUrl;
    public static String thirdPartnerFaqUrl;
    public static String fourthPartnerFaqUrl;
    public static String vipPrerogativeUrl;
    /**
     * Built only in the static initializer, so it keeps the startup base even after applyConfig
     * changes apiBaseUrl.
     */
    public static String configsUrl;
    public static String contactsDeleteUrl;
    public static String contactsListUrl;
    public static String contactsUpdateUrl;
    public static String contentListUrl;
    public static String favoritesAddUrl;
    public static String favoritesDeleteUrl;
    public static String favoritesGetUrl;
    public static String favoritesListUrl;
    public static String insuranceListUrl;
    public static String memberCoinInfoUrl;
    public static String memberCoinUsageUrl;
    public static String memberEcardUrl;
    public static String memberGetUrl;
    public static String memberLoginUrl;
    public static String memberLogoutUrl;
    public static String memberNopwdLoginUrl;
    public static String memberPasswordResetUrl;
    public static String memberPasswordUpdateUrl;
    public static String memberRegisterUrl;
    public static String memberUpdateInfoUrl;
    public static String memberUpdateUrl;
    public static String posOrderListUrl;
    public static String productCircusGetUrl;
    public static String productDepartListUrl;
    public static String productGetUrl;
    public static String productInsuranceListUrl;
    public static String productListUrl;
    public static String productPackagePriceListUrl;
    public static String productPriceGetUrl;
    public static String productPriceListUrl;
    public static String productScreeningListUrl;
    public static String productTravelListUrl;
    public static String roomTypeListUrl;
    public static String scenicProductsUrl;
    public static String serverTimeUrl;
    public static String supplierGetUrl;
    public static String supplierListUrl;
    public static String tagsListUrl;
    public static String tradeAddUrl;
    public static String tradeGetUrl;
    public static String tradeListUrl;
    public static String tradePayUrl;
    public static String tradeStateUpdateUrl;
    public static String viewHistoryAddUrl;
    public static String viewHistoryListUrl;
    public static String mappingRulesUrl;

    /**
     * Always builds a new dialog for the given activity, even when that activity is finishing; in
     * that case the dialog is never shown.
     */
    public static void showLoadingDialog(Activity activity) {
        loadingDialog = null;
        loadingDialog = new LoadingDialog(activity);
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // the show step is skipped there.
        if (!activity.isFinishing()) {
            // The dialog is shown on the UI thread. Because the task reads the static field late,
            // a second call made before the task runs means the newer dialog is the one shown.
            activity.runOnUiThread(new ShowLoadingDialogTask());
        }
    }

    /**
     * Safe to call from every activity: each manager is created only on the first call, but the
     * screen metrics are re-read on every call.
     */
    public static void initManagers(Activity activity) {
        AppUtils.initScreenMetrics(activity);
        if (activityStack == null) {
            activityStack = new ArrayList();
        }
        if (apiService == null) {
            apiService = new TaskManager();
        }
        if (httpManager == null) {
            httpManager = new HttpManager();
        }
    }

    static {
        apiBaseUrl = System.getProperty("gfyyt.api", "http://open.travelapp.example/rtapi/outer/router.json?app_key=YOUR_APP_KEY&method=");
        imgBaseUrl = "http://fimg%s.travelimg.example";
        domain = ".travelapp.example";
        updateUrl = "http://img.travelimg.example/p/circle/app/app_version.json";
        wapBaseUrl = "http://m.travelapp.example/weixin/v3/index.html#/home/";
        smsNumber = "10690000000";
        // Trace with the default base: configsUrl becomes the default string followed by
        // "circle.server.configs", which sits directly after "method=".
        configsUrl = String.valueOf(apiBaseUrl) + "circle.server.configs";
        mappingRulesUrl = String.valueOf(apiBaseUrl) + "circle.mapping.rules";

        // These defaults stay in effect until applyConfig runs; after that, applyConfig rebuilds
        // them from the new base.
        productListUrl = String.valueOf(apiBaseUrl) + "circle.product.list";

        supplierGetUrl = String.valueOf(apiBaseUrl) + "circle.supplier.get";

        productGetUrl = String.valueOf(apiBaseUrl) + "circle.product.get";
        productPackagePriceListUrl = String.valueOf(apiBaseUrl) + "circle.product.package.price.list";
        productPriceListUrl = String.valueOf(apiBaseUrl) + "circle.product.price.list";
        productPriceGetUrl = String.valueOf(apiBaseUrl) + "circle.product.price.get";
        contentListUrl = String.valueOf(apiBaseUrl) + "circle.content.list";
        tradeAddUrl = String.valueOf(apiBaseUrl) + "circle.trade.add";
        tradePayUrl = String.valueOf(apiBaseUrl) + "circle.trade.pay";
        favoritesAddUrl = String.valueOf(apiBaseUrl) + "circle.favorites.add";
        favoritesDeleteUrl = String.valueOf(apiBaseUrl) + "circle.favorites.delete";
        favoritesGetUrl = String.valueOf(apiBaseUrl) + "circle.favorites.get";
        productCircusGetUrl = String.valueOf(apiBaseUrl) + "circle.product.circus.get";
        productScreeningListUrl = String.valueOf(apiBaseUrl) + "circle.product.screening.list";
        contactsListUrl = String.valueOf(apiBaseUrl) + "circle.contacts.list";
        contactsUpdateUrl = String.valueOf(apiBaseUrl) + "circle.contacts.update";
        contactsDeleteUrl = String.valueOf(apiBaseUrl) + "circle.contacts.delete";
        insuranceListUrl = String.valueOf(apiBaseUrl) + "circle.insurance.list";
        productDepartListUrl = String.valueOf(apiBaseUrl) + "circle.product.depart.list";
        productInsuranceListUrl = String.valueOf(apiBaseUrl) + "circle.product.insurance.list";
        memberCoinInfoUrl = String.valueOf(apiBaseUrl) + "circle.member.coin.info";
        supplierListUrl = String.valueOf(apiBaseUrl) + "circle.supplier.list";
        scenicProductsUrl = String.valueOf(apiBaseUrl) + "circle.scenic.products";
        memberCoinUsageUrl = String.valueOf(apiBaseUrl) + "circle.member.coin.usage";
        tradeStateUpdateUrl = String.valueOf(apiBaseUrl) + "circle.trade.state.update";
        viewHistoryAddUrl = String.valueOf(apiBaseUrl) + "circle.viewhistory.add";
        memberGetUrl = String.valueOf(apiBaseUrl) + "circle.member.get";
        memberUpdateUrl = String.valueOf(apiBaseUrl) + "circle.member.update";
        memberUpdateInfoUrl = String.valueOf(apiBaseUrl) + "circle.member.updateinfo";
        favoritesListUrl = String.valueOf(apiBaseUrl) + "circle.favorites.list";
        viewHistoryListUrl = String.valueOf(apiBaseUrl) + "circle.viewhistory.list";
        tradeListUrl = String.valueOf(apiBaseUrl) + "circle.trade.list";
        memberEcardUrl = String.valueOf(apiBaseUrl) + "circle.member.ecard";
        posOrderListUrl = String.valueOf(apiBaseUrl) + "circle.pos.order.list";
        memberPasswordUpdateUrl = String.valueOf(apiBaseUrl) + "circle.member.password.update";
        memberRegisterUrl = String.valueOf(apiBaseUrl) + "circle.member.register";
        memberPasswordResetUrl = String.valueOf(apiBaseUrl) + "circle.member.password.update";
        memberLogoutUrl = String.valueOf(apiBaseUrl) + "circle.member.logout";
        memberLoginUrl = String.valueOf(apiBaseUrl) + "circle.member.login";
        serverTimeUrl = String.valueOf(apiBaseUrl) + "circle.server.time";
        memberNopwdLoginUrl = String.valueOf(apiBaseUrl) + "circle.member.nopwd.login";
        tradeGetUrl = String.valueOf(apiBaseUrl) + "circle.trade.get";
        tagsListUrl = String.valueOf(apiBaseUrl) + "circle.tags.list";
        roomTypeListUrl = String.valueOf(apiBaseUrl) + "circle.room.type.list";
        productTravelListUrl = String.valueOf(apiBaseUrl) + "circle.product.travel.list";
        // Fixed defaults; applyConfig overwrites them with values from ConfigVo.
        firstPartnerFaqUrl = "http://m.travelapp.example/weixin/v3/#/home/vipFaq/partner1";
        secondPartnerFaqUrl = "http://m.travelapp.example/weixin/v3/#/home/vipFaq/partner2";
        thirdPartnerFaqUrl = "http://m.travelapp.example/weixin/v3/#/home/vipFaq/partner3";
        fourthPartnerFaqUrl = "http://m.travelapp.example/weixin/v3/#/home/vipFaq/partner4";
        vipPrerogativeUrl = "http://partner.travelapp.example/wap/noh/ticket/lp.do";
        // Directory names and channel names are set only here; applyConfig leaves them unchanged.
        imgDirName = "img";
        imgCacheDirName = "imgcache";
        fileCacheDirName = "filecache";
        updateVersionAction = "UPDATE_VERSION";
        alipayChannel = "alipay";
        chinapayChannel = "chinapay";
        wechatpayChannel = "wechatpay";
        appKey = "YOUR_APP_KEY";
    }

    /**
     * Order matters: apiBaseUrl is reassigned first, and only then are the endpoint fields rebuilt
     * from it. Any endpoint URL read before this call returns still uses the old base.
     */
    public static void applyConfig(ConfigVo configVo) {
        // Prints a fixed log line to standard output each time the config is applied.
        System.out.println("重新对接口地址赋值");
        // If the getter returns null, String.valueOf yields "null", so the rebuilt URLs become
        // strings like "nullcircle.product.list" rather than throwing an error.
        apiBaseUrl = configVo.getInterface_base_url();
        imgBaseUrl = configVo.getImg_base_url();
        wapBaseUrl = configVo.getWap_base_url();
        domain = configVo.getDomain();
        updateUrl = configVo.getUpdate_url();
        // The four partner FAQ getters are mapped in order onto firstPartnerFaqUrl through
        // fourthPartnerFaqUrl.
        firstPartnerFaqUrl = configVo.getYzl_common_problems();
        secondPartnerFaqUrl = configVo.getPicc_common_problems();
        thirdPartnerFaqUrl = configVo.getCgb_common_problems();
        fourthPartnerFaqUrl = configVo.getCmcc_common_problems();
        smsNumber = configVo.getSms_number();
        vipPrerogativeUrl = configVo.getVip_prerogative_url_1();

        // The method names here match the ones in the static initializer, so a change to one
        // endpoint must be made in both places.
        productListUrl = String.valueOf(apiBaseUrl) + "circle.product.list";
        supplierGetUrl = String.valueOf(apiBaseUrl) + "circle.supplier.get";
        productGetUrl = String.valueOf(apiBaseUrl) + "circle.product.get";
        productPackagePriceListUrl = String.valueOf(apiBaseUrl) + "circle.product.package.price.list";
        productPriceListUrl = String.valueOf(apiBaseUrl) + "circle.product.price.list";
        productPriceGetUrl = String.valueOf(apiBaseUrl) + "circle.product.price.get";
        contentListUrl = String.valueOf(apiBaseUrl) + "circle.content.list";
        tradeAddUrl = String.valueOf(apiBaseUrl) + "circle.trade.add";
        tradePayUrl = String.valueOf(apiBaseUrl) + "circle.trade.pay";
        favoritesAddUrl = String.valueOf(apiBaseUrl) + "circle.favorites.add";
        favoritesDeleteUrl = String.valueOf(apiBaseUrl) + "circle.favorites.delete";
        favoritesGetUrl = String.valueOf(apiBaseUrl) + "circle.favorites.get";
        productCircusGetUrl = String.valueOf(apiBaseUrl) + "circle.product.circus.get";
        productScreeningListUrl = String.valueOf(apiBaseUrl) + "circle.product.screening.list";
        contactsListUrl = String.valueOf(apiBaseUrl) + "circle.contacts.list";
        contactsUpdateUrl = String.valueOf(apiBaseUrl) + "circle.contacts.update";
        contactsDeleteUrl = String.valueOf(apiBaseUrl) + "circle.contacts.delete";
        insuranceListUrl = String.valueOf(apiBaseUrl) + "circle.insurance.list";
        productDepartListUrl = String.valueOf(apiBaseUrl) + "circle.product.depart.list";
        productInsuranceListUrl = String.valueOf(apiBaseUrl) + "circle.product.insurance.list";
        memberCoinInfoUrl = String.valueOf(apiBaseUrl) + "circle.member.coin.info";
        supplierListUrl = String.valueOf(apiBaseUrl) + "circle.supplier.list";
        scenicProductsUrl = String.valueOf(apiBaseUrl) + "circle.scenic.products";
        memberCoinUsageUrl = String.valueOf(apiBaseUrl) + "circle.member.coin.usage";
        tradeStateUpdateUrl = String.valueOf(apiBaseUrl) + "circle.trade.state.update";
        viewHistoryAddUrl = String.valueOf(apiBaseUrl) + "circle.viewhistory.add";
        memberGetUrl = String.valueOf(apiBaseUrl) + "circle.member.get";
        memberUpdateUrl = String.valueOf(apiBaseUrl) + "circle.member.update";
        memberUpdateInfoUrl = String.valueOf(apiBaseUrl) + "circle.member.updateinfo";
        favoritesListUrl = String.valueOf(apiBaseUrl) + "circle.favorites.list";
        viewHistoryListUrl = String.valueOf(apiBaseUrl) + "circle.viewhistory.list";
        tradeListUrl = String.valueOf(apiBaseUrl) + "circle.trade.list";
        memberEcardUrl = String.valueOf(apiBaseUrl) + "circle.member.ecard";
        posOrderListUrl = String.valueOf(apiBaseUrl) + "circle.pos.order.list";
        memberPasswordUpdateUrl = String.valueOf(apiBaseUrl) + "circle.member.password.update";
        memberRegisterUrl = String.valueOf(apiBaseUrl) + "circle.member.register";
        memberPasswordResetUrl = String.valueOf(apiBaseUrl) + "circle.member.password.update";
        memberLogoutUrl = String.valueOf(apiBaseUrl) + "circle.member.logout";
        memberLoginUrl = String.valueOf(apiBaseUrl) + "circle.member.login";
        serverTimeUrl = String.valueOf(apiBaseUrl) + "circle.server.time";
        memberNopwdLoginUrl = String.valueOf(apiBaseUrl) + "circle.member.nopwd.login";
        tradeGetUrl = String.valueOf(apiBaseUrl) + "circle.trade.get";
        tagsListUrl = String.valueOf(apiBaseUrl) + "circle.tags.list";
        roomTypeListUrl = String.valueOf(apiBaseUrl) + "circle.room.type.list";
        productTravelListUrl = String.valueOf(apiBaseUrl) + "circle.product.travel.list";
        // mappingRulesUrl is rebuilt here, but configsUrl is not.
        mappingRulesUrl = String.valueOf(apiBaseUrl) + "circle.mapping.rules";
    }
}
