/*
 * Runs ID card real-name verification. The user uploads front and back photos, and each upload's
 * response fills private fields with the values recognised on that side. Photos come from the
 * camera (result codes 100 front, 200 back, handled in onActivityResult) or from the gallery
 * picker, and both paths end in uploadImage. The typed name and ID number must equal the
 * recognised front values before a confirm dialog appears. Confirming calls submit, which sends
 * the stored fields. On success a second dialog leads to reloading the user info, storing it
 * through UserHelper.login and closing the screen.
 */
package com.velderen.app.view.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.bean.UserBean;
import com.velderen.component.bean.house.IDCardBean;
import com.velderen.component.fresco.ImageLoader;
import com.velderen.component.helper.UserHelper;
import com.velderen.component.permissions.PermissionCallBackM;
import com.velderen.component.widget.BottomMenu;
import com.velderen.component.widget.dialog.PhotoShowDialog;
import com.velderen.component.widget.dialog.RemindDialog;
import com.velderen.http.HttpCallback;
import com.velderen.http.file.FileUploadUtils;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.CameraUtil;
import com.velderen.utils.ToastUtils;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class IdentityActivity extends BaseActivity {

    @BindView(R.id.identity_name)
    EditText editName;
    @BindView(R.id.identity_idcard)
    EditText editIdcard;

    @BindView(R.id.identity_face_delete)
    TextView txtFaceDelete;
    @BindView(R.id.identity_face_big_image)
    TextView txtFaceBigImage;
    @BindView(R.id.identity_face_upload)
    LinearLayout layoutFaceUpload;
    @BindView(R.id.identity_face_image)
    SimpleDraweeView imageFace;

    @BindView(R.id.identity_side_delete)
    TextView txtSideDelete;
    @BindView(R.id.identity_side_big_image)
    TextView txtSideBigImage;
    @BindView(R.id.identity_side_upload)
    LinearLayout layoutSideUpload;
    @BindView(R.id.identity_side_image)
    SimpleDraweeView imageSide;

    @BindView(R.id.identity_upload)
    Button btnIdentity;

    //身份证正面的信息
    private String idCardNo;       //身份证号码
    private String idCardRealName; //名字
    private String idCardBirthday; //出生日期
    private String idCardNation;   //名族
    private String idCardSex;      //性别
    private String idCardAddress;  //地址
    private String idCardFrontStroedId;     //记录存储证件返回的Id
    private String idCardBackStoredId;  //身份证反面Id

    //身份证反面的信息
    private String limitedTerm; //身份证有效期
    /**
     * Filled from the back upload's "visaAuthority" value and emptied by clearSide.
     */
    private String visaAuthority;

    private String faceUrl; //正面照片地址用于放大
    private String sideUrl; //反面照片

    IDCardBean idCardBean;
    /**
     * Created in initDatas and reused by submit and its follow-up user-info request.
     */
    UserRequest request;

    @Override
    protected int layoutId() {
        return R.layout.activity_identity;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("身份证实名认证");

        // All seven targets go to onClick below, which dispatches on the view id.
        txtFaceDelete.setOnClickListener(this);
        txtSideDelete.setOnClickListener(this);
        txtFaceBigImage.setOnClickListener(this);
        txtSideBigImage.setOnClickListener(this);
        layoutFaceUpload.setOnClickListener(this);
        layoutSideUpload.setOnClickListener(this);
        btnIdentity.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        request = new UserRequest();
        idCardBean = new IDCardBean();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.identity_face_big_image:
                bigImage(faceUrl);
                break;
            case R.id.identity_face_delete:
                clearFace();
                break;
            case R.id.identity_face_upload:
                // "face" decides which fields uploadImage fills; 100 is the camera result code
                // matched in onActivityResult.
                selectImage("face", 100, imageFace);
                break;
            case R.id.identity_side_big_image:
                bigImage(sideUrl);
                break;
            case R.id.identity_side_delete:
                clearSide();
                break;
            case R.id.identity_side_upload:
                // Same as the front, with "back" and result code 200.
                selectImage("back", 200, imageSide);
                break;
            case R.id.identity_upload:
                String idcard = editIdcard.getText().toString();
                String name = editName.getText().toString();
                // Both inputs must be non-empty, then each must equal the recognised value
                // exactly; no trimming is done, so a correct number typed with a trailing space is
                // rejected.
                if (!TextUtils.isEmpty(idcard) && !TextUtils.isEmpty(name)) {
                    // With no front photo, idCardNo is null (or empty after clearFace), so any
                    // typed number fails this check.
                    if (!idcard.equals(idCardNo)) {
                        ToastUtils.show(getActivity(), "身份证号码不一致!");
                        return;
                    }
                    if (!name.equals(idCardRealName)) {
                        ToastUtils.show(getActivity(), "姓名不一致!");
                        return;
                    }
                    // submit runs only from the dialog's onSubmit callback, after the user
                    // confirms.
                    RemindDialog.IdentityDialog(getActivity(), idCardRealName, idCardAddress, idCardNo, new RemindDialog.DialogOnSubmitListener() {
                        @Override
                        public void onSubmit() {
                            submit();
                        }
                    });
                } else {
                    ToastUtils.show(getActivity(), "请填写完整信息!");
                }
                break;
        }
    }

    private void submit() {
        // Sends the values captured from the two uploads, not the typed text; back-side values are
        // still null if no back photo was ever uploaded.
        request.identityAuth(idCardNo, idCardRealName, idCardSex, idCardNation, idCardBirthday, idCardAddress, limitedTerm, visaAuthority,
                idCardFrontStroedId, idCardBackStoredId, new HttpCallback(this, true) {
                    @Override
                    public void successed(ResponseBean bean) {
                        RemindDialog.IdentitySuccessDialog(getActivity(), new RemindDialog.DialogOnSubmitListener() {
                            @Override
                            public void onSubmit() {
                                // The screen closes only after both this user-info request and the
                                // verification succeed; the fresh user is stored with
                                // UserHelper.login first.
                                request.getUserInfo(new HttpCallback(getActivity(), true) {
                                    @Override
                                    public void successed(ResponseBean bean) {
                                        UserBean user = JSON.parseObject(JSON.toJSONString(bean.getData()), UserBean.class);
                                        UserHelper.login(user);
                                        finish();
                                    }

                                    @Override
                                    public void failed(String msg) {
                                        ToastUtils.show(getActivity(), msg);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void failed(String msg) {
                        ToastUtils.show(getActivity(), msg);
                    }
                });
    }

    //清除正面
    private void clearFace() {
        String path = "res://mipmap/" + R.mipmap.icon_idcard_face_sample;
        ImageLoader.withLocal(imageFace, path).load();
        // Empty strings make bigImage report a missing photo and make the match check in onClick
        // fail for any typed input.
        faceUrl = "";
        idCardNo = "";        //身份证号码
        idCardRealName = "";  //名字
        idCardBirthday = "";  //出生日期
        idCardNation = "";    //名族
        idCardSex = "";       //性别
        idCardAddress = "";   //地址
        idCardFrontStroedId = ""; //存放证件识别返回结果ID
    }

    //清除反面
    private void clearSide() {
        String path = "res://mipmap/" + R.mipmap.icon_idcard_back_sample;
        ImageLoader.withLocal(imageSide, path).load();
        sideUrl = "";
        limitedTerm = "";     //有效期
        visaAuthority = "";
        idCardBackStoredId = ""; //存储反面返回结果ID
    }

    //查看大图
    private void bigImage(String url) {
        // Covers both never uploaded (null) and cleared (empty).
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(getActivity(), "请上传图片!");
        } else {
            List<String> urls = new ArrayList<>();
            urls.add(url);
            new PhotoShowDialog(getActivity(), urls, 0, "").show();
        }
    }

    //初始化正面信息
    private void initFaceDatas(ResponseBean bean) {
        // Every key must exist in the response data; a missing one makes toString throw partway,
        // leaving the fields read before it already updated.
        idCardNo = bean.getData().get("idCardNo").toString();
        idCardRealName = bean.getData().get("idCardRealName").toString();
        idCardBirthday = bean.getData().get("idCardBirthday").toString();
        idCardNation = bean.getData().get("idCardNation").toString();
        idCardSex = bean.getData().get("idCardSex").toString();
        idCardAddress = bean.getData().get("idCardAddress").toString();
        idCardFrontStroedId = bean.getData().get("storedId").toString();
    }

    //初始化反面信息
    private void initBackDatas(ResponseBean bean) {
        limitedTerm = bean.getData().get("limitedTerm").toString();
        visaAuthority = bean.getData().get("visaAuthority").toString();
        // Both sides use the same "storedId" key; which method reads it decides whether it is the
        // front or the back id.
        idCardBackStoredId = bean.getData().get("storedId").toString();
    }

    //选择图片来源:相机，相册
    private void selectImage(final String side, final int code, final SimpleDraweeView simpleDraweeView) {
        // Positions follow the array order: 0 is the camera, 1 the gallery.
        BottomMenu.show(IdentityActivity.this, new String[]{"拍摄", "从相册中选取"}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The 100 here is the permission request code; code (100 or 200) goes to
                        // CameraUtil.start and comes back in onActivityResult.
                        requestPermission(100, new String[]{Manifest.permission.CAMERA}, new PermissionCallBackM() {
                            @Override
                            public void onPermissionGrantedM(int requestCode, String... perms) {
                                CameraUtil.start(getActivity(), code);
                            }

                            @Override
                            public void onPermissionDeniedM(int requestCode, String... perms) {
                                // 请求权限没通过
                            }
                        });
                        break;
                    case 1:
                        // The gallery path skips onActivityResult and uploads straight from the
                        // picker result, using the picked file's own name.
                        AndroidImagePicker.getInstance().pickSingle(getActivity(), true, new AndroidImagePicker.OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(List<ImageItem> items) {
                                // Any exception, including items.get(0) on an empty list, is
                                // printed and the upload is skipped.
                                try {
                                    uploadImage(side, items.get(0).path, items.get(0).name, simpleDraweeView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    //上传图片，获取OCR信息
    public void uploadImage(final String side, final String path, String name, final SimpleDraweeView simpleDraweeView) {
        // side is passed to the upload as its first argument and also decides which fields the
        // response fills.
        FileUploadUtils.getInstance().upload(side, path, name, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // The image load is posted to the UI thread because the callback may run off it;
                // the field updates below stay on the callback's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the local file, not a server copy.
                        ImageLoader.withLocal(simpleDraweeView, path).load();
                    }
                });
                // Any side other than "face" is handled as the back.
                if (side.equals("face")) {
                    // Stores the local path, which bigImage later shows enlarged.
                    faceUrl = path;
                    initFaceDatas(bean);
                } else {
                    sideUrl = path;
                    initBackDatas(bean);
                }
            }

            @Override
            public void failed(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(getActivity(), msg);
                    }
                });
            }
        });
    }

    //返回图片地址，进行上传
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera results are ignored, so the previous photo and fields stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The path comes from the result Intent's data Uri; camera uploads for both
                    // sides use the fixed name IMG_1.jpg.
                    uploadImage("face", data.getData().getPath(), "IMG_1.jpg", imageFace);
                    break;
                case 200:
                    uploadImage("back", data.getData().getPath(), "IMG_1.jpg", imageSide);
                    break;
            }
        }
    }
}
