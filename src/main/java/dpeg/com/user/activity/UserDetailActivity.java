/*
 * Shows the signed-in user's profile and lets the user change the avatar, open the nickname and
 * phone screens, or log out. Profile data is fetched in onStart, so it reloads whenever the screen
 * becomes visible, including on return from the edit screens. Changing the avatar is a chain of
 * steps: the storage and camera permission check, the image picker under REQUEST_CODE_HEAD,
 * onActivityResult choosing a file path, a multipart upload that returns the image URL, and a
 * user-info update that saves that URL as the avatar. The loading dialog opened for the upload
 * stays up until the avatar update finishes.
 */
package dpeg.com.user.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.bean.UserInfoBean;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.GlideEngine;
import dpeg.com.user.until.GlideUntils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserDetailActivity extends BaseActivity {

    /**
     * Set to true before a permission request, then set by the result handler according to whether
     * every permission was granted.
     */
    private boolean isrequestCheck;
    /**
     * Request code for the permission dialog, checked in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x00;
    /**
     * Request code given to the image picker and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_HEAD = 291;
    /**
     * Prefix for the URI of this app's settings page: package: followed by getPackageName().
     */
    private static final String PACKAGE_URL_SCHEME = "package:";

    /**
     * The picker opens only when all three of these are granted.
     */
    static final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_rightdata)
    TextView tv_rightdata;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_updateuser);
    }

    @OnClick(R.id.image_return_back)
    public void finishactivity() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("个人资料");
    }

    /**
     * One handler serves three rows, dispatched by view id. For the avatar row, the picker opens
     * at once if permissions are already granted. Otherwise the system permission request is shown
     * and the picker opens later from onRequestPermissionsResult.
     */
    @OnClick({R.id.lin_choiceheand, R.id.lin_updatenickname, R.id.lin_updatephone})
    public void gotoUpdateActivity(View view) {
        switch (view.getId()) {
            case R.id.lin_choiceheand:
                if (PermissionUtils.isGranted(PERMISSION)) {
                    ChoicePoto();
                } else {
                    isrequestCheck = true;
                    if (isrequestCheck) {
                        if (PermissionUtils.isGranted(PERMISSION)) {
                            ChoicePoto();
                        } else {
                            requestPermissions(PERMISSION);
                        }
                    }
                }
                break;
            case R.id.lin_updatenickname:
                UpdateNicknameActivity.startactivity(mContext);
                break;
            case R.id.lin_updatephone:
                UpdatePhoneActivity.startactivity(mContext);
                break;
        }
    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * Returns false at the first denied entry. An empty array returns true, which is why the
     * caller also checks the array's length.
     */
    private boolean hasAllPermissionGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The picker opens only when the request code matches and every result is granted. Any other
     * outcome, including an empty result array, shows the dialog pointing to settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && hasAllPermissionGranted(grantResults)) {
            isrequestCheck = true;
            ChoicePoto();
        } else {
            isrequestCheck = false;
            showMissingPermissionDialog();
        }
    }

    /**
     * Opens the gallery for images with a camera entry and a limit of one pick, and delivers the
     * choice to onActivityResult under REQUEST_CODE_HEAD.
     */
    private void ChoicePoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .maxSelectNum(1)
                .isOriginalImageControl(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(REQUEST_CODE_HEAD);
    }


    /**
     * The dialog cannot be cancelled, so the user must pick a button. The negative button only
     * shows a toast; the positive one opens this app's system settings page, where permissions can
     * be granted by hand.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);

        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.showShort("缺少必要权限无法打开设置头像");
            }
        });
        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the first selected item is used, which matches maxSelectNum(1). Its path is chosen
        // in order: the Android Q path, then the original path, then the plain path. The first
        // non-empty one is uploaded; if all three are empty, nothing is sent.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_HEAD) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // This loop only logs; it does not affect which file is uploaded.
            for (LocalMedia media : selectList) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "Size: " + media.getSize());
            }
            if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath())) {
                File file = new File(selectList.get(0).getAndroidQToPath());
                uplodimage(file);
            } else {
                if (!TextUtils.isEmpty(selectList.get(0).getOriginalPath())) {
                    File file = new File(selectList.get(0).getOriginalPath());
                    uplodimage(file);
                } else {
                    if (!TextUtils.isEmpty(selectList.get(0).getPath())) {
                        File file = new File(selectList.get(0).getPath());
                        uplodimage(file);
                    }
                }
            }


        }
    }

    /**
     * The part is named file and carries an octet-stream body built from the file. When the file
     * does not exist, photo stays null and is passed to uplodimage as is.
     */
    private void uplodimage(File file) {
        showLoadingDialog();
        MultipartBody.Part photo = null;
        if (file.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                    file);
            photo = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        }
        Observable<String> observable = ApiUtils.getApi().uplodimage(photo).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        // A non-null data value is taken as the uploaded image's URL and passed to UpdateUserData,
        // which then closes the loading dialog. A null value only closes the dialog.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<String>(mContext) {
            @Override
            protected void _onNext(StatusCode<String> data) {
                if (data.getData() != null) {
                    UpdateUserData(data.getData());
                } else {
                    dismissLoadingDialog();
                }
            }
            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject,false,true);
    }

    /**
     * Sends only the avatar field. The new image is shown from headurl only after the server
     * accepts it, so a failed update leaves the old picture in place.
     */
    private void UpdateUserData(String headurl) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("avatar", headurl);
        Observable<Object> observable = ApiUtils.getApi().updateUserInfo(map).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                dismissLoadingDialog();
                GlideUntils.loadImage(mContext, headurl, image_head);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    @OnClick(R.id.btn_loginout)
    public void loginOut() {
        // 退出登录
        loginout();
    }

    /**
     * On success, clears the stored logindata, path and phone entries, opens the login screen, and
     * finishes both MainActivity and this screen, so back does not return to the signed-in
     * screens. On error nothing is cleared and the user stays here.
     */
    private void loginout() {
        showLoadingDialog();
        Observable<Object> observable = ApiUtils.getApi().loginOut().compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> data) {
                dismissLoadingDialog();
                SPUtils.getInstance().put("logindata", "");
                SPUtils.getInstance().put("path", "");
                SPUtils.getInstance().put("phone", "");
                LoginActivity.startactivity(mContext);
                ActivityUtils.finishActivity(MainActivity.class);
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();

                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
    /**
     * Runs on every start, so changes made in the nickname or phone screens appear on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getUserDetail();
    }
    private void getUserDetail() {
        showLoadingDialog();
        Observable<UserInfoBean> observable = ApiUtils.getApi().getUserInfo().compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        // Each field is applied only when non-empty, so a blank value from the server keeps
        // whatever the view already shows.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserInfoBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfoBean> data) {
                dismissLoadingDialog();
                if (data != null) {
                    if (data.getData() != null) {
                        if (!TextUtils.isEmpty(data.getData().getAvatar())) {
                            GlideUntils.loadImage(mContext, data.getData().getAvatar(), image_head);
                        }
                        if (!TextUtils.isEmpty(data.getData().getNickname())) {
                            tv_nickname.setText(data.getData().getNickname());
                        }
                        if (!TextUtils.isEmpty(data.getData().getPhone())) {
                            tv_phone.setText(data.getData().getPhone());
                        }
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, UserDetailActivity.class));
    }
}
