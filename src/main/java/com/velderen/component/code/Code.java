package com.velderen.component.code;

import android.os.Environment;

/**
 * Constants shared by the screens and requests.
 */
public class Code {
    public static final int PAGE_SIZE = 10;
    public static final int REQUEST_CODE = 100;
    public static final int REQUEST_PERMISSIONS = 101;

    /** The subscription ticket count allowed, inclusive. */
    public static final int MIN_COUPON = 1;
    public static final int MAX_COUPON = 5;

    public static final String NOT_MORE_DATE = "没有更多数据了";

    /** Dictionary codes asked by the home filters and read back by HomeScreenDialog. */
    public static final String AREA = "Intended_area";
    public static final String PRICE_RANGE = "total_price_range";
    public static final String TYPE = "Intentional_type";
    public static final String CODE = "product_code";

    public static final String IDCARD_FILE_UPLOAD_PATH = "/api/file/idcard";
    public static final String SIGN_FILE_UPLOAD_PATH = "/api/chooseRoom/signUpload";
    public static final String PAY_PATH = "/api/pay/h5Pay";

    /** Where the signature is saved before it is uploaded. */
    public static final String SIGN_IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/velderen/sign.png";
}
