/*
 * Shows the payment-result screen for an order handed over in the Intent by startactivity. It
 * fills in the order number, the amount prefixed with ¥, a payment-method label chosen from an
 * integer extra and, when the order qualifies, the consignee's name, phone and address. Each exit
 * button first closes the payment, order-list and order-creation screens. One button then posts
 * MainUpdateViewPagerEvent(0) on the default EventBus. The other opens MyOrderActivity on a tab
 * chosen from the order status.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.OredrDetailBean;
import dpeg.com.user.event.MainUpdateViewPagerEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功
 */
public class PayForSecessActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_nameandrpath)
    TextView tvNameandrpath;
    @BindView(R.id.lin_shouhuor)
    LinearLayout linShouhuor;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.lin_path)
    LinearLayout linPath;
    /**
     * Order read from the "intent_data" extra. When the extra is missing it stays null, and
     * initData leaves every view showing its layout default.
     */
    private OredrDetailBean orderdetail=null;
    /**
     * Payment-method code from "intent_type". The values 1, 2 and 3 get their own labels; any
     * other value, including the default 0, is shown as the credit label.
     */
    private int paytype=0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_payforsecess);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("支付详情");
        // The extra keys must match the ones startactivity writes.
        paytype=getIntent().getIntExtra("intent_type",0);
        orderdetail= (OredrDetailBean) getIntent().getSerializableExtra("intent_data");

        if(orderdetail!=null){
            if(!TextUtils.isEmpty(orderdetail.getOrderNo())){
                tvOrdernum.setText(orderdetail.getOrderNo());
            }
           // intent_type: 1支付宝支付 2微信支付 3余额支付 其他为授信支付
            tvPaytype.setText(paytype==1?"支付宝支付":paytype==2?"微信支付":paytype==3?"余额支付":"授信支付");
            tvPaymoney.setText("¥"+orderdetail.getRealPrice());
            // Both the consignee row and the address row are hidden or shown together. For
            // example, an order with deliveryType 1 hides them even when it has a consignee, and
            // so does any order whose status is 10.
            if(orderdetail.getStatus()==10 || orderdetail.getDeliveryType() != 0 || orderdetail.getConsignee()==null || TextUtils.isEmpty(orderdetail.getConsignee()+"")) {
                linShouhuor.setVisibility(View.GONE);
                linPath.setVisibility(View.GONE);
            }else{
                linShouhuor.setVisibility(View.VISIBLE);
                linPath.setVisibility(View.VISIBLE);
                // The consignee is read as a map with the keys "consignee", "phone" and "address".
                // A missing key just leaves that part out.
                Map<String,Object> sh= (Map<String, Object>) orderdetail.getConsignee();
                // A space is added only after the name. Name "A" with phone "123" gives "A 123"; a
                // phone alone gives "123".
                String namephone="";

                if(sh.get("consignee")!=null){
                    namephone=namephone+sh.get("consignee")+" ";
                }
                if(sh.get("phone")!=null){
                    namephone=namephone+sh.get("phone");
                }
                tvNameandrpath.setText(namephone);
                // Without an address, tvPath keeps whatever text the layout gave it.
                if(sh.get("address")!=null){
                    tvPath.setText(sh.get("address")+"");
                }

            }
        }
    }

    /**
     * Writes the two extras that initData reads back; the order comes back through
     * getSerializableExtra and a cast.
     */
    public static void startactivity(Context mContext,int paytype,OredrDetailBean detail) {
        Intent intent = new Intent(mContext, PayForSecessActivity.class);
        intent.putExtra("intent_data", detail);
        intent.putExtra("intent_type", paytype);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.btn_gotobuy, R.id.btn_gotoorder, R.id.image_return_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_gotobuy:
                // Closing these four screens means going back afterwards does not return into the
                // finished order and payment flow.
                ActivityUtils.finishActivity(PayForMangerActivity.class);
                ActivityUtils.finishActivity(MyOrderActivity.class);
                ActivityUtils.finishActivity(CreateOrderActivity.class);
                ActivityUtils.finishActivity(CreatYSOrderActivity.class);
                // Posts the event with the value 0 to the default bus, then closes this screen.
                EventBus.getDefault().post(new MainUpdateViewPagerEvent(0));
                finish();
                break;
            case R.id.btn_gotoorder:
                ActivityUtils.finishActivity(PayForMangerActivity.class);
                ActivityUtils.finishActivity(MyOrderActivity.class);
                ActivityUtils.finishActivity(CreateOrderActivity.class);
                ActivityUtils.finishActivity(CreatYSOrderActivity.class);
                // Status 10 opens the order list with 1; any other status opens it with 3. Status
                // 10 is also the status that hides the address block in initData.
                if(orderdetail.getStatus()==10){
                    MyOrderActivity.startactivity(mContext,1);
                }else {
                    MyOrderActivity.startactivity(mContext,3);
                }
                finish();
                break;
            case R.id.image_return_back:
                finish();
                break;
        }
    }
}
