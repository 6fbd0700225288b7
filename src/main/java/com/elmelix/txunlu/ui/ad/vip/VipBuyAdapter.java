/*
 * Binds each VipBean to one grid cell of the purchase list. The cell shows the name, the jiage
 * value behind a yuan sign, and two optional labels from zi2 and zi3 that are hidden when empty.
 * The item's chose flag picks one of two backgrounds and color sets. VipInfoActivity flips those
 * flags on click and calls notifyDataSetChanged, so the chosen cell is redrawn with the
 * highlighted style.
 */
package com.elmelix.txunlu.ui.ad.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class VipBuyAdapter extends BaseQuickAdapter<VipGroupEntity.VipBean, BaseViewHolder> {

    public VipBuyAdapter(int layoutResId, List<VipGroupEntity.VipBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipGroupEntity.VipBean item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, "¥" + new DecimalFormat("0.##").format(item.getJiage()));
        // Both the hide and the show branch set visibility explicitly because cells are recycled;
        // without the false branch, a view hidden for an earlier item would stay hidden.
        if (StringUtil.isEmpty(item.getZi2())) {
            holder.setGone(R.id.tv_time, true);
        } else {
            holder.setGone(R.id.tv_time, false)
                    .setText(R.id.tv_time, "/" + item.getZi2());
        }

        if (StringUtil.isEmpty(item.getZi3())) {
            holder.setGone(R.id.tv_original_price, true);
        } else {
            holder.setGone(R.id.tv_original_price, false)
                    .setText(R.id.tv_original_price, item.getZi3());
        }

        // Every color is set in both branches for the same recycling reason, so no cell keeps the
        // highlight after it stops being chosen.
        if (item.isChose()) {
            holder.setImageResource(R.id.img_bg, R.drawable.corner_bar_white)
                    .setTextColorRes(R.id.tv_price, R.color.vip_1)
                    .setTextColorRes(R.id.tv_time, R.color.vip_1)
                    .setTextColorRes(R.id.tv_name, R.color.vip_2)
                    .setTextColorRes(R.id.tv_original_price, R.color.vip_3);
        } else {
            holder.setImageResource(R.id.img_bg, R.drawable.corner_bar_blue_vip)
                    .setTextColorRes(R.id.tv_price, R.color.white)
                    .setTextColorRes(R.id.tv_time, R.color.white)
                    .setTextColorRes(R.id.tv_name, R.color.grey_c)
                    .setTextColorRes(R.id.tv_original_price, R.color.grey_e);

        }
    }
}
