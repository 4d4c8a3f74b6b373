/*
 * Shows a list of DiscountBean entries as discount rows. getItemView returns one row definition
 * for every view type. Its bindView inflates item_discount. Its onFillData takes the bean at a
 * position, writes its number, its content and the leading part of its creation time into the row,
 * and picks the row background from its status id.
 */
package com.velderen.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.component.bean.user.DiscountBean;

import java.util.List;

public class DiscountAdapter extends BasicRecyclerViewAdapter<DiscountBean>{
	
	private  Context context;
    public DiscountAdapter(Context context, List<DiscountBean> datas) {
        super(context, datas);
        this.context = context;
    }

	@Override
	protected ItemInterface<DiscountBean> getItemView(int viewType) {
        return new ItemInterface<DiscountBean>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_discount, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, final int position, DiscountBean discountBean) {
                LinearLayout bgd = (LinearLayout) holder.getView(R.id.item_discount_bgd);
                TextView number = (TextView) holder.getView(R.id.item_discount_number);
                TextView content = (TextView) holder.getView(R.id.item_discount_content);
                TextView date = (TextView) holder.getView(R.id.item_discount_date);
                TextView use = (TextView) holder.getView(R.id.item_discount_use);

                // A status id of 1 gets the discount_unuse_bgd background and every other value
                // gets discount_overdue_bgd, so each bind sets one of the two.
                if(discountBean.getStatusId()==1){
                    bgd.setBackgroundResource(R.mipmap.discount_unuse_bgd);
                }else{
                    bgd.setBackgroundResource(R.mipmap.discount_overdue_bgd);
                }
                // Appending an empty string turns the number into text. If getNum returns an int,
                // passing it alone would make setText read it as a string resource id.
                number.setText(discountBean.getNum()+"");
                content.setText(discountBean.getVoucherContent());
                // Keeps only the first ten characters of createTime; a null value or one shorter
                // than ten characters makes this line throw.
                date.setText(discountBean.getCreateTime().substring(0,10));
                use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     //优惠券立即使用

                    }
                });

            }
        };
	}
}
