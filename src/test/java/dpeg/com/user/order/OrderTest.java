/*
 * Tests of paying for orders, the my-orders tabs, order detail, after-sale and presale orders
 * against the test server. Orders are made through createOrder or the api and paid through pay(),
 * then driven on screen. Results are checked both in the views and through api() calls such as
 * status() and balance(). The tests expect a balance of 330 after recharge("300"), and 76 + 8 = 84
 * to pay for one 猪肋排. Helpers open MyOrderActivity on a tab and wait until its list shows a given
 * number of rows.
 */
package dpeg.com.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dpeg.com.user.AppTest;
import dpeg.com.user.R;
import dpeg.com.user.activity.AfterSaleActivity;
import dpeg.com.user.activity.AuarantineImageActivity;
import dpeg.com.user.activity.CreatYSOrderActivity;
import dpeg.com.user.activity.MyOrderActivity;
import dpeg.com.user.activity.OrderDetailActivity;
import dpeg.com.user.activity.PayForMangerActivity;
import dpeg.com.user.activity.PayForSecessActivity;
import dpeg.com.user.activity.PayForYforderActivity;
import dpeg.com.user.bean.CreateOrderBean;
import dpeg.com.user.bean.OredrDetailBean;
import dpeg.com.user.bean.PathZTBean;
import dpeg.com.user.bean.YFGoodsPriceBean;
import dpeg.com.user.event.WeChartPayEvent;
import dpeg.com.user.event.YFOrderPriceEvent;

import java.io.File;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Paying an order, my orders, order detail, after-sale and presale orders (猪肋排 201: 76 + 8 freight). */
public class OrderTest extends AppTest {
    /**
     * Builds the {"id": orderId} body that quxiaoorder and qurenshouhuo take.
     */
    private static HashMap<String, Object> id(CreateOrderBean order) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", order.getOrderId());
        return map;
    }

    /** An order paid by credit and shipped by the store: 待收货. */
    private static CreateOrderBean shippedOrder() {
        CreateOrderBean order = createOrder("201", null);
        // Pay type 4 is credit, the same type that 授信支付 shows later.
        pay(order.getOrderNo(), 4);
        // server.ship moves the paid order on to 待收货.
        server.ship(order.getOrderNo());
        return order;
    }

    /** 40/50 白虾 x1 (158, deposit 30), as CreatYSOrderActivity sends it. */
    private static List<HashMap<String, Object>> presaleGoods() {
        HashMap<String, Object> goods = new HashMap<>();
        // normsId 501 is the 40/50 spec of 白虾, one unit.
        goods.put("normsId", "501");
        goods.put("number", 1);
        List<HashMap<String, Object>> list = new ArrayList<>();
        list.add(goods);
        return list;
    }

    private static double balance() {
        return ok(api().getUserPersonl()).getBalance();
    }

    private static int status(CreateOrderBean order) {
        // The tests expect 0 while the order is unpaid, 1 once it is paid, and 9 once it has
        // expired.
        return ok(api().getOrderDetail(order.getOrderId())).getStatus();
    }

    /** My orders on a tab, as the user tab opens it (0 全部, 1 预售单, 2 待付款, 3 待发货, 4 待收货, 5 已完成, 6 售后). */
    private MyOrderActivity myOrders(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        intent.putExtra("intent_type", index);
        // intent_type selects the tab that opens first, by the indexes in the comment above.
        return start(MyOrderActivity.class, intent);
    }

    /** The order rows of a tab of my orders, laid out. */
    private static RecyclerView tab(MyOrderActivity activity, int index) {
        // The list is laid out first, because getChildCount only counts laid-out rows.
        return laidOut(page(activity.getSupportFragmentManager(), index).findViewById(R.id.recyclerview_orderlist));
    }

    /** Waits until the tab shows the given number of orders; returns its first row. */
    private static View row(MyOrderActivity activity, int index, int count) {
        // Counts laid-out children, not adapter items. A count of 0 leaves getChildAt(0) null.
        waitUntil(() -> tab(activity, index).getChildCount() == count);
        return tab(activity, index).getChildAt(0);
    }

    /** Shows another tab, as a tap on its title does. */
    private static void showTab(MyOrderActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(index);
        idle();
    }

    /** The pay screen opened by "立即支付" of the only order on the 待付款 tab. */
    private PayForMangerActivity payScreen() {
        // tv_text2 on an unpaid row is the pay button.
        click(row(myOrders(2), 2, 1).findViewById(R.id.tv_text2));
        return next(PayForMangerActivity.class);
    }

    /** Waits until the pay screen has counted its pay window. */
    private static PayForMangerActivity counted(PayForMangerActivity pay, String time) {
        // The pay screen writes its countdown into tv_time, so the wait confirms that the pay
        // window has been worked out.
        waitUntil(() -> text(pay, R.id.tv_time).contains(time));
        return pay;
    }

    @Test
    public void balancePaysOrderAndShowsItPaid() {
        login();
        recharge("300");
        createOrder("201", null);
        PayForMangerActivity pay = counted(payScreen(), "支付剩余时间");
        // 76 for the goods plus 8 freight: 84.0.
        assertEquals("84.0元 确认支付", text(pay, R.id.button_payfor));
        click(pay, R.id.button_payfor);
        PayForSecessActivity done = awaitNext(PayForSecessActivity.class);
        assertEquals("余额支付", text(done, R.id.tv_paytype));
        assertEquals("¥84.0", text(done, R.id.tv_paymoney));
        assertEquals("张三 13912345678", text(done, R.id.tv_nameandrpath));
        // 330 − 84 = 246 is left.
        assertEquals(330 - 84, balance(), 0.001);
        click(done, R.id.btn_gotoorder);
        MyOrderActivity orders = next(MyOrderActivity.class);
        // A paid order moves to tab 3, 待发货, where its status reads 待接单.
        assertEquals("待接单", text(row(orders, 3, 1), R.id.tv_ordertype));
    }

    @Test
    public void payingBeyondBalanceIsRefused() {
        login();
        CreateOrderBean order = createOrder("201", null);
        // No recharge here, so the balance is too low for 84.
        click(counted(payScreen(), "支付剩余时间"), R.id.button_payfor);
        waitUntil(() -> "余额不足".equals(lastToast()));
        assertEquals(0, status(order));
        assertNull(nextIntent());
    }

    @Test
    public void alipayAnsweredUnpaidLeavesOrderUnpaid() {
        login();
        CreateOrderBean order = createOrder("201", null);
        PayForMangerActivity pay = counted(payScreen(), "支付剩余时间");
        // lin_3 selects the alipay option, which answers unpaid here.
        click(pay, R.id.lin_3);
        click(pay, R.id.button_payfor);
        waitUntil(() -> "取消支付".equals(lastToast()));
        assertEquals(0, status(order));
        assertNull(nextIntent());
    }

    @Test
    public void wechatAnswerPaysOrder() {
        login();
        CreateOrderBean order = createOrder("201", null);
        PayForMangerActivity pay = counted(payScreen(), "支付剩余时间");
        click(pay, R.id.lin_2);
        click(pay, R.id.button_payfor);
        // The loading dialog closes once the WeChat request has gone out, but the order stays
        // unpaid until the answer is posted.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, status(order));
        // WXPayEntryActivity posts the SDK's answer; 0 = paid
        EventBus.getDefault().post(new WeChartPayEvent(0));
        PayForSecessActivity done = awaitNext(PayForSecessActivity.class);
        assertEquals("微信支付", text(done, R.id.tv_paytype));
        assertEquals(1, status(order));
        click(done, R.id.btn_gotobuy);
        // Going back to shopping closes both the success screen and the pay screen.
        assertTrue(done.isFinishing() && pay.isFinishing());
    }

    @Test
    public void orderPastPayWindowIsRefused() {
        login();
        CreateOrderBean order = createOrder("201", null);
        click(row(myOrders(2), 2, 1).findViewById(R.id.tv_text2));
        TimeZone zone = TimeZone.getDefault();
        try {
            // the clock an hour on: the order was made more than 30 minutes ago
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(zone.getOffset(System.currentTimeMillis()) / 1000 + 3600)));
            PayForMangerActivity pay = counted(next(PayForMangerActivity.class), "支付超时");
            click(pay, R.id.button_payfor);
            assertEquals("订单已过期", lastToast());
            // Paying an expired order is refused, and the order becomes status 9.
            assertEquals(9, status(order));
        } finally {
            // The original zone is set back even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void payWindowThatFailsToLoadLeavesNoLoadingDialog() {
        login();
        createOrder("201", null);
        server.failNext("/api/orders/details");
        payScreen();
        waitUntil(() -> "服务器繁忙，请稍后重试".equals(lastToast()));
        // The failed load must still close the loading dialog.
        assertFalse(loading());
    }

    @Test
    public void orderIsCancelledFromListAndFromDetail() {
        login();
        createOrder("201", null);
        createOrder("201", null);
        MyOrderActivity orders = myOrders(2);
        // tv_text1 on an unpaid row cancels that order, and the tab drops it.
        click(row(orders, 2, 2).findViewById(R.id.tv_text1));
        waitUntil(() -> tab(orders, 2).getChildCount() == 1);
        assertEquals("订单已取消", lastToast());

        click(tab(orders, 2).getChildAt(0));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil(() -> "待付款".equals(text(detail, R.id.tv_ordertype)));
        click(detail, R.id.tv_text1);
        // Cancelling from the detail also closes that screen.
        waitUntil(detail::isFinishing);
        assertEquals("订单已取消", lastToast());

        showTab(orders, 0);
        // Both cancelled orders stay on the 全部 tab, marked 已取消.
        waitUntil(() -> "已取消".equals(text(row(orders, 0, 2), R.id.tv_ordertype)));
        assertEquals("已取消", text(tab(orders, 0).getChildAt(1), R.id.tv_ordertype));
    }

    @Test
    public void finishedAndCancelledOrdersAreDeletedFromListAndDetail() {
        login();
        // One order is cancelled and one shipped and confirmed through the api, so the 全部 tab
        // shows one of each.
        ok(api().quxiaoorder(id(createOrder("201", null))));
        ok(api().qurenshouhuo(id(shippedOrder())));
        MyOrderActivity orders = myOrders(0);
        // The completed order is the first row.
        View row = row(orders, 0, 2);
        assertEquals("已完成", text(row, R.id.tv_ordertype));
        assertEquals("删除订单", text(row, R.id.tv_text1));
        // On finished and cancelled orders tv_text1 deletes the order.
        click(row.findViewById(R.id.tv_text1));
        row = row(orders, 0, 1);
        assertEquals("已取消", text(row, R.id.tv_ordertype));

        click(row);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil(() -> "已取消".equals(text(detail, R.id.tv_ordertype)));
        assertEquals("删除订单", text(detail, R.id.tv_text1));
        click(detail, R.id.tv_text1);
        waitUntil(detail::isFinishing);
        assertEquals("订单已删除", lastToast());
        HashMap<String, Object> page = new HashMap<>();
        page.put("page", 1);
        page.put("pageSize", 20);
        // Both deletions reach the server, so the first page of orders is empty.
        assertTrue(ok(api().getOrderList(page)).isEmpty());
    }

    @Test
    public void storeIsCalledFromListAndDetail() {
        login();
        pay(createOrder("201", null).getOrderNo(), 4);
        grantCallPermissions();
        MyOrderActivity orders = myOrders(3);
        View row = row(orders, 3, 1);
        assertEquals("联系商家", text(row, R.id.tv_text2));
        click(row.findViewById(R.id.tv_text2));
        // With the permissions granted, 联系商家 starts the store call directly.
        Intent call = awaitIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88880001", call.getDataString());

        click(row);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil(() -> "待接单".equals(text(detail, R.id.tv_ordertype)));
        // btn_shouh on the detail starts the same store call.
        click(detail, R.id.btn_shouh);
        assertEquals("tel:0571-88880001", awaitIntent().getDataString());
    }

    @Test
    public void storeIsCalledOnceTheCallPermissionIsGrantedInThePrompt() {
        login();
        pay(createOrder("201", null).getOrderNo(), 4);
        MyOrderActivity orders = myOrders(3);
        click(row(orders, 3, 1).findViewById(R.id.tv_text2));
        waitUntil(() -> shadowOf(orders).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest ask = shadowOf(orders).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Takes the permission prompt's own intent off the queue, so awaitIntent sees the call.
        nextIntent(); // the permission prompt
        // An int array of zeros reports every requested permission as PERMISSION_GRANTED (0).
        orders.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        assertEquals("tel:0571-88880001", awaitIntent().getDataString());
        // storage was never granted: the next tap calls at once
        click(row(orders, 3, 1).findViewById(R.id.tv_text2));
        assertEquals("tel:0571-88880001", nextIntent().getDataString());
    }

    @Test
    public void storeIsCalledFromDetailWithTheCallPermissionAlone() {
        login();
        pay(createOrder("201", null).getOrderNo(), 4);
        // Only CALL_PHONE is granted, and the detail still calls without asking for anything else.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row(myOrders(3), 3, 1));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil(() -> "待接单".equals(text(detail, R.id.tv_ordertype)));
        click(detail, R.id.btn_shouh);
        assertEquals("tel:0571-88880001", awaitIntent().getDataString());
    }

    @Test
    public void ordersArePagedByTwenty() {
        login();
        // 21 orders is one more than the 20 on a page.
        for (int i = 0; i < 21; i++) createOrder("201", null);
        View list = page(myOrders(2).getSupportFragmentManager(), 2);
        RecyclerView rows = list.findViewById(R.id.recyclerview_orderlist);
        // The adapter's count is used, since only the laid-out rows would count as children.
        waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        // a failed load-more is asked for again by the next one
        server.failNext("/api/orders/list");
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore());
        waitUntil(() -> "服务器繁忙，请稍后重试".equals(lastToast()));
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> rows.getAdapter().getItemCount() == 21);
    }

    @Test
    public void confirmedReceiptMovesOrderToDoneTab() {
        login();
        shippedOrder();
        MyOrderActivity orders = myOrders(4);
        View row = row(orders, 4, 1);
        assertEquals("待收货", text(row, R.id.tv_ordertype));
        // On a 待收货 row, tv_text2 confirms receipt.
        click(row.findViewById(R.id.tv_text2));
        waitUntil(() -> tab(orders, 4).getChildCount() == 0);
        assertEquals("已确认", lastToast());
        showTab(orders, 5);
        // The confirmed order now shows on tab 5 as 已完成.
        assertEquals("已完成", text(row(orders, 5, 1), R.id.tv_ordertype));
    }

    @Test
    public void afterSaleIsSubmittedWithPicture() throws Exception {
        login();
        shippedOrder();
        // the dictionary as MainActivity stores it
        SPUtils.getInstance().put("maindict", new Gson().toJson(ok(api().getdict())));
        MyOrderActivity orders = myOrders(4);
        // On a 待收货 row, tv_text1 opens the after-sale screen.
        click(row(orders, 4, 1).findViewById(R.id.tv_text1));
        AfterSaleActivity after = next(AfterSaleActivity.class);
        assertEquals("¥84.0", text(after, R.id.tv_price));

        click(after, R.id.tv_submit);
        // Submitting without a reason is refused.
        assertEquals("请选择售后原因", lastToast());

        click(after, R.id.lin_reason);
        // Picks the reason at position 1 of the dictionary list, 商品变质.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("商品变质", text(after, R.id.tv_reason));
        type(after, R.id.edi_inputcontent, "解冻后有异味");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ViewGroup grid = laidOut((ViewGroup) after.findViewById(R.id.gridview_image));
        // The first cell of the image grid is the add button, which opens the gallery for a
        // result.
        click(grid.getChildAt(0).findViewById(R.id.image_add));
        Intent gallery = shadowOf(after).getNextStartedActivityForResult().intent;
        // A small temp file serves as the chosen picture.
        File picture = File.createTempFile("after", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // The gallery's answer carries the picked media under extra_result_media.
        shadowOf(after).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", chosen));
        // The grid grows to two cells: the picture and the add cell.
        waitUntil(() -> laidOut(grid).getChildCount() == 2);

        click(after, R.id.tv_submit);
        waitUntil(after::isFinishing);
        assertEquals("提交成功", lastToast());
        showTab(orders, 6);
        // The order now shows on tab 6 (售后) as 售后申请中.
        assertEquals("售后申请中", text(row(orders, 6, 1), R.id.tv_ordertype));
    }

    @Test
    public void orderDetailShowsGoodsAndOpensQuarantineImages() {
        login();
        // 牛腩块 1kg: 68, no special price
        pay(createOrder("301", null).getOrderNo(), 4);
        MyOrderActivity orders = myOrders(3);
        click(row(orders, 3, 1));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil(() -> "待接单".equals(text(detail, R.id.tv_ordertype)));
        // 68 + 8 freight = 76.0 paid.
        assertEquals("¥76.0", text(detail, R.id.tv_payprice));
        View goods = laidOut((ViewGroup) detail.findViewById(R.id.recyclerview_goods)).getChildAt(0);
        assertEquals("¥68.0", text(goods, R.id.tv_price));
        // A paid order has no cancel area on the detail.
        assertEquals(View.GONE, detail.findViewById(R.id.lin_quxiao).getVisibility());
        click(detail, R.id.lin_jianyi);
        // lin_jianyi opens the quarantine images, one for this order.
        assertEquals(1, started(AuarantineImageActivity.class).getStringArrayListExtra("intent_data").size());
    }

    @Test
    public void presaleDepositOrderIsCreatedAndPaid() {
        login();
        recharge("300");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatYSOrderActivity.class);
        // as GoodsDetailActivity opens it with the create_advance answer
        intent.putExtra("intent_data", ok(api().getYusOrder(presaleGoods())));
        CreatYSOrderActivity create = start(CreatYSOrderActivity.class, intent);
        // One 白虾 at a deposit of 30 gives a total of 30.0.
        assertEquals("¥30.0", text(create, R.id.tv_allprice));
        click(create, R.id.tv_submitdata);
        PayForMangerActivity pay = counted(awaitNext(PayForMangerActivity.class), "支付剩余时间");
        assertEquals("30.0元 确认支付", text(pay, R.id.button_payfor));
        click(pay, R.id.button_payfor);
        PayForSecessActivity done = awaitNext(PayForSecessActivity.class);
        assertEquals("¥30.0", text(done, R.id.tv_paymoney));
        // 330 − 30 = 300 is left.
        assertEquals(330 - 30, balance(), 0.001);
        click(done, R.id.btn_gotoorder);
        MyOrderActivity orders = next(MyOrderActivity.class);
        View row = row(orders, 1, 1);
        // A presale order with its deposit paid shows on tab 1, offering 支付尾款.
        assertEquals("已付定金", text(row, R.id.tv_ordertype));
        assertEquals("支付尾款", text(row, R.id.tv_text2));
    }

    @Test
    public void presaleBalanceIsPaidByDelivery() {
        login();
        addAddress("张三");
        // The presale order is made through the api and its 30 deposit is paid by credit.
        CreateOrderBean order = ok(api().submityufuorder(presaleGoods()));
        pay(order.getOrderNo(), 4);
        MyOrderActivity orders = myOrders(1);
        click(row(orders, 1, 1).findViewById(R.id.tv_text2));
        PayForYforderActivity tail = next(PayForYforderActivity.class);
        // the total in the bar beside the submit button (the goods rows have a tv_price too)
        View bar = (View) tail.findViewById(R.id.tv_submitorder).getParent();
        Fragment delivery = tail.getSupportFragmentManager().getFragments().get(0);
        // The balance to pay is 158 − 30 = 128.
        waitUntil(() -> text(bar, R.id.tv_price).equals("总金额：¥128.0")
                && text(delivery.getView(), R.id.tv_nameandrpath).equals("张三  13912345678"));

        click(tail, R.id.tv_submitorder);
        // Submitting before a delivery time is chosen is refused.
        assertEquals("请选择送达时间", lastToast());
        click(delivery.getView().findViewById(R.id.lin_choicetime));
        // Dismissing the time dialog is enough for the submit below to go through.
        ShadowDialog.getLatestDialog().dismiss();
        click(tail, R.id.tv_submitorder);

        PayForMangerActivity pay = counted(awaitNext(PayForMangerActivity.class), "前支付尾款");
        // Of the 5000 credit limit, 30 went on the deposit: 5000 − 30 = 4970 left.
        waitUntil(() -> text(pay, R.id.tv_xinyong).equals("(当前可以用额度4970.0元）"));
        click(pay, R.id.lin_4);
        click(pay, R.id.button_payfor);
        PayForSecessActivity done = awaitNext(PayForSecessActivity.class);
        assertEquals("授信支付", text(done, R.id.tv_paytype));
        assertEquals("¥128.0", text(done, R.id.tv_paymoney));
        assertEquals(1, status(order));
        // 5000 − 30 − 128 = 4842 of credit left.
        assertEquals(5000 - 30 - 128, ok(api().getUserPersonl()).getAmount(), 0.001);
    }

    @Test
    public void presaleBalanceIsNotSubmittedWithoutPickupPointOrPrice() {
        login();
        addAddress("张三");
        CreateOrderBean order = ok(api().submityufuorder(presaleGoods()));
        pay(order.getOrderNo(), 4);
        MyOrderActivity orders = myOrders(1);
        // Both failures are queued before the tail screen opens, so its first loads meet them.
        server.failNext("/api/logistics/pick_up");
        server.failNext("/api/orders/advance_price");
        click(row(orders, 1, 1).findViewById(R.id.tv_text2));
        PayForYforderActivity tail = next(PayForYforderActivity.class);
        View delivery = tail.getSupportFragmentManager().getFragments().get(0).getView();
        View pickup = tail.getSupportFragmentManager().getFragments().get(1).getView();
        // the pickup points fail, and so does one page's price (the other page shows its goods)
        waitUntil(() -> text(delivery, R.id.tv_nameandrpath).equals("张三  13912345678")
                && (text(delivery, R.id.tv_goodsnumber) + text(pickup, R.id.tv_goodsnumber)).contains("共1件商品"));
        // tv_text2 shows the pickup page.
        click(tail, R.id.tv_text2);
        click(tail, R.id.tv_submitorder);
        // Pickup with no store chosen is refused.
        assertEquals("请选择自提门店", lastToast());
        // An empty PathZTBean counts as a chosen store.
        EventBus.getDefault().post(new PathZTBean()); // as the pickup point list posts a choice
        click(delivery.findViewById(R.id.lin_choicetime));
        ShadowDialog.getLatestDialog().dismiss();
        // Shows whichever page failed to get its price: pickup if the delivery page shows its
        // goods, otherwise delivery.
        click(tail, text(delivery, R.id.tv_goodsnumber).equals("共1件商品") ? R.id.tv_text2 : R.id.tv_text1);
        click(tail, R.id.tv_submitorder);
        // With no price on the shown page, the submit is refused and no pay screen opens.
        assertEquals("正在获取价格，请稍后再试", lastToast());
        assertNull(nextIntent());
    }

    @Test
    public void presaleBalanceIsSubmittedForPickup() {
        login();
        CreateOrderBean order = ok(api().submityufuorder(presaleGoods()));
        pay(order.getOrderNo(), 4);
        MyOrderActivity orders = myOrders(1);
        click(row(orders, 1, 1).findViewById(R.id.tv_text2));
        PayForYforderActivity tail = next(PayForYforderActivity.class);
        click(tail, R.id.tv_text2);
        View pickup = tail.getSupportFragmentManager().getFragments().get(1).getView();
        // The pickup page shows the store's address and a subtotal of 128.0.
        waitUntil(() -> "杭州市西湖区文三路100号".equals(text(pickup, R.id.tv_path)) && "¥128.0".equals(text(pickup, R.id.tv_xiaoji)));
        // a delivery price arriving while pickup shows is the total once delivery is shown again
        View bar = (View) tail.findViewById(R.id.tv_submitorder).getParent();
        YFGoodsPriceBean delivery = new YFGoodsPriceBean();
        delivery.setSubtotal(100.0);
        // Index 0 marks the price as the delivery page's.
        EventBus.getDefault().post(new YFOrderPriceEvent(delivery, 0));
        // Pickup is still shown, so its 128.0 stays the total.
        assertEquals("总金额：¥128.0", text(bar, R.id.tv_price));
        click(tail, R.id.tv_text1);
        assertEquals("总金额：¥100.0", text(bar, R.id.tv_price));
        click(tail, R.id.tv_text2);
        assertEquals("总金额：¥128.0", text(bar, R.id.tv_price));
        click(tail, R.id.tv_submitorder);
        PayForMangerActivity pay = counted(awaitNext(PayForMangerActivity.class), "前支付尾款");
        // The pay screen charges the pickup total.
        assertEquals("128.0元 确认支付", text(pay, R.id.button_payfor));
        OredrDetailBean detail = ok(api().getOrderDetail2(order.getOrderId()));
        // The server records delivery type 1 (pickup) and the chosen store.
        assertEquals(1, detail.getDeliveryType());
        assertEquals("文三路自提点", ((Map<?, ?>) detail.getAgentAddress()).get("shopName"));
    }
}
