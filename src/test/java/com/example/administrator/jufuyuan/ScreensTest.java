/*
 * Opens the app's list, detail and web screens under Robolectric and checks what each one shows
 * and which screen a tap on it starts. The helpers open an activity, wait while advancing the main
 * looper until a text appears, read a WebView's last loaded URL, and tap a RecyclerView row. Each
 * test then reads the intent that the tap started and often opens it, so one screen's extras drive
 * the next screen. The strings being checked are the data that the screens load, so a test passes
 * only if the right items are both filtered in and filtered out.
 */
package com.example.administrator.jufuyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.jufuyuan.activity.carhouse.ActHouseCarDetail;
import com.example.administrator.jufuyuan.activity.carhouse.carhouse;
import com.example.administrator.jufuyuan.activity.comWeb.ActWeb;
import com.example.administrator.jufuyuan.activity.fuyuanMall.comGoodDetail.ActGoodDetail;
import com.example.administrator.jufuyuan.activity.fuyuanMall.comProductCategories.ActProductCategories;
import com.example.administrator.jufuyuan.activity.fuyuanMall.fuyuanMall;
import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.comIntegralIndianaDetail.WebViewActivity;
import com.example.administrator.jufuyuan.activity.lianMeng.ActlianMeng;
import com.example.administrator.jufuyuan.activity.lianMeng.comShoppingDetail.ActShoppingDetail;
import com.example.administrator.jufuyuan.activity.lianMeng.lianMengCategories.ActLianmengCategories;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.previewComponments.activity.ActImagePreview;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class ScreensTest extends AppTestCase {

    /**
     * Passing null opens cls with a bare intent that has no extras. Otherwise the given intent is
     * used unchanged, such as one read from a previous screen, so its component and extras decide
     * what opens.
     */
    private <T extends Activity> T open(Class<T> cls, Intent i) {
        return start(cls, i == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : i);
    }

    /**
     * Each check idles the main looper for 20 ms of clock time, so posted and delayed work can
     * reach the views before they are searched again. The texts are read once more and returned,
     * so callers can also assert what must be absent at the moment the awaited text appeared.
     */
    private static List<String> shown(Activity a, String text) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(a.getWindow().getDecorView()).contains(text);
        });
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Returns the URL that the WebView shadow recorded for the last load. The id must name a
     * WebView, or the cast fails.
     */
    private static String loaded(Activity a, int webId) {
        return shadowOf((WebView) a.findViewById(webId)).getLastLoadedUrl();
    }

    /**
     * The row must already be laid out, because findViewHolderForAdapterPosition returns null for
     * a position with no bound holder and the click then throws. For this reason callers wait with
     * shown before tapping.
     */
    private static void tapRow(Activity a, int listId, int position) {
        ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void webScreensShowTheirTitleAndPage() {
        String url = "http://203.0.113.10/portal/userAgreement.html";
        // WebViewActivity takes its toolbar title from the title extra and its page from the url
        // extra.
        Activity web = open(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "用户协议").putExtra("url", url));
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(url, loaded(web, R.id.act_web_view));

        // ActWeb reads the address to load from the imageSrc extra, not from url.
        Activity act = open(ActWeb.class, new Intent(RuntimeEnvironment.getApplication(), ActWeb.class).putExtra("imageSrc", url));
        assertEquals(url, loaded(act, R.id.act_web_view));
    }

    @Test
    public void goodDetailShowsItsCommentsAndPreviewsACommentsImages() {
        // The goods id extra decides both the page and the comments. For id 1 the page must be
        // WEBVIEW_GOOD_DETAIL followed by 1.
        Activity detail = open(ActGoodDetail.class, new Intent(RuntimeEnvironment.getApplication(), ActGoodDetail.class)
                .putExtra("KEY_GOODS_ID", "1"));
        assertEquals(BaseUriConfig.WEBVIEW_GOOD_DETAIL + "1", loaded(detail, R.id.act_web_view));
        List<String> texts = shown(detail, "苹果很脆，家里人都爱吃");
        // Two comments and the commenter's masked phone must be listed, while 米香浓郁，回购了 must not
        // be.
        assertTrue(texts.toString(), texts.contains("发货快，个头均匀") && texts.contains("138****0000"));
        assertFalse(texts.toString(), texts.contains("米香浓郁，回购了"));

        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.act_good_detail_comments);
        // Row 0 is the first comment, and its nested strip holds that comment's images. Position 1
        // in the strip is the second image.
        View row = comments.findViewHolderForAdapterPosition(0).itemView;
        ((RecyclerView) row.findViewById(R.id.item_pinjia_more_img_rcv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap starts ActImagePreview with the images as a serializable list under data. Entry
        // 1 is the tapped image, built from BASE_IMG_URL plus its file name.
        Intent preview = nextStarted(detail);
        assertEquals(ActImagePreview.class.getName(), preview.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ImageInfo> images = (List<ImageInfo>) preview.getSerializableExtra("data");
        assertEquals(BaseUriConfig.BASE_IMG_URL + "comment1b.png", images.get(1).url);
        Activity pre = open(ActImagePreview.class, preview);
        // The index label counts from one over the list size, so position 1 of two images reads
        // 2/2.
        assertEquals("2/2", ((TextView) pre.findViewById(R.id.temp_image_preview_index)).getText().toString());

        // the row's holder reused: again for this comment one gap between images, then for one without images none
        RecyclerView strip = (RecyclerView) row.findViewById(R.id.item_pinjia_more_img_rcv);
        // mItemDecorations is RecyclerView's private list and is read by reflection. A rebind that
        // added a second decoration would make the count 2 and fail.
        comments.getAdapter().bindViewHolder(comments.getChildViewHolder(row), 0);
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(strip, "mItemDecorations")).size());
        // Position 1 is a comment without images, and binding it must clear the adapter left by
        // the first comment.
        comments.getAdapter().bindViewHolder(comments.getChildViewHolder(row), 1);
        assertNull(strip.getAdapter());
    }

    @Test
    public void mallTypesOpenTheirGoodsAndGoodsOpenTheirDetail() {
        Activity mall = open(fuyuanMall.class, null);
        // The wait makes sure the type rows exist before the tap. Row 1, the second type, must
        // pass storeTypeId 2.
        shown(mall, "家用电器");
        tapRow(mall, R.id.act_screen_list_rv, 1);
        Intent typeIntent = nextStarted(mall);
        assertEquals("2", typeIntent.getStringExtra("storeTypeId"));

        // The intent read from the mall is opened as is, so storeTypeId 2 decides the goods. 红富士苹果
        // must be absent, and the first row's goods id must be 4.
        Activity goods = open(ActProductCategories.class, typeIntent);
        assertFalse(shown(goods, "电饭煲").contains("红富士苹果"));
        tapRow(goods, R.id.act_screen_list_rv, 0);
        Intent detail = nextStarted(goods);
        assertEquals(ActGoodDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("KEY_GOODS_ID"));

        // "remai": the hot goods of every type, not the others.
        Activity hot = open(ActProductCategories.class, new Intent(RuntimeEnvironment.getApplication(), ActProductCategories.class)
                .putExtra("type", "remai"));
        // With type remai and no storeTypeId, the adapter must hold exactly five goods. The count
        // is read only after 红富士苹果 has appeared.
        shown(hot, "红富士苹果");
        assertEquals(5, ((RecyclerView) hot.findViewById(R.id.act_screen_list_rv)).getAdapter().getItemCount());
    }

    @Test
    public void carsAndHousesOpenTheirPage() {
        // carhouse opens with no extras, and its rows must include no mall goods such as 红富士苹果.
        Activity list = open(carhouse.class, null);
        List<String> texts = shown(list, "朝阳小两居");
        assertTrue(texts.toString(), texts.contains("家用轿车") && !texts.contains("红富士苹果"));
        tapRow(list, R.id.act_screen_list_rv, 0);
        Intent next = nextStarted(list);
        assertEquals(ActHouseCarDetail.class.getName(), next.getComponent().getClassName());
        // The first row's id, 7, is appended to CARSDETAILS to form the page that
        // ActHouseCarDetail loads.
        assertEquals(BaseUriConfig.CARSDETAILS + "7", loaded(open(ActHouseCarDetail.class, next), R.id.act_web_view));
    }

    @Test
    public void allianceStoresOfTheAreaNearestFirstOpenTheStore() {
        // The location is saved before the list opens, because the test expects the stores ordered
        // by their distance from this point.
        TempLoginConfig.sf_saveLocation_lat_lng(new String[]{"39.9342", "116.4387"});
        // mstoAreaId 5 limits the list to one area, which must leave 海淀茶庄 out.
        Activity list = open(ActlianMeng.class, new Intent(RuntimeEnvironment.getApplication(), ActlianMeng.class)
                .putExtra("mstoAreaId", "5"));
        List<String> texts = shown(list, "福源超市");
        // The second text collected from the view tree must be 朝阳药房. The check therefore depends
        // both on the distance order and on the order in which texts walks the views.
        assertEquals("朝阳药房", texts.get(1));
        assertFalse(texts.toString(), texts.contains("海淀茶庄"));
        tapRow(list, R.id.act_screen_list_rv, 0);
        Intent next = nextStarted(list);
        assertEquals(ActShoppingDetail.class.getName(), next.getComponent().getClassName());
        // Row 0 opens ActShoppingDetail, whose page is GOODSDETAILS followed by that store's id,
        // 5.
        assertEquals(BaseUriConfig.GOODSDETAILS + "5", loaded(open(ActShoppingDetail.class, next), R.id.act_web_view));
    }

    @Test
    public void recommendedStoresOfTheAreaOpenTheStore() {
        // type tuijian with area 6 shows that area's recommended stores in a grid, and 福源超市 must
        // not be among them.
        Activity grid = open(ActLianmengCategories.class, new Intent(RuntimeEnvironment.getApplication(), ActLianmengCategories.class)
                .putExtra("type", "tuijian").putExtra("mstoAreaId", "6"));
        assertFalse(shown(grid, "海淀茶庄").contains("福源超市"));
        GridView g = grid.findViewById(R.id.act_lianmeng_categories_grid);
        // performItemClick calls the grid's item listener directly for the first child. The
        // started intent must carry the page for store 8 in its url extra.
        g.performItemClick(g.getChildAt(0), 0, 0);
        assertEquals(BaseUriConfig.GOODSDETAILS + "8", nextStarted(grid).getStringExtra("url"));
    }
}
