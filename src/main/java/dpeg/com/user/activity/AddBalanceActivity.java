/*
 * Lets the user top up their balance either by picking one of the server-listed recharge tiers in
 * a grid or by typing a custom amount, then hands the choice to AddBalancePayActivity. The tier
 * list fills listdata, which the adapter renders. Picking a tier clears the typed field, and on
 * submit a typed amount wins over the selected tier, so the two inputs never both apply.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.adpater.AddBanlanceMoneyAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.RechargeBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.view.MyGridView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额充值：选择充值赠送档位，或输入其他金额
 */
public class AddBalanceActivity extends BaseActivity {
    private EditText edi_money;
    private AddBanlanceMoneyAdpater madpater;
    /**
     * Created once and handed to the adapter in initData. getRechargList refills this same object
     * instead of assigning a new list.
     */
    private List<RechargeBean> listdata = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_addbalance);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_titlename)).setText("充值");
        edi_money = findViewById(R.id.edi_money);
        madpater = new AddBanlanceMoneyAdpater(mContext, listdata);
        //选中档位时清空输入的金额
        madpater.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                edi_money.setText("");
            }
        });
        ((MyGridView) findViewById(R.id.gridview_money)).setAdapter(madpater);
        getRechargList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.image_return_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submitdata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitdata();
            }
        });
    }

    /**
     * Checks run in order: a non-empty typed amount first, then the adapter's selected position.
     * The bounds test rejects a negative position and any index past the end, for example position
     * 3 when the reloaded list holds only 3 tiers. Both cases fall to the toast, so listdata.get
     * never throws here.
     */
    private void submitdata() {
        String money = edi_money.getText().toString().trim();
        if (!TextUtils.isEmpty(money)) {
            // The typed text goes on as a string. It is not parsed or range-checked here.
            AddBalancePayActivity.startactivity(mContext, money);
        } else if (madpater.getPosition() >= 0 && madpater.getPosition() < listdata.size()) {
            AddBalancePayActivity.startactivity(mContext, listdata.get(madpater.getPosition()));
        } else {
            ToastUtils.showShort("请选择或输入充值金额");
        }
    }

    private void getRechargList() {
        Observable observable = ApiUtils.getApi().gethomezslist().compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RechargeBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<RechargeBean>> t) {
                // Clearing before adding keeps a repeated load from doubling the tiers, and a null
                // data field leaves the grid empty instead of failing.
                listdata.clear();
                if (t.getData() != null) {
                    listdata.addAll(t.getData());
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, AddBalanceActivity.class));
    }
}
