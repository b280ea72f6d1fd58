/*
 * Collects an after-sale request for one order. The order id and price arrive as intent extras,
 * the reason is picked from a cached dictionary, and images are chosen with PictureSelector once
 * storage permission is granted. Each chosen image is uploaded at once; only on success is its
 * returned address appended to list_url and its file inserted into list_image before the trailing
 * add cell. Submitting sends orderId, reason, remark and the comma-joined addresses in one map,
 * and closes the screen on success.
 */
package dpeg.com.user.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import dpeg.com.user.R;
import dpeg.com.user.adpater.AddImageAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.AddImageBean;
import dpeg.com.user.bean.DictBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.GlideEngine;
import dpeg.com.user.view.MyGridView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 申请售后：选择原因（字典“售后原因”），填写描述，上传凭证图片后提交
 */
public class AfterSaleActivity extends BaseActivity {
    /**
     * Matched in onRequestPermissionsResult to know the picker should open after the grant.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x00;
    /**
     * Matched in onActivityResult to pick out the gallery result from any other result.
     */
    private static final int REQUEST_CODE_IMAGE = 292;
    static final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.edi_inputcontent)
    EditText ediInputcontent;
    @BindView(R.id.gridview_image)
    MyGridView gridviewImage;

    private String orderid = "";
    private String reason = "";
    //最后一项为添加按钮
    private List<AddImageBean> list_image = new ArrayList<>();
    //已上传图片地址
    private List<String> list_url = new ArrayList<>();
    private AddImageAdpater madpater;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_aftersale);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitlename.setText("申请售后");
        // The extra named intent_type holds the price string given to startactivity. It is shown
        // as is after the currency sign, without formatting.
        orderid = getIntent().getStringExtra("intent_data");
        tvPrice.setText("¥" + getIntent().getStringExtra("intent_type"));
        // Seeds the add cell as AddImageBean(null, 1). Uploads are inserted at size - 1, so they
        // always land before it.
        list_image.add(new AddImageBean(null, 1));
        madpater = new AddImageAdpater(mContext, list_image);
        madpater.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                // Both storage permissions must already be granted. Otherwise the system request
                // is made, and the picker opens from onRequestPermissionsResult instead.
                if (PermissionUtils.isGranted(PERMISSION)) {
                    ChoicePoto();
                } else {
                    ActivityCompat.requestPermissions(AfterSaleActivity.this, PERMISSION, PERMISSION_REQUEST_CODE);
                }
            }
        });
        gridviewImage.setAdapter(madpater);
    }

    public static void startactivity(Context mContext, String orderid, String price) {
        Intent intent = new Intent(mContext, AfterSaleActivity.class);
        intent.putExtra("intent_data", orderid);
        intent.putExtra("intent_type", price);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.image_return_back, R.id.lin_reason, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_return_back:
                finish();
                break;
            case R.id.lin_reason:
                choiceReason();
                break;
            case R.id.tv_submit:
                submitdata();
                break;
        }
    }

    /**
     * 原因取自 MainActivity 缓存的字典
     */
    private void choiceReason() {
        // Starts empty, so with no cached dictionary, or no matching entry, the dialog still
        // opens, just with no choices.
        List<String> reasons = new ArrayList<>();
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(Contans.MAINDICT))) {
            List<DictBean> dict = JSONObject.parseArray(SPUtils.getInstance().getString(Contans.MAINDICT), DictBean.class);
            for (DictBean dictBean : dict) {
                // Every entry with this name contributes its labels, so two such entries would
                // list both sets in order.
                if ("售后原因".equals(dictBean.getDictName()) && dictBean.getDictDatas() != null) {
                    for (DictBean.DictDatasBean dictDatasBean : dictBean.getDictDatas()) {
                        reasons.add(dictDatasBean.getDictLabel());
                    }
                }
            }
        }
        final String[] items = reasons.toArray(new String[0]);
        new AlertDialog.Builder(mContext)
                .setTitle("售后原因")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The label text itself is stored and later sent to the server, not an
                        // index or dictionary value.
                        reason = items[which];
                        tvReason.setText(reason);
                    }
                })
                .show();
    }

    private void ChoicePoto() {
        // Offers images only, with the camera disabled. The result comes back through
        // onActivityResult tagged with REQUEST_CODE_IMAGE.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(REQUEST_CODE_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission ends here with a toast, whatever the request code. An empty result
        // array passes the loop unchanged.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                ToastUtils.showShort("缺少必要权限无法选择图片");
                return;
            }
        }
        if (requestCode == PERMISSION_REQUEST_CODE) {
            ChoicePoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMAGE) {
            // Each selected item is uploaded on its own, so three picks start three requests, each
            // showing the loading dialog.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Paths are tried in order: the Android Q copy path, then the original path, then
                // the plain path. An item with none of them is skipped silently.
                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    uplodimage(new File(media.getAndroidQToPath()));
                } else if (!TextUtils.isEmpty(media.getOriginalPath())) {
                    uplodimage(new File(media.getOriginalPath()));
                } else if (!TextUtils.isEmpty(media.getPath())) {
                    uplodimage(new File(media.getPath()));
                }
            }
        }
    }

    /**
     * 上传成功后图片才加入列表（添加按钮之前）
     */
    private void uplodimage(final File file) {
        showLoadingDialog();
        MultipartBody.Part photo = null;
        if (file.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            photo = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        }
        Observable<StatusCode<String>> observable = ApiUtils.getApi().uplodimage(photo).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<String>(mContext) {
            @Override
            protected void _onNext(StatusCode<String> data) {
                dismissLoadingDialog();
                // A response with null data adds nothing; the dialog is already dismissed either
                // way.
                if (data.getData() != null) {
                    list_url.add(data.getData());
                    // The insert index is the add cell's slot. Example: [add] inserts at 0, giving
                    // [img, add]; a second success inserts at 1, giving [img, img, add]. list_url
                    // is appended in the same callback, so its addresses stay in step with the
                    // image entries, in the order callbacks arrive rather than the order of
                    // selection.
                    list_image.add(list_image.size() - 1, new AddImageBean(file, 0));
                    madpater.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void submitdata() {
        // The reason is the only required field. The remark may be empty and there may be no
        // images, in which case TextUtils.join gives an empty string.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort("请选择售后原因");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderid);
        map.put("reason", reason);
        map.put("remark", ediInputcontent.getText().toString().trim());
        // Example: uploads that returned a.jpg and b.jpg give "a.jpg,b.jpg".
        map.put("images", TextUtils.join(",", list_url));
        showLoadingDialog();
        Observable<StatusCode<Object>> observable = ApiUtils.getApi().submitaftersale(map).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                dismissLoadingDialog();
                ToastUtils.showShort("提交成功");
                // The screen closes only on success. On error the form keeps its reason, text and
                // images so the user can retry.
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
