/*
 * Binds the number rows inside NumChosePop, adding a call or message icon and hiding the divider
 * under the last row.
 */
package com.elmelix.txunlu.ui.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.txunlu.R;

import java.util.List;

public class TelAdapterPop extends BaseQuickAdapter<DetailEntity, BaseViewHolder> {
    /**
     * 0 selects the call icon; any other value selects the message icon.
     */
    private int type;

    public TelAdapterPop(int layoutResId, List<DetailEntity> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DetailEntity data) {
        baseViewHolder.setText(R.id.tv_title, data.getTitle());
        baseViewHolder.setText(R.id.tv_content, data.getContent());
        if (type == 0) {
            baseViewHolder.setImageResource(R.id.img, R.mipmap.ic_call);
        } else {
            baseViewHolder.setImageResource(R.id.img, R.mipmap.ic_msg);
        }
        int size = getData().size();
        // Same last-row rule as the detail list: of three rows only position 2 loses its divider.
        if (baseViewHolder.getAdapterPosition() >= size - 1) {
            baseViewHolder.setGone(R.id.line, true);
        } else {
            baseViewHolder.setGone(R.id.line, false);
        }
    }
}
