/*
 * Drives the cart tab, checkout and address screens through real activities against the in-process
 * ShopServer. Each test logs in a fresh user and adds cart rows or addresses through the Api. It
 * then clicks views and polls the main looper with waitUntil until the replies reach the screen.
 * The helpers share the fields cart, list and addresses, so openCart must run before row, select,
 * allChecked, waitTotal or cartEmpty, and openAddressForm must run before isDefault. Prices and
 * names are asserted as the server returns them for norms ids such as 101 and 201.
 */
package dpeg.com.user.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import dpeg.com.user.AppTest;
import dpeg.com.user.R;
import dpeg.com.user.activity.AddNewPathActivity;
import dpeg.com.user.activity.AddressListActivity;
import dpeg.com.user.activity.ChoiceCouponActvity;
import dpeg.com.user.activity.ChoiceLogistActivity;
import dpeg.com.user.activity.ChoicePathActivity;
import dpeg.com.user.activity.CreateOrderActivity;
import dpeg.com.user.activity.MainActivity;
import dpeg.com.user.activity.PayForMangerActivity;
import dpeg.com.user.bean.OredrDetailBean;
import dpeg.com.user.fragment.CreateOrderFragment1;
import dpeg.com.user.fragment.CreateOrderFragment2;
import dpeg.com.user.fragment.ShoppingCarFragment;
import dpeg.com.user.fragment.UserFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cart tab, checkout (delivery and pickup) and delivery addresses, run from the app's screens. */
public class CartTest extends AppTest {
    /**
     * Root view of the shopping-cart fragment, set by openCart and read by the cart helpers.
     */
    private View cart;
    /**
     * The cart rows; its children are only the rows bound on screen, so row(i) indexes by screen
     * position.
     */
    private RecyclerView list;
    /**
     * The address list screen that openAddressForm opened; backTo and isDefault need it.
     */
    private AddressListActivity addresses;

    /** The main screen on the cart tab, once the cart holds the given number of rows. */
    /** The cart tab, after both of its loads (created with the pager, then shown) have replied. */
    private void openCart(int rows) {
        // Tab 0 first, so the cart fragment is created with the pager and makes its first load
        // before it is shown.
        MainActivity main = openMain(0);
        cart = fragment(main, ShoppingCarFragment.class).getView();
        list = cart.findViewById(R.id.recyclerview_lis);
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        // The one-element array lets the observer's callback set a flag that the lambda below
        // reads.
        boolean[] reloaded = {false};
        // The observer is registered after the first load has filled the adapter, so only the
        // reload caused by showing the tab sets the flag.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(2);
        // For rows = 2 this waits for the reload and for bound children; for rows = 0 it requires
        // that no child is bound.
        waitUntil(() -> reloaded[0] && (list.getChildCount() > 0) == (rows > 0));
    }

    private View row(int i) {
        return list.getChildAt(i);
    }

    private void select(int row) {
        click(row(row).findViewById(R.id.check_box));
    }

    /** The cart's select-all box (the rows have a check_box too). */
    private boolean allChecked() {
        // The select-all box is found through the parent of text_choiceall, because a search from
        // cart would reach a row's check_box first.
        return ((CheckBox) ((View) cart.findViewById(R.id.text_choiceall).getParent()).findViewById(R.id.check_box)).isChecked();
    }

    private void waitTotal(String total) {
        // The total changes after a request, so it is polled as displayed text: selecting the row
        // holding two of norms 201 gives 2 × 76.0 = "152.0".
        waitUntil(() -> text(cart, R.id.tv_allprice).equals(total));
    }

    private boolean cartEmpty() {
        // An empty cart is recognised by its visible empty-state layout, not by a row count.
        return cart.findViewById(R.id.lin_nulldata).getVisibility() == View.VISIBLE;
    }

    /** Selects every cart row and taps buy. */
    private CreateOrderActivity buyAll() {
        click(cart.findViewById(R.id.text_choiceall));
        click(cart.findViewById(R.id.tv_buynow));
        // next() builds the activity from the intent that tv_buynow recorded, checking that it is
        // CreateOrderActivity.
        return next(CreateOrderActivity.class);
    }

    /** The order screen's total (its goods rows have a tv_price too). */
    private static String total(Activity order) {
        // The search is narrowed to the submit bar's parent, because goods rows also carry a
        // tv_price.
        return text((View) order.findViewById(R.id.tv_submitorder).getParent(), R.id.tv_price);
    }

    /** The showing dialog holding this view (the loading dialog may be the latest one). */
    private static Dialog dialogOf(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shown list keeps dismissed dialogs and includes the loading dialog, so a match
            // must be showing and must contain the id.
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        throw new AssertionError("no dialog");
    }

    private static View dialog(int id) {
        return dialogOf(id).findViewById(id);
    }

    /**
     * Opens the time picker, taps the slot view and confirms. For example, slot lin_3 is shown as
     * "明天 7:30-12:00".
     */
    private static void chooseTime(View page, int slot) {
        click(page.findViewById(R.id.lin_choicetime));
        click(dialog(slot));
        click(dialog(R.id.btn_queren));
    }

    /** Row i of a list screen, once it shows the given number of rows. */
    private static View listRow(Activity activity, int rows, int i) {
        RecyclerView rv = activity.findViewById(R.id.recyclerview_address);
        // The list fills after a request, so this waits for the exact row count before it indexes.
        waitUntil(() -> rv.getChildCount() == rows);
        return rv.getChildAt(i);
    }

    /** The user tab's address list, then its add button: the new-address form. */
    private AddNewPathActivity openAddressForm() {
        // Tab 4 is the user tab; lin_address opens the address list.
        click(fragment(openMain(4), UserFragment.class).getView().findViewById(R.id.lin_address));
        addresses = next(AddressListActivity.class);
        // The loading dialog disappears once the page's request has answered.
        waitUntil(() -> !loading()); // the list is in
        click(addresses, R.id.add_newdata);
        AddNewPathActivity form = next(AddNewPathActivity.class);
        waitUntil(() -> !loading());
        return form;
    }

    /** Taps a row of a region wheel in the region dialog. */
    private static void pick(int wheel, int row) {
        ListView w = (ListView) dialog(wheel);
        // A fresh row view from the adapter is passed, so the tap does not depend on which wheel
        // rows are laid out; position and id are both the row index.
        w.performItemClick(w.getAdapter().getView(row, null, w), row, row);
        idle();
    }

    /**
     * The region is left unchosen, so each test picks it or tests its absence.
     */
    private static void fill(Activity form, String name, String phone) {
        type(form, R.id.edi_name, name);
        type(form, R.id.edi_phone, phone);
        type(form, R.id.edi_path, "中山路1号");
    }

    @Test
    public void cartListsAddedGoodsAndTotalFollowsSelection() {
        login();
        addToCart("101", 1);
        addToCart("201", 2);
        openCart(2);
        assertEquals("冷冻五花肉", text(row(0), R.id.tv_goodsname));
        assertEquals("5kg/箱", text(row(0), R.id.tv_normsname));
        assertEquals("99.0", text(row(0), R.id.tv_price));
        assertEquals("2", text(row(1), R.id.tv_number));
        assertEquals("0.00", text(cart, R.id.tv_allprice));
        select(1);
        // Row 1 holds 2 × 76.0 = 152.0; select-all adds row 0's 99.0 for 251.0, and unselecting
        // returns to "0.00".
        waitTotal("152.0");
        click(cart.findViewById(R.id.text_choiceall));
        waitTotal("251.0");
        assertTrue(allChecked());
        click(cart.findViewById(R.id.text_choiceall));
        waitTotal("0.00");
    }

    @Test
    public void changingAmountChangesTotal() {
        login();
        addToCart("201", 1);
        openCart(1);
        select(0);
        waitTotal("76.0");
        click(row(0).findViewById(R.id.image_jia));
        // image_jia raises the amount to 2, giving 152.0; typing 5 in the amount dialog then gives
        // 5 × 76.0 = 380.0.
        waitTotal("152.0");
        click(row(0).findViewById(R.id.tv_number));
        ((EditText) dialog(R.id.edi_inputtext)).setText("5");
        click(dialog(R.id.tv_ok));
        waitTotal("380.0");
        assertEquals("5", text(row(0), R.id.tv_number));
    }

    @Test
    public void deletingRowsRemovesThem() {
        login();
        addToCart("101", 1);
        addToCart("201", 1);
        addToCart("401", 1);
        openCart(3);
        select(0);
        select(2);
        // tv_rightdata opens the cart menu dialog whose rows clickInDialog taps.
        click(cart.findViewById(R.id.tv_rightdata));
        clickInDialog("删除选中商品");
        waitUntil(() -> list.getChildCount() == 1);
        // Rows 0 and 2 (norms 101 and 401) are deleted, leaving the norms 201 row.
        assertEquals("猪肋排", text(row(0), R.id.tv_goodsname));
    }

    @Test
    public void deliveryCheckoutWithAddressTimeAndCouponOpensPayment() {
        login();
        addToCart("101", 1);
        addAddress("张三");
        // The first address added is the default, so the order page starts on 张三.
        addAddress("王五");
        openCart(1);
        CreateOrderActivity order = buyAll();
        View page = fragment(order, CreateOrderFragment1.class).getView();
        waitUntil(() -> text(page, R.id.tv_nameandrpath).equals("张三  13912345678"));
        waitUntil(() -> total(order).equals("总金额：¥99.0"));
        click(page.findViewById(R.id.lin_choicepath));
        // Row 1 of the chooser is the second address, 王五.
        click(listRow(next(ChoicePathActivity.class), 2, 1));
        assertEquals("王五  13912345678", text(page, R.id.tv_nameandrpath));
        chooseTime(page, R.id.lin_3);
        assertEquals("明天 7:30-12:00", text(page, R.id.tv_choicetime));
        click(page.findViewById(R.id.lin_choiceredpack));
        click(listRow(next(ChoiceCouponActvity.class), 3, 0));
        // The first coupon takes the order from 99.0 to 89.0.
        waitUntil(() -> total(order).equals("总金额：¥89.0"));
        click(order, R.id.tv_submitorder);
        // Submitting creates the order through a request, so the payment screen is awaited rather
        // than expected at once.
        PayForMangerActivity pay = awaitNext(PayForMangerActivity.class);
        // The payment screen gets the amount in the "intent_type" extra and the order number in
        // "ordernum".
        assertEquals("89.0", pay.getIntent().getStringExtra("intent_type"));
        OredrDetailBean detail = api().getOrderDetail(pay.getIntent().getStringExtra("ordernum")).blockingFirst().getData();
        assertEquals("明天 7:30-12:00", detail.getServiceTime());
        assertTrue(detail.getConsignee().toString().contains("王五"));
        assertEquals(89.0, detail.getRealPrice(), 0);
        // The ordered rows leave the cart after submission.
        waitUntil(this::cartEmpty);
    }

    @Test
    public void pickupCheckoutOpensPayment() {
        login();
        addToCart("201", 1);
        openCart(1);
        CreateOrderActivity order = buyAll();
        // tv_text2 switches checkout to the pickup page, CreateOrderFragment2.
        click(order, R.id.tv_text2);
        View page = fragment(order, CreateOrderFragment2.class).getView();
        waitUntil(() -> text(page, R.id.tv_path).equals("杭州市西湖区文三路100号"));
        // the pickup page's own price (the bar may still show the delivery page's)
        waitUntil(() -> text(page, R.id.tv_goodsnumber).equals("共1件商品") && total(order).equals("总金额：¥84.0"));
        click(page.findViewById(R.id.lin_choiepath));
        // The pickup-point chooser uses the same recyclerview_address id, so listRow serves it
        // too.
        click(listRow(next(ChoiceLogistActivity.class), 2, 1));
        assertEquals("杭州市滨江区江南大道66号", text(page, R.id.tv_path));
        click(order, R.id.tv_submitorder);
        PayForMangerActivity pay = awaitNext(PayForMangerActivity.class);
        assertEquals("84.0", pay.getIntent().getStringExtra("intent_type"));
        OredrDetailBean detail = api().getOrderDetail(pay.getIntent().getStringExtra("ordernum")).blockingFirst().getData();
        // Delivery type 1 marks the order as pickup, against 0 for delivery in
        // AppTest.createOrder.
        assertEquals(1, detail.getDeliveryType());
        assertTrue(detail.getAgentAddress().toString().contains("江南大道自提点"));
    }

    @Test
    public void addressIsAddedEditedMadeDefaultAndDeleted() throws Exception {
        login();
        AddNewPathActivity add = openAddressForm();
        fill(add, "张三", "13912345678");
        click(add, R.id.lin_choicpath);
        // Picking row 1 of the first wheel sets the province, and the other wheels show their
        // first entries at once.
        pick(R.id.scroollview1, 1);
        assertEquals("江苏省 南京市 玄武区", text(add, R.id.tv_path));
        // Row 1 of the third wheel changes the district, which the edit screen later shows as 鼓楼区.
        pick(R.id.scroollview3, 1);
        click(dialog(R.id.tv_queding));
        click(add, R.id.tv_save);
        waitUntil(add::isFinishing);
        assertEquals("添加成功", lastToast());
        // Restarting the list screen makes it load again and show the saved address.
        backTo(addresses);
        assertEquals("张三", text(listRow(addresses, 1, 0), R.id.tv_name));

        click(listRow(addresses, 1, 0).findViewById(R.id.lin_update));
        AddNewPathActivity edit = next(AddNewPathActivity.class);
        waitUntil(() -> text(edit, R.id.tv_path).equals("江苏省 南京市 鼓楼区"));
        type(edit, R.id.edi_name, "李四");
        click(edit, R.id.tv_save);
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        // The address is added through the Api while the list is in the background; backTo reloads
        // it.
        addAddress("王五");
        backTo(addresses);
        waitUntil(() -> text(listRow(addresses, 2, 0), R.id.tv_name).equals("李四"));

        // Ticking the second row's box moves the default from row 0 to row 1.
        click(listRow(addresses, 2, 1).findViewById(R.id.check_box));
        waitUntil(() -> !isDefault(0));
        assertTrue(isDefault(1));
        click(listRow(addresses, 2, 0).findViewById(R.id.lin_delete));
        // listRow waits until the deletion leaves one row; that row keeps its default mark.
        assertEquals("王五", text(listRow(addresses, 1, 0), R.id.tv_name));
        assertTrue(isDefault(0));
    }

    /**
     * The default mark is the row's check_box state; rows must be bound.
     */
    private boolean isDefault(int row) {
        RecyclerView rv = addresses.findViewById(R.id.recyclerview_address);
        return ((CheckBox) rv.getChildAt(row).findViewById(R.id.check_box)).isChecked();
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void buyingTakesTheSelectedRowsAndNothingSelectedIsRefused() {
        login();
        String[] norms = {"101", "102", "201", "301", "302", "401", "701", "801", "802", "901"};
        for (String n : norms) addToCart(n, 1);
        openCart(norms.length);
        // The ten rows do not all fit, so some rows are never bound, and only bound rows can be
        // clicked below.
        assertTrue("some rows are never bound", list.getChildCount() < norms.length);
        click(cart.findViewById(R.id.tv_buynow));
        assertEquals("请选择要购买的商品", lastToast());
        // After the refusal, no activity was started.
        assertNull(nextIntent());
        select(1);
        click(cart.findViewById(R.id.tv_buynow));
        CreateOrderActivity order = next(CreateOrderActivity.class);
        // Only row 1 was selected, so the order is for that row alone.
        waitUntil(() -> total(order).equals("总金额：¥199.0"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (i != 1) select(i);
        }
        // Every bound row except row 1 is ticked, but the unbound rows stay unselected, so
        // select-all must stay off.
        assertFalse(allChecked());
    }

    @Test
    public void deliverySubmitIsRefusedWithoutTimeThenWithoutAddress() {
        login();
        addToCart("101", 1);
        openCart(1);
        CreateOrderActivity order = buyAll();
        View page = fragment(order, CreateOrderFragment1.class).getView();
        waitUntil(() -> total(order).equals("总金额：¥99.0"));
        click(order, R.id.tv_submitorder);
        assertEquals("请选择送达时间", lastToast());
        click(page.findViewById(R.id.lin_choicetime));
        // Cancelling the time dialog without confirming must leave the time unset.
        dialogOf(R.id.btn_queren).cancel();
        idle();
        // The reset makes the next assertion see a new toast, not the one from before.
        ShadowToast.reset();
        click(order, R.id.tv_submitorder);
        assertEquals("请选择送达时间", lastToast());
        chooseTime(page, R.id.lin_4);
        click(order, R.id.tv_submitorder);
        assertEquals("请选择收货地址", lastToast());
        // Both refusals start nothing.
        assertNull(nextIntent());
    }

    @Test
    public void submitIsRefusedWithoutPickupPointOrPriceThenPricesAgain() {
        login();
        addToCart("101", 1);
        addAddress("张三");
        openCart(1);
        click(cart.findViewById(R.id.text_choiceall));
        // the pages' requests in turn: the delivery page asks for its price first
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
        // Each failNext makes the next request to that path fail once; with one io thread, each
        // page's first request is the one that fails.
        server.failNext("/api/cart/select-price");
        server.failNext("/api/logistics/pick_up");
        ShadowToast.reset();
        click(cart.findViewById(R.id.tv_buynow));
        CreateOrderActivity order = next(CreateOrderActivity.class);
        // The default io scheduler is restored, so later requests run in parallel again.
        RxJavaPlugins.setIoSchedulerHandler(null);
        View page = fragment(order, CreateOrderFragment1.class).getView();
        // Each failed request shows one toast.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        click(order, R.id.tv_text2);
        click(order, R.id.tv_submitorder);
        assertEquals("请选择自提门店", lastToast());
        click(order, R.id.tv_text1);
        chooseTime(page, R.id.lin_3);
        click(order, R.id.tv_submitorder);
        // The failed price blocks submission until the page's later price request fills tv_xiaoji
        // with ¥99.0.
        assertEquals("正在获取价格，请稍后再试", lastToast());
        waitUntil(() -> text(page, R.id.tv_xiaoji).equals("¥99.0"));
        click(order, R.id.tv_submitorder);
        assertEquals("99.0", awaitNext(PayForMangerActivity.class).getIntent().getStringExtra("intent_type"));
    }

    @Test
    public void priceAddsFreightBelow99AndCouponLowersIt() {
        login();
        addToCart("801", 1);
        openCart(1);
        CreateOrderActivity order = buyAll();
        View page = fragment(order, CreateOrderFragment1.class).getView();
        // Norms 801 costs 26.0, which is below 99, so 8.0 freight is added: 34.0.
        waitUntil(() -> total(order).equals("总金额：¥34.0"));
        assertEquals("¥26.0", text(page, R.id.tv_allprice));
        assertEquals("¥8.0", text(page, R.id.tv_yunefei));
        click(page.findViewById(R.id.lin_choiceredpack));
        // The second coupon brings the total to 32.7, and tv_deleteredpicker removes it again to
        // 34.0.
        click(listRow(next(ChoiceCouponActvity.class), 3, 1));
        waitUntil(() -> total(order).equals("总金额：¥32.7"));
        assertEquals("¥32.7", text(page, R.id.tv_xiaoji));
        click(page.findViewById(R.id.tv_deleteredpicker));
        waitUntil(() -> total(order).equals("总金额：¥34.0"));
        CheckBox invoice = page.findViewById(R.id.check_box);
        click(invoice);
        assertTrue(invoice.isChecked());
        // tv_nendpiao clears the invoice box that was just ticked.
        click(page.findViewById(R.id.tv_nendpiao));
        assertFalse(invoice.isChecked());
    }

    @Test
    public void cartMenuRefusesEmptyDeleteClearsCartAndRecommendedGoodsRefillIt() {
        login();
        addToCart("101", 1);
        openCart(1);
        click(cart.findViewById(R.id.tv_rightdata));
        clickInDialog("删除选中商品");
        // Deleting with nothing selected only shows a toast.
        waitUntil(() -> "请选择要删除的商品".equals(lastToast()));
        click(cart.findViewById(R.id.tv_rightdata));
        clickInDialog("清空购物车");
        // Clearing the cart asks for confirmation first.
        clickInDialog("确定");
        waitUntil(this::cartEmpty);
        GridView grid = cart.findViewById(R.id.gridview_shopinggoods);
        waitUntil(() -> grid.getChildCount() > 0);
        String goods = text(grid.getChildAt(0), R.id.tv_goodsname);
        click(grid.getChildAt(0).findViewById(R.id.image_addshoppingcar));
        waitUntil(() -> list.getChildCount() == 1 && !cartEmpty());
        // The grid's name may be longer than the cart row's, so only the prefix is compared.
        assertTrue(goods.startsWith(text(row(0), R.id.tv_goodsname)));
    }

    @Test
    public void amountDownToZeroRemovesRowAndEmptyAmountIsRefused() {
        login();
        addToCart("201", 1);
        openCart(1);
        click(row(0).findViewById(R.id.tv_number));
        ((EditText) dialog(R.id.edi_inputtext)).setText("");
        click(dialog(R.id.tv_ok));
        // An empty amount is refused and the dialog stays open, so tv_quxiao can close it.
        assertEquals("请输入商品数量", lastToast());
        click(dialog(R.id.tv_quxiao));
        // Lowering an amount of 1 removes the row.
        click(row(0).findViewById(R.id.image_jian));
        waitUntil(this::cartEmpty);
    }

    @Test
    public void addressFormRefusesMissingRegionAndBadPhone() {
        login();
        AddNewPathActivity add = openAddressForm();
        fill(add, "张三", "12345");
        click(add, R.id.tv_save);
        // Without a region, saving is refused and the form stays open.
        assertFalse(add.isFinishing());
        click(add, R.id.lin_choicpath);
        pick(R.id.scroollview1, 0);
        click(dialog(R.id.tv_queding));
        click(add, R.id.tv_save);
        // Once a region is chosen, the five-digit phone is the reason for refusal.
        assertEquals("非法手机号", lastToast());
        assertFalse(add.isFinishing());
        // The server holds no address, so neither refused save reached it.
        assertTrue(api().getAddreessList().blockingFirst().getData().isEmpty());
    }
}
