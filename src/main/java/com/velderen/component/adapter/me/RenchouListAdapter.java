/*
 * Shows subscription orders, each a HashMap, as rows of the item_renchou_list layout, and routes
 * three per-row buttons to one OnButtonClicklistener given to the constructor. onFillData builds
 * the title from the building, dong, unit and room numbers and resets the row's styled views. It
 * then uses the integer orderStatus to pick the status text, price caption, info or refund block,
 * and button labels. Finally it fills the info line and the three amount texts and attaches click
 * handlers that pass the bound position to more, relive or use.
 */
package com.velderen.component.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.utils.ResUtil;

import java.util.HashMap;
import java.util.List;

public class RenchouListAdapter extends BasicRecyclerViewAdapter<HashMap> {

    /**
     * Set in the constructor and called from every row's click handlers.
     */
    OnButtonClicklistener listener;
    Context context;

    public RenchouListAdapter(Context context, List<HashMap> datas, OnButtonClicklistener listener) {
        super(context, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int type) {
        return new ItemInterface<HashMap>() {

            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_renchou_list, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, final int position, HashMap hashMap) {
                TextView txtName = (TextView) holder.getView(R.id.item_renshou_house_name);
                TextView txtStatus = (TextView) holder.getView(R.id.item_renshou_to_status);
                TextView txtInfo = (TextView) holder.getView(R.id.item_renchou_house_info);
                TextView txtQuan = (TextView) holder.getView(R.id.item_renchou_quan);
                TextView txtPriceText = (TextView) holder.getView(R.id.price_text);
                TextView txtQuanPrice = (TextView) holder.getView(R.id.item_renchou_quan_price);
                TextView txtDkPrice = (TextView) holder.getView(R.id.item_renchou_dikou_price);
                TextView txtMore = (TextView) holder.getView(R.id.item_renchou_vip_more);
                TextView txtJiechou = (TextView) holder.getView(R.id.item_jiechou);
                TextView txtUse = (TextView) holder.getView(R.id.item_use);
                LinearLayout layoutRenchou = (LinearLayout) holder.getView(R.id.item_renchou_info);
                TextView txtRefund = (TextView) holder.getView(R.id.item_refund_price);

                // Parts are joined by single spaces with 室 appended, so buildingName A, dongNo 1,
                // unitNo 2 and roomNo 301 give "A 1 2 301室".
                String name = UserBiz.toString(hashMap.get("buildingName"))
                        + " " + UserBiz.toString(hashMap.get("dongNo"))
                        + " " + UserBiz.toString(hashMap.get("unitNo"))
                        + " " + UserBiz.toString(hashMap.get("roomNo")) + "室";
                txtName.setText(name);

                // orderStatus must be the text of an integer, or parseInt throws
                // NumberFormatException.
                int status = Integer.parseInt(UserBiz.toString(hashMap.get("orderStatus")));
                // The views start as the layout has them, since an earlier bind of this recycled
                // view may have changed them. Each case then sets only the views it changes; cases
                // 1 and 12 set just the status text, and a code with no matching case sets none.
                txtPriceText.setText("认筹金额:");
                layoutRenchou.setVisibility(View.VISIBLE);
                txtRefund.setVisibility(View.GONE);
                txtJiechou.setText("解筹");
                txtJiechou.setTextColor(ResUtil.getColor(R.color.color_text));
                txtUse.setVisibility(View.VISIBLE);
                txtUse.setText("使用");
                txtUse.setTextColor(ResUtil.getColor(R.color.white));
                txtUse.setBackgroundResource(R.drawable.shape_room_radio_pressed);
                // Cases 0, 2, 10 and 13 set the views to the same values the reset just gave them,
                // so on screen they differ only in status text.
                switch (status){
                    case 0:
                        txtStatus.setText("待支付");
                        txtPriceText.setText("认筹金额:");
                        layoutRenchou.setVisibility(View.VISIBLE);
                        txtRefund.setVisibility(View.GONE);
                        break;
                    case 1:
                        txtStatus.setText("已取消");
                        break;
                    case 2:
                        txtStatus.setText("已支付");
                        txtPriceText.setText("认筹金额:");
                        layoutRenchou.setVisibility(View.VISIBLE);
                        txtRefund.setVisibility(View.GONE);
                        break;
                    // Cases 3 and 4 switch the row to its refund form. The subscription block is
                    // hidden, the use button is removed, and the first button becomes a details
                    // link in themeColor. The refund line shows deductionAmount appended to its
                    // prefix, so 500 gives "待退款金额 ￥500" here.
                    case 3:
                        txtStatus.setText("退款中");
                        txtPriceText.setText("退款金额");
                        layoutRenchou.setVisibility(View.GONE);
                        txtJiechou.setText("查看详情");
                        txtJiechou.setTextColor(ResUtil.getColor(R.color.themeColor));
                        txtUse.setVisibility(View.GONE);
                        txtRefund.setVisibility(View.VISIBLE);
                        txtRefund.setText("待退款金额 ￥" + hashMap.get("deductionAmount"));
                        break;
                    case 4:
                        txtStatus.setText("已退款");
                        txtPriceText.setText("退款金额");
                        layoutRenchou.setVisibility(View.GONE);
                        txtJiechou.setText("查看详情");
                        txtJiechou.setTextColor(ResUtil.getColor(R.color.themeColor));
                        txtUse.setVisibility(View.GONE);
                        txtRefund.setVisibility(View.VISIBLE);
                        txtRefund.setText("退款成功 ￥" + hashMap.get("deductionAmount"));
                        break;
                    case 10:
                        txtStatus.setText("已认筹");
                        txtPriceText.setText("认筹金额:");
                        layoutRenchou.setVisibility(View.VISIBLE);
                        txtRefund.setVisibility(View.GONE);
                        break;
                    // Cases 11 and 14 keep the subscription block and relabel both buttons,
                    // restyling the use button with color_text on shape_renchou_white; the price
                    // caption stays as reset.
                    case 11:
                        txtStatus.setText("已解筹");
                        layoutRenchou.setVisibility(View.VISIBLE);
                        txtRefund.setVisibility(View.GONE);
                        txtJiechou.setText("查看详情");
                        txtUse.setText("查看进度");
                        txtUse.setTextColor(ResUtil.getColor(R.color.color_text));
                        txtUse.setBackgroundResource(R.drawable.shape_renchou_white);
                        break;
                    case 12:
                        txtStatus.setText("已使用");
                        break;
                    case 13:
                        txtStatus.setText("认筹中");
                        txtPriceText.setText("认筹金额:");
                        layoutRenchou.setVisibility(View.VISIBLE);
                        txtRefund.setVisibility(View.GONE);
                        break;
                    case 14:
                        txtStatus.setText("解筹失败");
                        layoutRenchou.setVisibility(View.VISIBLE);
                        txtRefund.setVisibility(View.GONE);
                        txtJiechou.setText("查看详情");
                        txtUse.setText("查看进度");
                        txtUse.setTextColor(ResUtil.getColor(R.color.color_text));
                        txtUse.setBackgroundResource(R.drawable.shape_renchou_white);
                        break;
                }

                // The unit number appears here as well as in the title. The area gets m² appended,
                // and totalPrice is formatted by HouseBiz.formatPrice after two spaces.
                String info = UserBiz.toString(hashMap.get("unitNo"))
                        + " " + UserBiz.toString(hashMap.get("roomType"))
                        + " " + UserBiz.toString(hashMap.get("areaBuilding"))
                        + "m\u00B2"
                        + "  " + HouseBiz.formatPrice(UserBiz.toString(hashMap.get("totalPrice")));
                txtInfo.setText(info);

                // These three amounts put the map values straight into string concatenation, so a
                // subscriptionNum of 2 shows as "VIP券: 2张". deductionAmount feeds both the
                // deduction text and the refund line of cases 3 and 4.
                txtQuan.setText("VIP券: " + hashMap.get("subscriptionNum") + "张");
                txtQuanPrice.setText("￥" + hashMap.get("subscriptionAmount"));
                txtDkPrice.setText("￥" + hashMap.get("deductionAmount"));

                // Listeners are reattached on every bind so a recycled row reports its current
                // position rather than the one from an earlier bind.
                txtMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.more(v, position);
                    }
                });
                // The same button calls relive whatever its label, including when cases 3, 4, 11
                // and 14 relabel it for details.
                txtJiechou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.relive(v, position);
                    }
                });
                // use can only be reached while the button is visible, and cases 3 and 4 hide it.
                txtUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.use(v, position);
                    }
                });
            }
        };
    }

    /**
     * Three callbacks, one per row button, each given the tapped view and the row's bound
     * position: more for the VIP detail text, relive for the first action button and use for the
     * second.
     */
    public interface OnButtonClicklistener {
        void more(View v, int position);

        void relive(View v, int position);

        void use(View v, int position);
    }

}
