/*
 * Static helpers, each showing an AlertDialog with its own layout. RengouDialog shows fixed text
 * with a colored span plus cancel and submit. IdentityDialog shows the given name, address and
 * idcard. IdentitySuccessDialog has only a submit button, and RefundDialog shows the caller's text
 * with one button. Each helper shows the dialog first, then replaces the window content with a
 * freshly inflated layout whose buttons it wires up. Confirm buttons call
 * DialogOnSubmitListener.onSubmit and close the dialog, cancel buttons only close it, and outside
 * taps do not close any of them.
 */
package com.velderen.component.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.utils.DimensionUtil;
import com.velderen.utils.ResUtil;

// 提醒弹出框
public class RemindDialog {

    //认购
    public static void RengouDialog(Context context,final DialogOnSubmitListener listener) {
        // show() comes first because AlertDialog installs its own layout when it is shown. Setting
        // the custom view on the window afterwards replaces that layout.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_rengou);
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);//显示在中间
            // The layout is inflated here so its views can be looked up and wired. This instance
            // is the one finally set as the window content.
            View v = View.inflate(context, R.layout.dialog_rengou, null);
            TextView content = (TextView) v.findViewById(R.id.dialog_content);
            TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel);
            TextView submit = (TextView) v.findViewById(R.id.dialog_submit);
            String str = "是否确定认购该项目？1个手机号只能对应一个身份证以及一套房，认购成功后，不能同时再认购其他项目。"; //原始文本
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(str);
            ClickableSpan register = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ResUtil.getColor(R.color.xuanfang_title_text));    //设置文字颜色
                    ds.setUnderlineText(false);      //不显示下划线
                }
            };
            // Characters from index 10 up to, but not including, index 29 of str get the color and
            // lose the underline. The span's click handler is empty, so it only changes how the
            // text looks. If str is edited, recheck these bounds, because an end past the text
            // length makes setSpan throw.
            spannableBuilder.setSpan(register, 10, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //嵌入ClickableSpan

            content.setText(spannableBuilder);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   listener.onSubmit();
                    dialog.dismiss();
                }
            });

            WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // The window width becomes 80% of the screen width, for example 864 px on a 1080 px
            // screen, while the height keeps the window's own value.
            params.width = (int) (DimensionUtil.getScreenWidth() * 0.8);
            dialogWindow.setAttributes(params);
            dialogWindow.setContentView(v);
        }
    }

    //实名认证
    public static void IdentityDialog(Context context, String name, String address, String idcard, final DialogOnSubmitListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_identity);
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);//显示在中间
            View v = View.inflate(context, R.layout.dialog_identity, null);
            TextView txtName = (TextView) v.findViewById(R.id.dialog_identity_name);
            TextView txtAddress = (TextView) v.findViewById(R.id.dialog_identity_address);
            TextView txtIdcard = (TextView) v.findViewById(R.id.dialog_identity_idcard);
            TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel);
            TextView submit = (TextView) v.findViewById(R.id.dialog_submit);

            txtName.setText(name);
            txtAddress.setText(address);
            txtIdcard.setText(idcard);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSubmit();
                    dialog.dismiss();
                }
            });
            // Unlike the other helpers, this one leaves the window width at its default.
            dialogWindow.setContentView(v);
        }
    }

    //实名认证成功
    public static void IdentitySuccessDialog(Context context,final DialogOnSubmitListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_identity_success);
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);//显示在中间
            View v = View.inflate(context, R.layout.dialog_identity_success, null);
            TextView submit = (TextView) v.findViewById(R.id.dialog_submit);
            // This is the only button, so apart from the back key the dialog closes only through
            // it, and it always calls the listener.
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSubmit();
                    dialog.dismiss();
                }
            });

            WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            params.width = (int) (DimensionUtil.getScreenWidth() * 0.8);
            dialogWindow.setAttributes(params);
            dialogWindow.setContentView(v);
        }
    }

    //认购退款
    public static void RefundDialog(Context context, String text, final DialogOnSubmitListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_refund);
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);//显示在中间
            View v = View.inflate(context, R.layout.dialog_refund, null);
            TextView content = (TextView) v.findViewById(R.id.dialog_content);
            content.setText(text);
            v.findViewById(R.id.button).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Here the dialog is dismissed before the listener runs, the reverse
                            // of the order in the other helpers.
                            dialog.dismiss();
                            listener.onSubmit();
                        }
                    });

            WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            params.width = (int) (DimensionUtil.getScreenWidth() * 0.8);
            dialogWindow.setAttributes(params);
            dialogWindow.setContentView(v);

        }
    }

    /**
     * Callback for a dialog's confirm button; cancel buttons never call it.
     */
    public interface DialogOnSubmitListener {
        /**
         * 提交弹出框的数据
         */
        void onSubmit();
    }
}
