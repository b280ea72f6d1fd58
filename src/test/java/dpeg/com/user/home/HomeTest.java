/*
 * Robolectric tests that drive the main screen against the test server: the home tab's lists,
 * search, the goods list and detail screens, the class tab and the join-us form. Most tests log
 * in, open MainActivity on a tab, find list items by the text they show through row(), click them,
 * and poll with waitUntil until the screen changes. They then check cart and favourite state on
 * the server through api() as well as on screen. Several tests call server.failNext on a request
 * path to reach error toasts and the page counter. One test swaps RxJava's io scheduler and must
 * set it back before the request it fails.
 */
package dpeg.com.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dpeg.com.user.AppTest;
import dpeg.com.user.R;
import dpeg.com.user.activity.CreatYSOrderActivity;
import dpeg.com.user.activity.GoodsDetailActivity;
import dpeg.com.user.activity.GoodsListActivity;
import dpeg.com.user.activity.HomeFindActivity;
import dpeg.com.user.activity.JoinUsActiviy;
import dpeg.com.user.activity.MainActivity;
import dpeg.com.user.activity.MessageCenter;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.bean.ShopingCarBean;
import dpeg.com.user.bean.YuShouOrderBean;
import dpeg.com.user.fragment.ClassFragment;
import dpeg.com.user.fragment.HomeFragment;
import dpeg.com.user.view.ChoicePathDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, its lists, search, goods lists and detail, the class tab and join us, from the main screen. */
public class HomeTest extends AppTest {

    /** The row (item of a list or grid) under root that shows the text, or null. */
    private static View row(View root, String text) {
        // Climbs from the view that shows the text until its parent is a RecyclerView or
        // AdapterView, so the result is the list item itself. It is null when no view shows the
        // text, or when the climb reaches a parent that is not a View before it meets a list.
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /**
     * The row is looked up again after the wait, because waitUntil only reports that the condition
     * held and does not return the row.
     */
    private static View waitRow(View root, String text) {
        waitUntil(() -> row(root, text) != null);
        return row(root, text);
    }

    private static List<ShopingCarBean> cart() {
        // Reads the cart from the server, page 1 with up to 100 rows, blocking until the first
        // reply. Null data becomes an empty list, so isEmpty checks hold after the last item is
        // removed.
        List<ShopingCarBean> rows = api().getShopingcarlist(1, 100).blockingFirst().getData();
        return rows == null ? new ArrayList<>() : rows;
    }

    /** The page a paged list screen has asked for last. */
    private static int pageOf(Object screen) throws Exception {
        // getDeclaredField searches only the screen's own class, not its superclasses, so a class
        // with no declared int field named page throws NoSuchFieldException here.
        Field page = screen.getClass().getDeclaredField("page");
        page.setAccessible(true);
        return page.getInt(screen);
    }

    /** Page i of the home tabs (0 首页, 1 推荐, 2 降价, 3 预售). */
    private static View homeTab(MainActivity main, int tab) {
        ((ViewPager) main.findViewById(R.id.viewpager_home)).setCurrentItem(tab);
        // Idling lets the pager build the selected page before page() looks it up in the home
        // fragment's child manager.
        idle();
        return page(fragment(main, HomeFragment.class).getChildFragmentManager(), tab);
    }

    /** Waits for the class tab's own first load: the first category's levels, brands and banner. */
    private static void awaitClassTab(MainActivity main) {
        // The class tab counts as loaded only when all three parts are present: the 五花肉 level row,
        // at least one brand cell in the grid, and an adapter on the banner's inner ViewPager.
        View tab = fragment(main, ClassFragment.class).getView();
        waitUntil(() -> row(tab.findViewById(R.id.recyclerview_class3), "五花肉") != null
                && ((AdapterView<?>) tab.findViewById(R.id.gridview_top)).getCount() > 0
                && ((ViewPager) ((ViewGroup) tab.findViewById(R.id.id_cb)).getChildAt(0)).getAdapter() != null);
    }

    /** A new user's main screen on the class tab, once its first load is in. */
    private MainActivity classTab() {
        login();
        // Opens the main screen on page 1, the class tab, as
        // homeBannerAndCategoryOpenGoodsAndClassTab checks on viewpager_main.
        MainActivity main = openMain(1);
        awaitClassTab(main);
        return main;
    }

    // ---------- home ----------

    @Test
    public void homeShowsGoodsAndRowAddPutsItInCart() {
        login();
        View home = openMain(0).findViewById(R.id.lin_data);
        // The first section lists 三鲜水饺 with its own plus and minus controls on the row.
        View r = waitRow(home, "三鲜水饺");
        click(r.findViewById(R.id.tv_jia));
        // The row is found again on each poll, since the list may rebind its items after the cart
        // changes.
        waitUntil(() -> "1".equals(text(row(home, "三鲜水饺"), R.id.tv_textnum)));
        assertEquals("1kg/袋", cart().get(0).getNormsName());
        click(row(home, "三鲜水饺").findViewById(R.id.tv_jian));
        // Removing the last unit hides the count rather than showing 0.
        waitUntil(() -> row(home, "三鲜水饺").findViewById(R.id.tv_textnum).getVisibility() == View.GONE);
        assertTrue(cart().isEmpty());

        // a section card adds its goods; a goods with no special price shows its price there
        View card = waitRow(home, "鸡翅中1kg/袋");
        click(card.findViewById(R.id.image_addshoppingcar));
        waitUntil(() -> "添加成功".equals(lastToast()));
        assertEquals("鸡翅中", cart().get(0).getGoodsName());
        View plain = waitRow(home, "牛腩块1kg/袋");
        // The special price field shows the normal price of 68.0, and the crossed-out price field
        // is hidden.
        assertEquals("68.0", text(plain, R.id.tv_specialprice));
        assertEquals(View.GONE, plain.findViewById(R.id.tv_price).getVisibility());
    }

    @Test
    public void homeBannerAndCategoryOpenGoodsAndClassTab() {
        login();
        MainActivity main = openMain(0);
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.id_cb)).getChildAt(0);
        // laidOut is called on every poll, because the banner pager only adds its pages when it is
        // laid out.
        waitUntil(() -> {
            laidOut(pager); // the pager makes its pages
            return pager.getChildCount() > 0;
        });
        click(pager.getChildAt(0).findViewById(R.id.image_view));
        // The first banner opens goods id "1".
        assertEquals("1", started(GoodsDetailActivity.class).getStringExtra("intent_data"));

        // The class tab's own first load must be in before the category tap, so that the later
        // check is about the tapped category and not the first one.
        awaitClassTab(main);
        click(waitRow(main.findViewById(R.id.recyclerview_class), "水产海鲜"));
        // Tapping a home category switches viewpager_main to page 1, the class tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());
        View level = main.findViewById(R.id.recyclerview_class3);
        // The level list must now show the 水产海鲜 levels (虾类) and no longer those of the first
        // category (猪肉).
        waitUntil(() -> row(level, "虾类") != null && row(level, "猪肉") == null);
    }

    @Test
    public void homeListTabsShowTheirLabel() {
        login();
        MainActivity main = openMain(0);
        View tuijian = homeTab(main, 1);
        waitRow(tuijian, "牛腩块");
        // 推荐 shows only its labelled goods: 牛腩块 and not 猪肋排.
        assertNull(row(tuijian, "猪肋排"));
        View yushou = homeTab(main, 3);
        View r = waitRow(yushou, "挪威三文鱼");
        assertNull(row(yushou, "牛腩块"));
        // Presale rows have no add-to-cart area.
        assertEquals(View.GONE, r.findViewById(R.id.lin_addcar).getVisibility());
        click(r);
        // Tapping a presale row opens the detail with intent_type 2, the same mode the presale
        // list and the brand zone use.
        assertEquals(2, started(GoodsDetailActivity.class).getIntExtra("intent_type", -1));
    }

    @Test
    public void homeListTabSurvivesItsScreenBeingRebuilt() {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            waitRow(homeTab(controller.get(), 1), "牛腩块");
            // recreate rebuilds the activity and its fragments, and the tab must load its list
            // again in the new instance.
            controller.recreate();
            waitRow(homeTab(controller.get(), 1), "牛腩块");
        } finally {
            // The controller is torn down even when a wait fails, so the activity does not outlive
            // the test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void homeListTabGesturesEndWithoutTheLabelAndAfterAFailedLoad() {
        login();
        // Fails the dictionary request that the 推荐 tab's first load makes, so the first gestures
        // run after a failed load.
        server.failNext("/api/check/dict");
        SmartRefreshLayout pull = homeTab(openMain(0), 1).findViewById(R.id.refreshLayout);
        waitUntil(() -> lastToast() != null);
        // SmartRefreshLayout's autoRefresh and autoLoadMore return false while a previous refresh
        // or load is still in progress, so true means that gesture has ended.
        assertTrue(pull.autoRefresh());
        assertTrue(pull.autoLoadMore());

        // requests in turn, waited out below, so the failure meets the load-more alone
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
        View tuijian = homeTab(openMain(0), 1);
        waitRow(tuijian, "牛腩块");
        AtomicBoolean answered = new AtomicBoolean();
        // A task queued on the same single thread runs only after every request queued before it,
        // so once it sets the flag the first load's requests are done.
        Schedulers.single().scheduleDirect(() -> answered.set(true));
        waitUntil(answered::get);
        // A null handler removes the override; io returns to its default before the load-more, so
        // that the failed request is the only one in flight.
        RxJavaPlugins.setIoSchedulerHandler(null);
        pull = tuijian.findViewById(R.id.refreshLayout);
        server.failNext("/api/goods/list");
        // Clears earlier toasts, so the wait below sees only the load-more failure.
        ShadowToast.reset();
        assertTrue(pull.autoLoadMore());
        waitUntil(() -> lastToast() != null);
        // True here means the failed load-more released its loading state.
        assertTrue(pull.autoRefresh());
    }

    // ---------- search ----------

    private HomeFindActivity openSearch(MainActivity main) {
        // lin_find on the main screen opens the search screen.
        click(main, R.id.lin_find);
        return next(HomeFindActivity.class);
    }

    @Test
    public void searchFindsGoodsByWordAndKeepsHistory() {
        MainActivity main = classTab();
        HomeFindActivity find = openSearch(main);
        View content = find.findViewById(android.R.id.content);
        type(content, R.id.edi_input, "牛");
        // Picking the matching word in the suggestion list runs the search.
        click(row(find.findViewById(R.id.recyclerview_findtype), "牛"));
        View goods = find.findViewById(R.id.recyclerview_findgoods);
        waitRow(goods, "牛腩块");
        assertNotNull(row(goods, "潮汕牛肉丸"));
        // Only goods that match the word are listed.
        assertNull(row(goods, "三鲜水饺"));
        // The history is stored under input_history as a JSON array of the words searched.
        assertEquals("[\"牛\"]", SPUtils.getInstance().getString("input_history"));
        // tv_view on a result opens its detail; 牛腩块 is goods "3".
        click(row(goods, "牛腩块").findViewById(R.id.tv_view));
        assertEquals("3", started(GoodsDetailActivity.class).getStringExtra("intent_data"));

        // A new search screen reads the saved history, so the first one is closed before opening
        // another.
        find.finish();
        HomeFindActivity again = openSearch(main);
        assertNotNull(row(again.findViewById(R.id.recyclerview_findhistory), "牛"));
        click(again, R.id.tv_clearhostory);
        assertNull(row(again.findViewById(R.id.recyclerview_findhistory), "牛"));
        // Clearing the history stores an empty string rather than an empty array.
        assertEquals("", SPUtils.getInstance().getString("input_history"));
    }

    @Test
    public void failedSearchLoadMoreStopsItsIndicatorAndKeepsItsPage() throws Exception {
        HomeFindActivity find = openSearch(classTab());
        type(find.findViewById(android.R.id.content), R.id.edi_input, "牛");
        click(row(find.findViewById(R.id.recyclerview_findtype), "牛"));
        waitRow(find.findViewById(R.id.recyclerview_findgoods), "牛腩块");
        SmartRefreshLayout layout = find.findViewById(R.id.refreshLayout);
        server.failNext("/api/goods/list");
        layout.autoLoadMore();
        // The server-busy toast marks the failed load-more.
        waitUntil(() -> "服务器繁忙，请稍后重试".equals(lastToast()));
        // The page counter stays at 1 after the failure, so the next load-more asks for page 2
        // again.
        assertEquals(1, pageOf(find));
        // The load-more state has ended, so a refresh can start.
        assertTrue(layout.autoRefresh());
    }

    @Test
    public void emptySearchWordIsRefusedAndHistoryStaysShown() {
        HomeFindActivity find = openSearch(classTab());
        View content = find.findViewById(android.R.id.content);
        EditText input = find.findViewById(R.id.edi_input);
        type(content, R.id.edi_input, "  ");
        // Sends the keyboard's search action with only spaces in the input.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // A blank word is refused: the history stays visible, the suggestion and result lists stay
        // hidden, and nothing is saved.
        assertEquals(View.VISIBLE, find.findViewById(R.id.lin_history).getVisibility());
        assertEquals(View.GONE, find.findViewById(R.id.recyclerview_findtype).getVisibility());
        assertEquals(View.GONE, find.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals("", SPUtils.getInstance().getString("input_history"));

        // the word is picked, then the input is emptied before the goods arrive
        type(content, R.id.edi_input, "虾");
        // The click is sent to the row directly, so the input can be emptied straight after it,
        // before the goods reply arrives.
        row(find.findViewById(R.id.recyclerview_findtype), "虾").performClick();
        type(content, R.id.edi_input, "");
        waitRow(find.findViewById(R.id.recyclerview_findgoods), "厄瓜多尔白虾");
        // Emptying the input once the results are shown switches the screen back to the history,
        // which now holds the word that was searched.
        type(content, R.id.edi_input, "");
        assertEquals(View.VISIBLE, find.findViewById(R.id.recyclerview_findhistory).getVisibility());
        assertNotNull(row(find.findViewById(R.id.lin_history), "虾"));
    }

    // ---------- goods list and detail ----------

    private GoodsDetailActivity openDetail(View home, String rowText) {
        // Waits for the home row to load before clicking it, then returns the detail screen it
        // starts.
        click(waitRow(home, rowText));
        return next(GoodsDetailActivity.class);
    }

    @Test
    public void goodsDetailAddsChosenSpecToCart() {
        login();
        GoodsDetailActivity detail = openDetail(openMain(0).findViewById(R.id.lin_data), "冷冻五花肉");
        // recyclerview_type lists the goods' specs, one row per spec.
        View spec = waitRow(detail.findViewById(R.id.recyclerview_type), "10kg/箱");
        waitUntil(() -> detail.findViewById(R.id.rl_shopingcar).getVisibility() == View.GONE); // the empty cart is in
        // The label joins the spec's tags with a space.
        assertEquals("降价 推荐", text(spec, R.id.tv_label));
        click(spec.findViewById(R.id.image_jia));
        View content = detail.findViewById(android.R.id.content);
        // The spec row's count is read from a fresh lookup each poll, since the row may be
        // rebound.
        waitUntil(() -> "1".equals(text(row(content, "10kg/箱"), R.id.tv_goodscont)));
        // The bottom bar shows one item in the cart and a total of 199.0 for one 10kg box.
        waitUntil(() -> "1".equals(text(content, R.id.tv_shopingcarcont)) && "199.0".equals(text(content, R.id.tv_parice)));
        assertEquals("10kg/箱", cart().get(0).getNormsName());
    }

    @Test
    public void favouriteToggles() throws Exception {
        login();
        GoodsDetailActivity detail = openDetail(openMain(0).findViewById(R.id.lin_data), "冷冻五花肉");
        waitUntil(() -> "冷冻五花肉".equals(text(detail.findViewById(android.R.id.content), R.id.tv_goodsname)));
        ImageView icon = detail.findViewById(R.id.image_shouc);
        click(icon);
        // The icon's state is read from the resource id its drawable was made from: the red icon
        // when the goods is collected.
        waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.image_shoucang_red);
        List<GoodSbBean> collected = api().getcollectGoodslist(1, 20).blockingFirst().getData();
        // The server's collection now holds goods "1".
        assertEquals("1", collected.get(0).getId());
        click(icon);
        // A second tap turns the icon back to grey and empties the collection.
        waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.image_goodsdetail_shoucanghui);
        assertTrue(api().getcollectGoodslist(1, 20).blockingFirst().getData().isEmpty());

        // sharing goes through the share service, which reports it not done
        click(detail, R.id.image_share);
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.lin_wechart));
        // The share dialog closes after the failed share.
        assertEquals("分享失败", lastToast());
        assertTrue(!share.isShowing());
    }

    @Test
    public void sharingWorksWhenTheDetailFailedToLoad() {
        login();
        View home = openMain(0).findViewById(R.id.lin_data);
        waitRow(home, "冷冻五花肉");
        // Fails the detail request, so the screen opens without goods data.
        server.failNext("/api/goods/details");
        GoodsDetailActivity detail = openDetail(home, "冷冻五花肉");
        waitUntil(() -> "服务器繁忙，请稍后重试".equals(lastToast()));
        click(detail, R.id.image_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lin_wechart));
        // Sharing still opens the dialog and reports the same failure as in favouriteToggles.
        assertEquals("分享失败", lastToast());
    }

    @Test
    public void presaleDetailPricesTheDepositAndOpensTheOrder() {
        login();
        GoodsDetailActivity detail = openDetail(openMain(0).findViewById(R.id.lin_data), "厄瓜多尔白虾40/50规格 2kg/盒");
        // A presale row opens the detail in presale mode (intent_type 2).
        assertEquals(2, detail.getIntent().getIntExtra("intent_type", -1));
        View spec = waitRow(detail.findViewById(R.id.recyclerview_type), "40/50规格 2kg/盒");
        // In presale mode the spec's price field shows the deposit of 30.0.
        assertEquals("30.0", text(spec, R.id.tv_specialprice));
        click(detail, R.id.text_pay);
        // Paying with no quantity chosen is refused with a toast, and no screen opens.
        assertEquals("请选择商品数量", lastToast());
        assertNull(nextIntent());

        click(spec.findViewById(R.id.image_jia));
        // The second tap goes to a freshly found row, since the first tap may rebind the list.
        click(row(detail.findViewById(R.id.recyclerview_type), "40/50规格 2kg/盒").findViewById(R.id.image_jia));
        View content = detail.findViewById(android.R.id.content);
        // Two units at a deposit of 30.0 each: 2 × 30 = 60.0.
        waitUntil(() -> "60.0".equals(text(content, R.id.tv_parice)));
        click(detail, R.id.text_pay);
        YuShouOrderBean order = (YuShouOrderBean) started(CreatYSOrderActivity.class).getSerializableExtra("intent_data");
        // The order screen gets the deposit total as handsel.
        assertEquals(60.0, order.getHandsel(), 0.001);
        // Presale quantities are never put into the cart.
        assertTrue(cart().isEmpty());
    }

    @Test
    public void presaleListOpensGoodsInPresaleMode() throws Exception {
        login();
        View home = openMain(0).findViewById(R.id.lin_data);
        waitRow(home, "挪威三文鱼整条约6kg");
        // The 更多 link is a sibling of the 预售专区 heading, so it is reached through the heading's
        // parent.
        click(((View) find(home, "预售专区").getParent()).findViewById(R.id.tv_more));
        GoodsListActivity list = next(GoodsListActivity.class);
        View goods = list.findViewById(R.id.recyclerview_goods);
        click(waitRow(goods, "挪威三文鱼"));
        // The presale list holds only presale goods.
        assertNull(row(goods, "三鲜水饺"));
        assertEquals(2, started(GoodsDetailActivity.class).getIntExtra("intent_type", -1));

        // a failed load-more leaves the page as it was, so the next one asks for page 2 again
        server.failNext("/api/goods/list");
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> "服务器繁忙，请稍后重试".equals(lastToast()));
        // The counter stays at page 1.
        assertEquals(1, pageOf(list));
    }

    // ---------- class tab ----------

    @Test
    public void categoryShowsItsGoods() {
        MainActivity main = classTab();
        View pane = main.findViewById(R.id.nestedscrollview_1);
        // Tapping a level swaps the levels pane (nestedscrollview_1) for that level's goods pane
        // (nestedscrollview_2).
        click(row(main.findViewById(R.id.recyclerview_class3), "牛腩"));
        View goods = main.findViewById(R.id.nestedscrollview_2);
        View r = waitRow(main.findViewById(R.id.recyclerview_class4), "牛腩块");
        assertEquals(View.GONE, pane.getVisibility());
        assertEquals(View.VISIBLE, goods.getVisibility());
        assertEquals("68.0", text(r, R.id.tv_specialprice));
        // image_jia adds to the cart directly for goods that are not presale; the count shows in
        // tv_number.
        click(r.findViewById(R.id.image_jia));
        waitUntil(() -> "1".equals(text(row(main.findViewById(R.id.recyclerview_class4), "牛腩块"), R.id.tv_number)));
        assertEquals("牛腩块", cart().get(0).getGoodsName());

        // another category brings its own levels back in place of the goods
        click(row(main.findViewById(R.id.recyclerview_classright), "水产海鲜"));
        waitRow(main.findViewById(R.id.recyclerview_class3), "虾类");
        // The levels pane is back and the goods pane is hidden again.
        assertEquals(View.VISIBLE, pane.getVisibility());
        assertEquals(View.GONE, goods.getVisibility());
    }

    @Test
    public void brandZoneShowsBrandGoods() {
        MainActivity main = classTab();
        // 品牌专区 in the category list shows the full brand list.
        click(row(main.findViewById(R.id.recyclerview_classright), "品牌专区"));
        View brands = main.findViewById(R.id.recyclerview_allppai);
        click(waitRow(brands, "海之味"));
        // Only the brand's goods are listed, shrimp and meatballs but not 牛腩块.
        View r = waitRow(main.findViewById(R.id.recyclerview_class4), "厄瓜多尔白虾");
        assertNotNull(row(main.findViewById(R.id.recyclerview_class4), "潮汕牛肉丸"));
        assertNull(row(main.findViewById(R.id.recyclerview_class4), "牛腩块"));
        // For presale goods, the plus opens the detail in presale mode instead of adding to the
        // cart.
        click(r.findViewById(R.id.image_jia));
        assertEquals(2, started(GoodsDetailActivity.class).getIntExtra("intent_type", -1));
        assertTrue(cart().isEmpty());
        // Back leaves the goods pane and shows the brand list again.
        click(main, R.id.lin_returnback);
        assertEquals(View.VISIBLE, brands.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nestedscrollview_2).getVisibility());
    }

    @Test
    public void brandsFoldBehindMoreAndUnfold() {
        MainActivity main = classTab();
        // 冻品肉类 has seven brands: six cells, the sixth reading 更多
        View grid = main.findViewById(R.id.gridview_top);
        waitRow(grid, "更多");
        // The grid's adapter holds the folded six cells, not all seven brands.
        assertEquals(6, ((AdapterView<?>) grid).getAdapter().getCount());
        assertNull(row(grid, "农家"));
        click(row(grid, "更多"));
        // Unfolding shows the seventh brand, and tapping it loads its goods.
        click(waitRow(grid, "农家"));
        waitRow(main.findViewById(R.id.recyclerview_class4), "翅根");
        click(main, R.id.lin_returnback);
        // 收起 folds the grid back to six cells.
        click(row(grid, "收起"));
        assertNull(row(grid, "农家"));
        assertNotNull(row(grid, "更多"));
    }

    @Test
    public void classTabShowsUnreadCountAndOpensMessagesSearchAndCall() {
        MainActivity main = classTab();
        // The unread count, read from the view inside rl, is 2.
        waitUntil(() -> "2".equals(text(main.findViewById(R.id.rl), R.id.view)));
        click(main, R.id.image_message);
        started(MessageCenter.class);
        click(main, R.id.lin_find);
        started(HomeFindActivity.class);
        // the phone control leads to MainActivity's call once the number is in
        grantCallPermissions();
        // The call needs the store number, which arrives with the first load; the wait ends once
        // the loading dialog is gone.
        waitUntil(() -> !loading());
        click(main, R.id.image_callphone);
        // With the permissions granted the call starts at once, with no prompt.
        assertEquals(Intent.ACTION_CALL, nextIntent().getAction());
    }

    // ---------- join us ----------

    /** Join us from the home image, with the area (江苏省, cascading to its first city and district) picked. */
    private JoinUsActiviy joinUs() {
        // Opens the join-us screen from tv_joinus on the home tab and picks an area, which later
        // submits need.
        login();
        MainActivity main = openMain(0);
        click(main, R.id.tv_joinus);
        JoinUsActiviy join = next(JoinUsActiviy.class);
        View content = join.findViewById(android.R.id.content);
        click(join, R.id.btn_sumitdata);
        // Submitting before an area is picked is refused, and the province check comes first.
        assertEquals("请选择您的省份", lastToast());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the areas are in
        click(join, R.id.lin_choicepath);
        ListView province = ((ChoicePathDialog) ShadowDialog.getLatestDialog()).mScrollPickerView1;
        // Picking the province at position 1 fills in its first city and district as well.
        province.performItemClick(null, 1, 1);
        assertEquals("江苏省 南京市 玄武区", text(content, R.id.tv_path));
        return join;
    }

    @Test
    public void joinUsSubmits() {
        JoinUsActiviy join = joinUs();
        View content = join.findViewById(android.R.id.content);
        click(join, R.id.lin_edu);
        // clickInDialog picks an option in the dialog that opens; lin_edu holds the investment
        // amount.
        clickInDialog("10万至30万");
        click(join, R.id.lin_exp);
        clickInDialog("三年至五年");
        // lin_woman sets the gender.
        click(join, R.id.lin_woman);
        type(content, R.id.edi_phone, "13912345678");
        type(content, R.id.edi_inputname, "张三");
        click(join, R.id.btn_sumitdata);
        // A complete form is sent, and the screen closes once the server accepts it.
        waitUntil(join::isFinishing);
        assertEquals("已提交申请，请耐心等待", lastToast());
    }

    @Test
    public void joinUsRefusesAnEmptyField() {
        JoinUsActiviy join = joinUs();
        View content = join.findViewById(android.R.id.content);
        // Each submit names the first empty field, in order: investment, experience, phone, then
        // name.
        click(join, R.id.btn_sumitdata);
        assertEquals("请选择投资额度", lastToast());
        click(join, R.id.lin_edu);
        clickInDialog("低于10万");
        click(join, R.id.btn_sumitdata);
        assertEquals("请选择您的从业经验", lastToast());
        click(join, R.id.lin_exp);
        clickInDialog("十年以上");
        click(join, R.id.btn_sumitdata);
        assertEquals("请输入您的联系方式", lastToast());
        type(content, R.id.edi_phone, "13912345678");
        click(join, R.id.btn_sumitdata);
        assertEquals("请输入您的昵称", lastToast());
        // A refused form never closes the screen.
        assertTrue(!join.isFinishing());
    }
}
