/*
 * Binds title and content for each row of the contact detail list and hides the divider under the
 * last row.
 */
package com.elmelix.txunlu.ui.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.txunlu.R;

import java.util.List;

public class TelAdapter extends BaseQuickAdapter<DetailEntity, BaseViewHolder> {
    public TelAdapter(int layoutResId, List<DetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DetailEntity data) {
        baseViewHolder.setText(R.id.tv_title, data.getTitle());
        baseViewHolder.setText(R.id.tv_content, data.getContent());

        int size = getData().size();
        // Only the final position hides the line: with three rows, positions 0 and 1 show it and
        // position 2 does not.
        if (baseViewHolder.getAdapterPosition() >= size - 1) {
            baseViewHolder.setGone(R.id.line, true);
        } else {
            baseViewHolder.setGone(R.id.line, false);
        }
    }
}
