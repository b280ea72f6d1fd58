/*
 * Tests the user tab of MainActivity and every screen it opens: profile, nickname and phone
 * changes, feedback, messages, favourites, balance and recharge, avatar upload, settings, coupons,
 * credit, referrals, the member centre, help and orders. Each test logs in, then creates its data
 * by calling the API directly through helpers such as recharge, createOrder, pay and quxiaoorder.
 * It then opens the screen through real taps and waits for the asynchronous loads before
 * asserting. Several tests use server.failNext to fail one request and check that the next
 * load-more fetches the same page again, so the list ends one row longer.
 */
package dpeg.com.user.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dpeg.com.user.AppTest;
import dpeg.com.user.R;
import dpeg.com.user.activity.AboutUsActivity;
import dpeg.com.user.activity.AddBalanceActivity;
import dpeg.com.user.activity.AddBalancePayActivity;
import dpeg.com.user.activity.AgreementActivity;
import dpeg.com.user.activity.BalanceActivity;
import dpeg.com.user.activity.FeedBackActivity;
import dpeg.com.user.activity.LoginActivity;
import dpeg.com.user.activity.MainActivity;
import dpeg.com.user.activity.MessageCenter;
import dpeg.com.user.activity.MessageDetailActivity;
import dpeg.com.user.activity.MyOrderActivity;
import dpeg.com.user.activity.NewHelpCenterActivity;
import dpeg.com.user.activity.OuotaActivity;
import dpeg.com.user.activity.RecommendActivity;
import dpeg.com.user.activity.RedPacketActivity;
import dpeg.com.user.activity.SetingActivity;
import dpeg.com.user.activity.StoreDetailActivity;
import dpeg.com.user.activity.UpdateNicknameActivity;
import dpeg.com.user.activity.UpdatePhoneActivity;
import dpeg.com.user.activity.UserDetailActivity;
import dpeg.com.user.activity.VipCenterActivity;
import dpeg.com.user.adpater.RedPacketListAdpater;
import dpeg.com.user.bean.CreateOrderBean;
import dpeg.com.user.bean.RechargeBean;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.event.ColooectinEvent;
import dpeg.com.user.event.WeChartPayEvent;
import dpeg.com.user.fragment.DetailListFragment;
import dpeg.com.user.fragment.UserFragment;
import dpeg.com.user.help.RecycleViewHolder;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The user tab and the screens it opens, against the stand-in server. */
public class UserTest extends AppTest {

    /** Starts MainActivity, switches to the given page and returns that page's fragment view. */
    private View tab(int page, Class<? extends Fragment> cls) {
        // openMain starts MainActivity on the given page, and the fragment of the given class is
        // looked up inside it, so callers search only that page's widgets.
        return fragment(openMain(page), cls).getView();
    }

    private static int rows(View view, int id) {
        // Counts the adapter's items rather than the laid-out children, so rows scrolled off
        // screen are counted too.
        return ((RecyclerView) view.findViewById(id)).getAdapter().getItemCount();
    }

    private static int rows(Activity activity, int id) {
        return rows(activity.getWindow().getDecorView(), id);
    }

    private static TextView tabText(Activity activity, int index) {
        // Each child of layout_1 is one tab header, and its title TextView is read to check which
        // tab is drawn as selected.
        return ((ViewGroup) activity.findViewById(R.id.layout_1)).getChildAt(index).findViewById(R.id.tv_title_text);
    }

    private static String webText(Activity activity, int id) {
        // Reads the HTML last passed to loadDataWithBaseURL; before any load this returns an empty
        // string, so the contains checks inside waitUntil never see null.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    private static void waitToast(String text) {
        // The toast appears only once a request is answered, so the check is repeated until it
        // matches.
        waitUntil(() -> text.equals(lastToast()));
    }

    private static void assertLoggedOut() {
        // A logout must clear all three login keys and open LoginActivity.
        assertEquals("", SPUtils.getInstance().getString(Contans.LOGINDATA));
        assertEquals("", SPUtils.getInstance().getString(Contans.PATH));
        assertEquals("", SPUtils.getInstance().getString(Contans.PHONE));
        started(LoginActivity.class);
    }

    @Test
    public void userTabShowsServerProfileAndBalance() {
        String phone = login();
        // After this recharge of 300 the tab is expected to show a balance of 330.0 and 330
        // experience.
        recharge("300");
        View tab = tab(4, UserFragment.class);
        // The fields are filled by separate requests that can finish in any order, so the wait
        // covers all of them, including the three recharge options, before any value is asserted.
        waitUntil(() -> text(tab, R.id.tv_balance).equals("330.0") && !text(tab, R.id.tv_userrank).isEmpty()
                && tab.findViewById(R.id.view).getVisibility() == View.VISIBLE && !text(tab, R.id.tv_nickname).isEmpty()
                && !text(tab, R.id.tv_content).isEmpty() && rows(tab, R.id.recyclerview_congzhi) == 3);
        // A new account's nickname is 用户 followed by the phone from index 7 on; for an 11-digit
        // phone that is its last four digits.
        assertEquals("用户" + phone.substring(7), text(tab, R.id.tv_nickname));
        assertEquals("3", text(tab, R.id.tv_coupon));
        assertEquals("5000.0", text(tab, R.id.tv_amont));
        assertEquals("330", text(tab, R.id.tv_exp));
        assertEquals("会员等级 普通会员", text(tab, R.id.tv_userrank));
        assertEquals("王经理 13700000001", text(tab, R.id.tv_content));
        // The view named view shows the unread message count.
        assertEquals("2", text(tab, R.id.view));
        assertTrue(texts(tab.findViewById(R.id.recyclerview_congzhi)).containsAll(List.of("300.0", "500.0", "1000.0")));
        // the call permission granted in the prompt places the call; storage is never asked for
        Activity main = (Activity) tab.getContext();
        click(tab.findViewById(R.id.tv_content));
        // The request is read before the grant so its request code and permission names can be
        // passed back below.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The prompt's intent is taken off the queue so the next intent read is the dial.
        nextIntent(); // the permission prompt
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every permission in the
        // request is reported as granted through the activity's callback.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        // This dial follows the permission callback, so it is awaited; the later taps dial without
        // a prompt and are read with nextIntent.
        assertEquals("tel:13700000001", awaitIntent().getDataString());
        click(tab.findViewById(R.id.tv_content));
        // Because CALL_PHONE is now granted on the application, a second tap dials straight away.
        assertEquals("tel:13700000001", nextIntent().getDataString());
        grantCallPermissions();
        click(tab.findViewById(R.id.tv_content));
        assertEquals("tel:13700000001", nextIntent().getDataString());
    }

    @Test
    public void nicknameIsChangedAndAnEmptyOneRefused() {
        login();
        View tab = tab(4, UserFragment.class);
        click(tab.findViewById(R.id.lin_user));
        UserDetailActivity detail = next(UserDetailActivity.class);
        click(detail, R.id.lin_updatenickname);
        UpdateNicknameActivity edit = next(UpdateNicknameActivity.class);
        // The edit field is filled with the current nickname once it has loaded.
        waitUntil(() -> text(edit, R.id.edi_inputnickname).startsWith("用户"));
        // Clearing the field and saving gives the empty-nickname toast without any request.
        click(edit, R.id.image_delete);
        click(edit, R.id.tv_rightdata);
        assertEquals("请输入昵称", lastToast());
        // The spaces around the name are stripped, since the detail screen later shows it without
        // them.
        type(edit, R.id.edi_inputnickname, " 冻品买手 ");
        click(edit, R.id.tv_rightdata);
        waitToast("修改成功");
        assertTrue(edit.isFinishing());
        // The detail screen is opened again so its nickname is loaded fresh from the server.
        click(tab.findViewById(R.id.lin_user));
        UserDetailActivity again = next(UserDetailActivity.class);
        waitUntil(() -> text(again, R.id.tv_nickname).equals("冻品买手"));
    }

    @Test
    public void phoneIsChangedWithCodeAndBadPhoneRefused() {
        login();
        View tab = tab(4, UserFragment.class);
        click(tab.findViewById(R.id.lin_user));
        click(next(UserDetailActivity.class), R.id.lin_updatephone);
        UpdatePhoneActivity edit = next(UpdatePhoneActivity.class);
        // A 10-digit number is refused both when asking for a code and when submitting; the toast
        // is checked without waiting, so both checks happen before any request.
        type(edit, R.id.edi_phone, "1234567890");
        click(edit, R.id.tv_getcode);
        assertEquals("请输入正确的手机号", lastToast());
        click(edit, R.id.btn_submitdata);
        assertEquals("请输入正确的手机号", lastToast());
        String phone = newPhone();
        type(edit, R.id.edi_phone, phone);
        click(edit, R.id.tv_getcode);
        // The code request counts as answered once the server holds a code for the phone.
        waitUntil(() -> server.lastCode(phone) != null);
        click(edit, R.id.btn_submitdata);
        // A submit with an empty code is refused at once, without a request.
        assertEquals("请输入验证码", lastToast());
        // The wrong code is chosen to differ from the one sent, so the refusal cannot pass by
        // chance.
        type(edit, R.id.edi_code, "000000".equals(server.lastCode(phone)) ? "111111" : "000000");
        click(edit, R.id.btn_submitdata);
        waitToast("验证码错误");
        type(edit, R.id.edi_code, server.lastCode(phone));
        click(edit, R.id.btn_submitdata);
        waitToast("修改成功");
        assertTrue(edit.isFinishing());
        click(tab.findViewById(R.id.lin_user));
        UserDetailActivity again = next(UserDetailActivity.class);
        waitUntil(() -> text(again, R.id.tv_phone).equals(phone));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        login();
        click(tab(4, UserFragment.class).findViewById(R.id.lin_feedbak));
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // Content made only of spaces counts as empty and is refused.
        type(feedback, R.id.edi_content, "  ");
        click(feedback, R.id.btn_submitdata);
        assertEquals("请输入反馈内容", lastToast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.edi_content, "希望增加晚间配送");
        click(feedback, R.id.btn_submitdata);
        waitToast("提交成功");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void messagesAreListedAndReadingOneLowersTheUnreadCount() {
        login();
        View tab = tab(4, UserFragment.class);
        // The account starts with two unread messages.
        waitUntil(() -> text(tab, R.id.view).equals("2"));
        click(tab.findViewById(R.id.image_message));
        MessageCenter center = next(MessageCenter.class);
        RecyclerView list = center.findViewById(R.id.recyclerview_message);
        waitUntil(() -> rows(center, R.id.recyclerview_message) == 2);
        assertTrue(texts(list).containsAll(List.of("春节配送安排", "欢迎光临本商城")));
        // The view inside a row marks that message as unread.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.view).getVisibility());
        click(list.getChildAt(0));
        MessageDetailActivity detail = next(MessageDetailActivity.class);
        // Opening a message loads its text into the WebView and marks it read, so a fresh user tab
        // then shows one unread.
        waitUntil(() -> webText(detail, R.id.mwbview).contains("除夕至初三暂停配送"));
        View later = tab(4, UserFragment.class);
        waitUntil(() -> text(later, R.id.view).equals("1"));
        // tv_rightdata marks every message as read: the second row's marker is hidden, and the
        // user tab hides its count instead of showing 0.
        click(center, R.id.tv_rightdata);
        waitUntil(() -> texts(list).size() > 0 && list.getChildAt(1).findViewById(R.id.view).getVisibility() == View.GONE);
        View last = tab(4, UserFragment.class);
        waitUntil(() -> last.findViewById(R.id.view).getVisibility() == View.GONE);
    }

    @Test
    public void aFailedLoadMoreOfMessagesIsLoadedByTheNextOne() {
        login();
        HashMap<String, Object> map = new HashMap<>();
        // The first page holds 20 rows and load-more is expected to bring a 21st, so the orders
        // cancelled here make the message list longer than one page.
        for (int i = 0; i < 19; i++) {
            map.put("id", createOrder("101", null).getOrderId());
            api().quxiaoorder(map).blockingFirst();
        }
        MessageCenter center = start(MessageCenter.class);
        waitUntil(() -> rows(center, R.id.recyclerview_message) == 20);
        // Only the next notice-list request fails, so the first load-more shows the busy toast and
        // the second must fetch the same page again.
        server.failNext("/api/notice/frozen_user/list");
        ((SmartRefreshLayout) center.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitToast("服务器繁忙，请稍后重试");
        ((SmartRefreshLayout) center.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> rows(center, R.id.recyclerview_message) == 21);
    }

    @Test
    public void detailListTabShowsFavouritesOftenBoughtAndBrowsedAndAFavouriteRemovedElsewhereLeaves() {
        login();
        // Seeds the three lists: goods 1 marked as a favourite, an order paid so its goods count
        // as often bought, and goods 4's detail viewed so it counts as browsed.
        api().collectgoods(true, "1").blockingFirst();
        pay(createOrder("101", null).getOrderNo(), 4);
        api().getGoodsdetail("4").blockingFirst();
        Fragment tab = fragment(openMain(3), DetailListFragment.class);
        // The three lists are child fragments of the tab, fetched by page index.
        View favourites = page(tab.getChildFragmentManager(), 0);
        View often = page(tab.getChildFragmentManager(), 1);
        View browsed = page(tab.getChildFragmentManager(), 2);
        waitUntil(() -> rows(favourites, R.id.recyclerview_list) == 1 && rows(often, R.id.recyclerview_list) == 1
                && rows(browsed, R.id.recyclerview_list) == 1);
        assertTrue(texts(favourites).containsAll(List.of("冷冻五花肉", "5kg/箱", "99.0")));
        assertTrue(texts(often).contains("冷冻五花肉"));
        assertTrue(texts(browsed).contains("鸡翅中"));
        click(((RecyclerView) favourites.findViewById(R.id.recyclerview_list)).getChildAt(0));
        // Tapping a favourite opens the goods detail with the goods id passed as intent_data.
        assertEquals("1", nextIntent().getStringExtra("intent_data"));
        api().collectgoods(false, "1").blockingFirst();
        // The favourites page reloads on ColooectinEvent, which is posted after the removal
        // through the API.
        EventBus.getDefault().post(new ColooectinEvent());
        waitUntil(() -> rows(favourites, R.id.recyclerview_list) == 0);
        assertEquals("你当前还没有收藏商品,", text(favourites, R.id.tv_nulldata));
    }

    @Test
    public void balanceRecordsListByType() {
        login();
        recharge("300");
        // One order paid from the balance and then cancelled gives one record on each page:
        // consumption, recharge and refund.
        CreateOrderBean order = createOrder("101", null);
        pay(order.getOrderNo(), 3);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", order.getOrderId());
        api().quxiaoorder(map).blockingFirst();
        click(tab(4, UserFragment.class).findViewById(R.id.lin_balance));
        BalanceActivity balance = next(BalanceActivity.class);
        // The recharge record shows +330.00 for the 300 paid in, and the 99 spent comes back as a
        // refund, so the balance is 330.0.
        waitUntil(() -> text(balance, R.id.tv_price).equals("¥330.0"));
        View consume = page(balance.getSupportFragmentManager(), 0);
        View recharged = page(balance.getSupportFragmentManager(), 1);
        waitUntil(() -> rows(consume, R.id.recyclerview) == 1 && rows(recharged, R.id.recyclerview) == 1);
        assertTrue(texts(consume).containsAll(List.of("余额支付", "购买商品", "-99.00")));
        assertTrue(texts(recharged).containsAll(List.of("支付宝充值", "账户充值", "+330.00")));
        // The first tab title has the selected color until another tab is tapped, after which it
        // turns grey.
        assertEquals(0xFF4294F8, tabText(balance, 0).getCurrentTextColor());
        click(((ViewGroup) balance.findViewById(R.id.layout_1)).getChildAt(2));
        assertEquals(0xFF777777, tabText(balance, 0).getCurrentTextColor());
        // The refund page is fetched only after its tab has been tapped.
        View refund = page(balance.getSupportFragmentManager(), 2);
        waitUntil(() -> rows(refund, R.id.recyclerview) == 1);
        assertTrue(texts(refund).containsAll(List.of("订单取消退款", "商品退货", "+99.00")));
    }

    @Test
    public void balanceLoadMoreAfterAFailedOneBringsTheNextPage() {
        login();
        // 21 recharges make one record more than a page of 20.
        for (int i = 0; i < 21; i++) recharge("300");
        click(tab(4, UserFragment.class).findViewById(R.id.lin_balance));
        // the pages' loads in turn, waited out below, so the failure meets the load-more alone
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
        BalanceActivity balance = next(BalanceActivity.class);
        View recharged = page(balance.getSupportFragmentManager(), 1);
        AtomicBoolean answered = new AtomicBoolean();
        // The single scheduler runs its tasks in order, so this task runs only after the loads
        // queued before it; once answered is set, those loads have finished.
        Schedulers.single().scheduleDirect(() -> answered.set(true));
        waitUntil(() -> answered.get() && rows(recharged, R.id.recyclerview) == 20);
        // Resetting the io handler lets the load-more below run on the usual scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null);
        SmartRefreshLayout more = recharged.findViewById(R.id.refreshLayout);
        // The recharge page loads its records from /api/record/consume, so the next request there
        // is made to fail.
        server.failNext("/api/record/consume");
        more.autoLoadMore();
        waitToast("服务器繁忙，请稍后重试");
        more.autoLoadMore();
        waitUntil(() -> rows(recharged, R.id.recyclerview) == 21);
    }

    @Test
    public void rechargeByAlipayAnsweredUnpaidCreditsNothing() {
        login();
        View tab = tab(4, UserFragment.class);
        waitUntil(() -> rows(tab, R.id.recyclerview_congzhi) == 3);
        // The tab is laid out so the option rows exist as children of the list and getChildAt can
        // reach them.
        laidOut(tab);
        // Row 1 is the 500.0 option, which the pay screen shows with a gift of 60.0.
        click(((RecyclerView) tab.findViewById(R.id.recyclerview_congzhi)).getChildAt(1));
        click(tab.findViewById(R.id.tv_vip));
        AddBalancePayActivity pay = next(AddBalancePayActivity.class);
        assertEquals("500.0", text(pay, R.id.tv_pr));
        assertEquals("赠送60.0元", text(pay, R.id.tv_zs));
        // Alipay answers as unpaid, so the test expects the cancel toast, a balance still at 0, no
        // record of that kind and the pay screen left open.
        click(pay, R.id.btn_submitdata);
        waitToast("取消支付");
        assertEquals(0.0, api().getUserPersonl().blockingFirst().getData().getBalance(), 0);
        assertTrue(api().getconsumelist(1, 20, "3").blockingFirst().getData().isEmpty());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void payEntryWithoutRechargeOptionsOpensNothing() {
        login();
        // When the recharge options fail to load, no option is selected and no amount is typed, so
        // the pay entry shows only a toast.
        server.failNext("/api/recharge/list");
        View tab = tab(4, UserFragment.class);
        waitToast("服务器繁忙，请稍后重试");
        click(tab.findViewById(R.id.tv_vip));
        assertEquals("请选择或输入充值金额", lastToast());
    }

    @Test
    public void typedRechargePaidByWeChatIsCredited() {
        login();
        click(tab(4, UserFragment.class).findViewById(R.id.tv_more));
        AddBalanceActivity add = next(AddBalanceActivity.class);
        // The options load asynchronously into the grid, so the test waits for the 1000.0 cell
        // before tapping it.
        waitUntil(() -> texts(add.findViewById(R.id.gridview_money)).contains("充1000.0送"));
        // Grid cell 2 is the 1000.0 option.
        click(((ViewGroup) add.findViewById(R.id.gridview_money)).getChildAt(2));
        click(add, R.id.btn_submitdata);
        // only the intent: a second pay screen would answer the WeChat event too
        assertEquals(1000.0, ((RechargeBean) started(AddBalancePayActivity.class).getSerializableExtra("intent_data")).getAmount(), 0);
        // A typed amount takes over from the selected option, so the pay screen shows 100.
        type(add, R.id.edi_money, "100");
        click(add, R.id.btn_submitdata);
        AddBalancePayActivity pay = next(AddBalancePayActivity.class);
        assertEquals("100", text(pay, R.id.tv_pr));
        // lin_2 picks the WeChat way of paying, whose result comes back as a WeChartPayEvent.
        click(pay, R.id.lin_2);
        click(pay, R.id.btn_submitdata);
        // The event is posted only after the loading dialog closes, that is once the order request
        // has been answered.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Posted with 0, the WeChat success code, after which both recharge screens close and the
        // balance becomes 100.0.
        EventBus.getDefault().post(new WeChartPayEvent(0));
        waitToast("充值成功");
        assertTrue(pay.isFinishing() && add.isFinishing());
        View later = tab(4, UserFragment.class);
        waitUntil(() -> text(later, R.id.tv_balance).equals("100.0"));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndSaved() throws Exception {
        login();
        click(tab(4, UserFragment.class).findViewById(R.id.lin_user));
        UserDetailActivity detail = next(UserDetailActivity.class);
        // Storage and camera are granted first, so the tap opens the picker rather than a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(detail, R.id.lin_choiceheand);
        ShadowActivity.IntentForResult picker = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picked image is a temp copy of a PNG on disk, so its bytes can be compared with what
        // the avatar URL serves afterwards.
        File file = File.createTempFile("head", ".png");
        file.deleteOnExit();
        byte[] png = Files.readAllBytes(new File("stubs/server/placeholder.png").toPath());
        Files.write(file.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // putIntentResult packs the media list the way the picker returns it, and the detail
        // screen then handles it as a real pick and uploads the file.
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        String[] avatar = new String[1];
        // The URL is assigned inside the condition so the last value read can be used after the
        // wait.
        waitUntil(() -> !TextUtils.isEmpty(avatar[0] = api().getUserInfo().blockingFirst().getData().getAvatar()));
        try (InputStream in = new URL(avatar[0]).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
    }

    @Test
    public void settingsShowAndClearTheCacheAndOpenBothAgreements() throws Exception {
        login();
        View tab = tab(4, UserFragment.class);
        // A 3 MB file in the cache's pictures folder is shown as 3.0MB, since 3 × 1024 × 1024
        // bytes is exactly 3 MB; clearing must delete it and show 0K.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/old.jpg");
        cache.getParentFile().mkdirs();
        Files.write(cache.toPath(), new byte[3 * 1024 * 1024]);
        click(tab.findViewById(R.id.image_seting));
        SetingActivity seting = next(SetingActivity.class);
        assertEquals("1.0", text(seting, R.id.tv_versionnaem));
        assertEquals("3.0MB", text(seting, R.id.tv_cathsize));
        click(seting, R.id.lin_clearcath);
        // Clearing the cache asks for confirmation in a dialog first.
        clickInDialog("确定");
        assertFalse(cache.exists());
        assertEquals("0K", text(seting, R.id.tv_cathsize));
        // Both agreements open AgreementActivity, each with its own title and text.
        click(seting, R.id.lin_xie1);
        AgreementActivity user = next(AgreementActivity.class);
        assertEquals("用户协议", text(user, R.id.tv_titlename));
        waitUntil(() -> webText(user, R.id.mwbview).contains("注册即表示您同意本协议"));
        click(seting, R.id.lin_xie2);
        AgreementActivity privacy = next(AgreementActivity.class);
        assertEquals("隐私协议", text(privacy, R.id.tv_titlename));
        waitUntil(() -> webText(privacy, R.id.mwbview).contains("我们只为提供服务收集您的手机号"));
    }

    @Test
    public void logoutFromSettingsAndFromProfileClearsTheLoginAndOpensLogin() {
        login();
        MainActivity main = openMain(4);
        click(fragment(main, UserFragment.class).getView().findViewById(R.id.image_seting));
        SetingActivity seting = next(SetingActivity.class);
        click(seting, R.id.loginout);
        waitUntil(seting::isFinishing);
        assertLoggedOut();
        // A logout from settings also finishes MainActivity.
        assertTrue(main.isFinishing());
        // The test logs in again to repeat the logout from the profile screen.
        login();
        click(tab(4, UserFragment.class).findViewById(R.id.lin_user));
        UserDetailActivity detail = next(UserDetailActivity.class);
        click(detail, R.id.loginout);
        waitUntil(detail::isFinishing);
        assertLoggedOut();
    }

    @Test
    public void couponsListByTabAndAUsedOneMoves() {
        login();
        // An order made with the first workable coupon moves that coupon to the used page and
        // leaves two usable ones.
        createOrder("101", api().getworkablelist(1, 20).blockingFirst().getData().get(0).getId());
        click(tab(4, UserFragment.class).findViewById(R.id.lin_mrecommend));
        RedPacketActivity coupons = next(RedPacketActivity.class);
        View usable = page(coupons.getSupportFragmentManager(), 0);
        View used = page(coupons.getSupportFragmentManager(), 1);
        waitUntil(() -> rows(usable, R.id.recyclerview_list) == 2 && rows(used, R.id.recyclerview_list) == 1);
        assertTrue(texts(usable).containsAll(List.of("全场9.5折", "9.5折", "折扣券", "冻品20元抵用券", "20.0", "抵用券")));
        assertTrue(texts(used).containsAll(List.of("新人立减10元", "已经", "使用")));
        // a coupon without a validity period bound into a row that showed one shows none
        RecyclerView list = usable.findViewById(R.id.recyclerview_list);
        // Position 0 shows a validity period; position 1's data, with its begin time removed, is
        // then bound into that same holder.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertTrue(text(row.itemView, R.id.tv_content).contains("有效期"));
        RedPacketListAdpater adapter = (RedPacketListAdpater) list.getAdapter();
        adapter.getDatas().get(1).setBeginTime(null);
        adapter.onBindViewHolder((RecycleViewHolder) row, 1);
        assertEquals("", text(row.itemView, R.id.tv_content));
    }

    @Test
    public void creditPaymentShowsInTheCreditScreen() {
        login();
        // The order is paid on credit: a limit of 5000.0 less the 99 spent leaves 4901.0.
        pay(createOrder("101", null).getOrderNo(), 4);
        View tab = tab(4, UserFragment.class);
        waitUntil(() -> text(tab, R.id.tv_amont).equals("4901.0"));
        click(tab.findViewById(R.id.lin_quta));
        OuotaActivity credit = next(OuotaActivity.class);
        // tv_price1 shows the limit, tv_price2 the amount used and tv_price3 what remains.
        waitUntil(() -> text(credit, R.id.tv_price2).equals("99.0") && rows(credit, R.id.recyclerview_list) == 1);
        assertEquals("5000.0", text(credit, R.id.tv_price1));
        assertEquals("4901.0", text(credit, R.id.tv_price3));
        assertTrue(texts(credit.findViewById(R.id.recyclerview_list)).contains("-99.00"));
    }

    @Test
    public void aFailedLoadMoreOfCreditRecordsIsLoadedByTheNextOne() {
        login();
        // 21 credit payments make one record more than a page of 20.
        for (int i = 0; i < 21; i++) pay(createOrder("101", null).getOrderNo(), 4);
        OuotaActivity credit = start(OuotaActivity.class);
        waitUntil(() -> rows(credit, R.id.recyclerview_list) == 20);
        // Only the next credit-record request fails, so the second load-more must bring the row
        // the first one missed.
        server.failNext("/api/record/credit");
        ((SmartRefreshLayout) credit.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitToast("服务器繁忙，请稍后重试");
        ((SmartRefreshLayout) credit.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> rows(credit, R.id.recyclerview_list) == 21);
    }

    @Test
    public void referralsListTheReferredUserAndTheCode() {
        // This fixed phone is expected to have a referral on record, and the referred user's phone
        // is shown masked.
        login("13800138000");
        click(tab(4, UserFragment.class).findViewById(R.id.lin_share_user));
        RecommendActivity referrals = next(RecommendActivity.class);
        waitUntil(() -> text(referrals, R.id.tv_tuijianma).startsWith("我的推荐码：QP") && rows(referrals, R.id.recyclerview_list) > 0);
        assertTrue(texts(referrals.findViewById(R.id.recyclerview_list)).contains("139****9000"));
        assertTrue(text(referrals, R.id.tv_usersize).endsWith("人"));
    }

    @Test
    public void memberCentreShowsGradeAndGrowthAndGoesShopping() {
        login();
        recharge("300");
        MainActivity main = openMain(4);
        click(fragment(main, UserFragment.class).getView().findViewById(R.id.lin_vipcenter));
        VipCenterActivity vip = next(VipCenterActivity.class);
        // 330 points in a range from 0 to 500 put the seek bar at 66, since 330 × 100 / 500 = 66.
        waitUntil(() -> text(vip, R.id.tv_userexp).equals("当前积分330") && rows(vip, R.id.recyclerview_list) == 4);
        assertEquals("0", text(vip, R.id.tv_minexp));
        assertEquals("500", text(vip, R.id.tv_maxmin));
        assertEquals(66, ((SeekBar) vip.findViewById(R.id.seekbar)).getProgress());
        assertTrue(texts(vip.findViewById(R.id.recyclerview_list)).containsAll(List.of("普通会员", "白银会员", "黄金会员", "钻石会员")));
        assertEquals("会员等级:普通会员", text(vip, R.id.tv_viprank));
        click(vip, R.id.tv_gotomorebanlance);
        next(AddBalanceActivity.class);
        // Going shopping closes the member centre and returns MainActivity's pager to page 0.
        click(vip, R.id.lin_csigou);
        assertTrue(vip.isFinishing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());
    }

    @Test
    public void memberCentreTitleKeepsTheHighestReachedLevelWhenALowerRowBindsAgain() {
        login();
        // A recharge of 500 reaches the second level; rebinding row 0, the lowest level, must not
        // set the title back to it.
        recharge("500");
        VipCenterActivity vip = start(VipCenterActivity.class);
        waitUntil(() -> text(vip, R.id.tv_viprank).equals("会员等级:白银会员") && rows(vip, R.id.recyclerview_list) == 4);
        RecyclerView list = vip.findViewById(R.id.recyclerview_list);
        list.getAdapter().notifyItemChanged(0);
        laidOut(list);
        assertEquals("会员等级:白银会员", text(vip, R.id.tv_viprank));
    }

    @Test
    public void helpAndAboutShowTheServerTexts() {
        login();
        View tab = tab(4, UserFragment.class);
        click(tab.findViewById(R.id.lin_helpcenter));
        NewHelpCenterActivity help = next(NewHelpCenterActivity.class);
        // Help text is loaded into the WebView asynchronously.
        waitUntil(() -> webText(help, R.id.webview).contains("帮助中心"));
        click(tab.findViewById(R.id.lin_aboutus));
        AboutUsActivity about = next(AboutUsActivity.class);
        // The cooperation phone and the version come from the about-us data and the app build.
        waitUntil(() -> text(about, R.id.tv_cooperate).equals("合作电话：400-800-1234"));
        assertEquals("版本 1.0", text(about, R.id.tv_versionnaem));
    }

    @Test
    public void orderEntriesAndStoreOpenTheirScreens() {
        login();
        View tab = tab(4, UserFragment.class);
        // Each order entry opens MyOrderActivity with the matching intent_type, read back from the
        // started intent; the fifth entry passes 0.
        int[] rows = {R.id.lin_1, R.id.lin_2, R.id.lin_3, R.id.lin_4, R.id.lin_5};
        int[] types = {2, 4, 5, 6, 0};
        for (int i = 0; i < rows.length; i++) {
            click(tab.findViewById(rows[i]));
            assertEquals(types[i], started(MyOrderActivity.class).getIntExtra("intent_type", -1));
        }
        // The store entry opens the store detail, whose HTML is expected to name the logged-in
        // user's store.
        click(tab.findViewById(R.id.lin_businessdetail));
        StoreDetailActivity store = next(StoreDetailActivity.class);
        waitUntil(() -> webText(store, R.id.webview).contains("西湖冻品旗舰店"));
    }
}
