/*
 * Binds each backup record row: the time goes into tv_time and the contact count goes into tv_num
 * as "共N个联系人", so a count of 5 shows "共5个联系人".
 */
package com.elmelix.txunlu.ui.record;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.txunlu.R;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordListResultEntity.RecordBean, BaseViewHolder> {

    public RecordAdapter(int layoutResId, List<RecordListResultEntity.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListResultEntity.RecordBean item) {
        helper.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_num, "共" + item.getNum() + "个联系人");
    }
}
