/*
 * Robolectric tests of the home screen ActMain against the shared fake server. They cover the hot
 * goods, recommended stores and ad banner it loads, where each tap leads, how login and server
 * switches change that, and how a location fix becomes a district and an area id. Each test first
 * edits server data or the CityGeocoder fields, then opens the screen through open(), which keeps
 * the controller so later steps can pause and resume the same screen. pass moves the main looper's
 * clock, so banner turns and bubble timeouts happen at chosen points. tap returns the next started
 * intent, or null when a tap opens nothing.
 */
package com.example.administrator.jufuyuan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.administrator.jufuyuan.activity.carhouse.ActHouseCarDetail;
import com.example.administrator.jufuyuan.activity.comInterfaces.LemonBubbleView;
import com.example.administrator.jufuyuan.activity.comLogin.ActLogin;
import com.example.administrator.jufuyuan.activity.comMessageCenter.ActMessageCenter;
import com.example.administrator.jufuyuan.activity.comWeb.ActWeb;
import com.example.administrator.jufuyuan.activity.fuyuanMall.comGoodDetail.ActGoodDetail;
import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.comIntegralIndianaDetail.WebViewActivity;
import com.example.administrator.jufuyuan.activity.lianMeng.ActlianMeng;
import com.example.administrator.jufuyuan.activity.lianMeng.comShoppingDetail.ActShoppingDetail;
import com.example.administrator.jufuyuan.activity.lianMeng.lianMengCategories.ActLianmengCategories;
import com.example.administrator.jufuyuan.activity.main.ActMain;
import com.google.gson.JsonElement;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestCase {

    /** Names every fix with the city and district set here (Robolectric's Geocoder has no service). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Read on every lookup, so a test changes the reported place by setting these before
         * open() or before a pause and resume.
         */
        static String city;
        static String district;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality(city);
            a.setSubLocality(district);
            return Collections.singletonList(a);
        }
    }

    /**
     * Set by open() and used afterwards to pause and resume the same screen, which makes it run
     * its resume-time loads again.
     */
    private ActivityController<ActMain> home;

    private ActMain open() {
        // setup() takes the activity through create, start and resume to visible, so its first
        // requests are already under way before the first assertion.
        home = Robolectric.buildActivity(ActMain.class).setup();
        return home.get();
    }

    /** Lets the clock run: layout frames and delayed posts. */
    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the intent of the screen the click started, or null when it started none; tests
     * assert that null for refused taps.
     */
    private static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce lets the next click through
        return nextStarted(a);
    }

    private static void opens(Class<?> screen, Intent intent) {
        // Compares by component class name, so this suits only explicit intents; the implicit
        // ACTION_VIEW intent has no component and is checked by its action instead.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeLoadsHotGoodsStoresAndBanner() {
        ActMain main = open();
        // The loading bubble is up as soon as setup returns, before any answer arrives.
        assertTrue(LemonBubbleView.defaultBubbleView().isShowing());
        ConvenientBanner banner = (ConvenientBanner) main.findViewById(R.id.frag_home_rollPagerView);
        RecyclerView stores = (RecyclerView) main.findViewById(R.id.main_tuijian_gv);
        View page = main.getWindow().getDecorView();
        // Waits until the banner and the store list have adapters and the third hot good's text is
        // on screen, so all three sections have been bound.
        waitFor(() -> banner.getViewPager().getAdapter() != null && stores.getAdapter() != null
                && texts(page).contains("纯牛奶"));
        // A short pass lets the last layout frame draw the bound rows before their texts are read.
        pass(50);
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("红富士苹果", "烟台直发 脆甜多汁",
                "东北大米", "五常稻花香 5公斤", "纯牛奶", "草原牧场 12盒装", "福源超市", "生鲜日用一站购")));
        // Exactly the three goods listed above are shown; the 电饭煲 good stays off the page.
        assertFalse(texts.contains("电饭煲"));
        assertEquals(6, stores.getAdapter().getItemCount());
        assertEquals(6, banner.getViewPager().getAdapter().getCount());
        // The banner's second child holds one view per ad, six for six pages.
        assertEquals(6, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        // With nobody logged in, the unread-message count is never requested.
        assertFalse(server.requests().contains("queryUnreadMallMessage.do"));

        assertTrue(LemonBubbleView.defaultBubbleView().isShowing());
        // After 2000 ms the bubble is gone but the banner has not turned; by 5000 ms in all it is
        // on page 1. While paused, it stays there for another 5000 ms.
        pass(2000);
        assertFalse(LemonBubbleView.defaultBubbleView().isShowing());
        assertEquals(0, banner.getViewPager().getCurrentItem());
        pass(3000);
        assertEquals(1, banner.getViewPager().getCurrentItem());
        home.pause();
        pass(5000);
        assertEquals(1, banner.getViewPager().getCurrentItem());

        // Tapping the first store opens its detail; tapping the second hot-good slot opens goods
        // id 2.
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        opens(ActShoppingDetail.class, nextStarted(main));
        Intent good = tap(main, R.id.frag_home_hot_good_two_1);
        opens(ActGoodDetail.class, good);
        assertEquals("2", good.getStringExtra("KEY_GOODS_ID"));
    }

    @Test
    public void homeShowsFewerThanThreeHotGoods() {
        // Unmarking goods 3, 4 and 5 as hot leaves fewer than three, so neither the 纯牛奶 good nor
        // the 电饭煲 good appears.
        for (String id : new String[]{"3", "4", "5"}) {
            server.find("goods", "mgooId", id).addProperty("mgooIsHot", "0");
        }
        ActMain main = open();
        View page = main.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("五常稻花香 5公斤"));
        settle(100);
        assertFalse(texts(page).contains("纯牛奶") || texts(page).contains("电饭煲"));
        // The bubble's title is still the loading text, not a failure title.
        assertEquals("正在加载中...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lemon_bubble_title))
                .getText().toString());
        assertEquals("2", tap(main, R.id.frag_home_hot_good_two_1).getStringExtra("KEY_GOODS_ID"));
    }

    @Test
    public void advertTapsOpenByType() {
        ActMain main = open();
        ViewPager pager = ((ConvenientBanner) main.findViewById(R.id.frag_home_rollPagerView)).getViewPager();
        waitFor(() -> pager.getAdapter() != null);
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Pages are set without animation. The child whose left edge equals the pager's scroll
            // offset is the page on screen, and clicking it starts that ad's target.
            pager.setCurrentItem(i, false);
            pass(50);
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                    pager.getChildAt(c).performClick();
                }
            }
            opened.add(nextStarted(main));
        }
        // The six ads reach six kinds of target in order: goods id 1, a store, a titled web page
        // for advert 3, a web page for advert 4, an outside browser view, and a house-car detail.
        opens(ActGoodDetail.class, opened.get(0));
        assertEquals("1", opened.get(0).getStringExtra("KEY_GOODS_ID"));
        opens(ActShoppingDetail.class, opened.get(1));
        opens(WebViewActivity.class, opened.get(2));
        assertEquals("会员福利", opened.get(2).getStringExtra("title"));
        assertTrue(opened.get(2).getStringExtra("url").endsWith("queryAdvertismentDetail.do?likjId=3"));
        opens(WebViewActivity.class, opened.get(3));
        assertTrue(opened.get(3).getStringExtra("url").endsWith("likjId=4"));
        assertEquals(Intent.ACTION_VIEW, opened.get(4).getAction());
        assertEquals("http://127.0.0.1:8090/", opened.get(4).getDataString());
        opens(ActHouseCarDetail.class, opened.get(5));
    }

    @Test
    public void switchesAndLoginDecideTheTaps() {
        // With activity 2's status set to 1, the turntable tap starts nothing and shows a toast.
        server.find("activityStatus", "megoId", "2").addProperty("megoStatus", "1");
        ActMain main = open();
        // The taps mean something only once the status reply has arrived and been applied.
        waitFor(() -> server.requests().contains("getActivityStatus.do"));
        settle(300);
        assertNull(tap(main, R.id.huodong_zhuanpan_layout));
        assertEquals("大转盘暂未开放", ShadowToast.getTextOfLatestToast());
        // Logged out, both the egg activity and the message icon send the member to login, and the
        // unread badge stays hidden.
        opens(ActLogin.class, tap(main, R.id.huodong_jindan_layout));
        opens(ActLogin.class, tap(main, R.id.frag_index_message));
        TextView count = (TextView) main.findViewById(R.id.finx_number);
        assertEquals(View.GONE, count.getVisibility());

        loginDemo();
        // Pausing and resuming makes the screen fetch the unread count for the member who is now
        // logged in; it shows 2.
        home.pause().resume();
        waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("2", count.getText().toString());
        // Logged in, the egg activity opens a web screen whose image link carries member id 1.
        Intent web = tap(main, R.id.huodong_jindan_layout);
        opens(ActWeb.class, web);
        assertTrue(web.getStringExtra("imageSrc").endsWith("toAppActivityEggAdapter.do?museId=1"));
        opens(ActMessageCenter.class, tap(main, R.id.frag_index_message));

        // Marking every message read and resuming again hides the badge, so a zero count is shown
        // as GONE rather than as 0.
        for (JsonElement m : server.list("messages")) {
            m.getAsJsonObject().addProperty("isRead", "1");
        }
        home.pause().resume();
        waitFor(() -> count.getVisibility() == View.GONE);
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void locationNamesTheDistrictOrSaysNotFound() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screen opens, so its permission checks pass during setup.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // A network-provider fix stamped with the current time; its coordinates come back later as
        // the saved strings 39.92 and 116.44.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.92);
        fix.setLongitude(116.44);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        List<Intent> broadcasts = new ArrayList<>();
        // Collects each local broadcast the screen sends with this action, so they can be counted
        // at the end.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("com.lingkj.ngsy.location"));

        // For a city missing from the area data, the screen toasts that no id was found for it,
        // keeps the placeholder address, records no location and refuses the store-alliance tap.
        CityGeocoder.city = "纽约市";
        CityGeocoder.district = "曼哈顿区";
        ActMain main = open();
        TextView address = (TextView) main.findViewById(R.id.frag_index_address);
        waitFor(() -> "没有找到纽约市id".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("定位中", address.getText().toString());
        assertFalse(TempLoginConfig.sf_getLocation_status());
        assertNull(tap(main, R.id.main_lianmeng_btn));

        // a city of the area data, but a district the server does not know: the failed lookup is reported
        CityGeocoder.city = "北京市";
        CityGeocoder.district = "西城区";
        // A pause and resume starts a new location pass with the changed district; the district
        // name shows, but the area lookup fails.
        home.pause().resume();
        waitFor(() -> server.requests().contains("getAreaByAreaName.do"));
        settle(300);
        assertEquals("西城区", address.getText().toString());
        assertEquals("加载失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lemon_bubble_title))
                .getText().toString());
        assertNull(tap(main, R.id.main_lianmeng_btn));

        // With a district the server knows, the alliance screen opens with area id 5, and the city
        // id 4 is saved together with the fix.
        CityGeocoder.district = "朝阳区";
        home.pause().resume();
        waitFor(() -> "朝阳区".equals(address.getText().toString()));
        // A one-slot array lets the lambda keep the intent; the tap is repeated until the screen,
        // once it has its area id, starts the alliance screen.
        Intent[] lianMeng = new Intent[1];
        waitFor(() -> (lianMeng[0] = tap(main, R.id.main_lianmeng_btn)) != null);
        opens(ActlianMeng.class, lianMeng[0]);
        assertEquals("5", lianMeng[0].getStringExtra("mstoAreaId"));
        assertTrue(TempLoginConfig.sf_getLocation_status());
        assertEquals("4", TempLoginConfig.sf_getLocation_cityId());
        assertEquals("朝阳区", TempLoginConfig.sf_getLocation_lat_lngadress());
        assertArrayEquals(new String[]{"39.92", "116.44"}, TempLoginConfig.sf_getLocation_lat_lng());
        // Exactly two location broadcasts were sent over the whole test.
        assertEquals(2, broadcasts.size());
        // The recommended-more link carries the same area id 5, with type tuijian.
        Intent more = tap(main, R.id.tuijian_more_tv);
        opens(ActLianmengCategories.class, more);
        assertEquals("tuijian", more.getStringExtra("type"));
        assertEquals("5", more.getStringExtra("mstoAreaId"));
    }
}
