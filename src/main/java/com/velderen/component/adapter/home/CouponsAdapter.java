/*
 * Shows coupon rows with a selectable tick and hands tick taps to the caller. Each HashMap
 * supplies donationAmount, voucherContent, endTime, rechargeAmount and selected. onFillData writes
 * the amount, name and expiry, builds the "满…使用" line with the amount colored, and shows a checked
 * or unchecked icon. Taps go to the OnClickSelected passed to the constructor. The adapter never
 * changes selected itself, so the icon changes only when the row is bound again.
 */
package com.velderen.component.adapter.home;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.utils.ResUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 我的优惠券
 * */
public class CouponsAdapter extends BasicRecyclerViewAdapter<HashMap>{

    /**
     * Callback for taps on a row's tick icon; it receives the tapped view and the position the row
     * was bound at.
     */
    public interface OnClickSelected{
        void onClick(View v, int position);
    }

    OnClickSelected onClickListener;
    public CouponsAdapter(Context context, List<HashMap> datas,OnClickSelected onClickListener) {
        super(context, datas);
        this.onClickListener = onClickListener;
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType ) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_select_coupons, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, final int position, HashMap hashMap) {
                TextView txtPrice = (TextView) holder.getView(R.id.item_coupons_price);
                TextView txtName = (TextView) holder.getView(R.id.item_coupons_name);
                TextView txtDate = (TextView) holder.getView(R.id.item_coupons_date);
                final ImageView imageSelected = (ImageView) holder.getView(R.id.item_coupons_selected);
                TextView txtUse = (TextView) holder.getView(R.id.item_coupons_use);

                txtPrice.setText(UserBiz.toString(hashMap.get("donationAmount")));
                txtName.setText(UserBiz.toString(hashMap.get("voucherContent")));
                txtDate.setText("有效期至: "+UserBiz.toString(hashMap.get("endTime")));
                //set text "满100使用" 字体颜色
                String use = UserBiz.toString(UserBiz.toString(hashMap.get("rechargeAmount")));
                String text = "满"+use+"使用";
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
                // The span's onClick is empty; the span only recolors its text and drops the
                // underline.
                ClickableSpan register = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ResUtil.getColor(R.color.house_details_loupan));
                        ds.setUnderlineText(false);//去掉下划线
                    }
                };
                // The span starts after the one-character prefix and covers exactly the amount:
                // for "100" the text is "满100使用", and indexes 1 to 4 cover "100".
                spannableBuilder.setSpan(register, 1,use.length()+1 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtUse.setText(spannableBuilder);

                // parseBoolean counts only "true", in any letter case, as selected; a missing
                // value or any other text leaves the row unselected.
                boolean SELECTED = Boolean.parseBoolean(UserBiz.toString(hashMap.get("selected")));
                if(SELECTED){
                    imageSelected.setImageResource(R.mipmap.icon_left_gouxuan_selected);
                }else{
                    imageSelected.setImageResource(R.mipmap.icon_left_gouxuan_normal);
                }
                // A new listener is set on each bind, so a reused view reports the position it was
                // last bound to.
                imageSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(v,position);
                    }
                });
            }
        };
    }

}
