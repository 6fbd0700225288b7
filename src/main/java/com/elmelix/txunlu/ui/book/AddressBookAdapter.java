/*
 * Shows contacts in groups. Each outer row shows a group code header and holds a nested
 * RecyclerView backed by an AddressBookAdapterIn over that group's entries. The edit flag is read
 * only when a row is bound and passed to the new inner adapter, so changing it means rebinding
 * every row. Tapping an inner entry opens DetailActivity for that entry. Tapping its choose icon
 * flips the entry's chosen flag and refreshes the outer list, which builds fresh inner adapters
 * that show the new state.
 */
package com.elmelix.txunlu.ui.book;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.ui.detail.DetailActivity;
import com.elmelix.txunlu.ui.sync.AddressBookEntity;
import com.elmelix.txunlu.util.CharUtils;

import java.util.List;

public class AddressBookAdapter extends BaseQuickAdapter<AddressBookCodeEntity, BaseViewHolder> {

    /**
     * Edit mode is copied into each inner adapter at bind time, so it only takes effect after a
     * rebind.
     */
    private boolean edit;

    /**
     * notifyDataSetChanged rebinds every group row, so each one builds a new inner adapter with
     * the updated flag.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public AddressBookAdapter(int layoutResId, List<AddressBookCodeEntity> data, boolean edit) {
        super(layoutResId, data);
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookCodeEntity item) {
        helper.setText(R.id.tv_first_spell, item.getCode());
        // Both branches set a background because view holders are recycled; otherwise a white
        // header could carry over to a row whose code does not match.
        if(CharUtils.isChineseByREG(item.getCode())) {
            helper.setBackgroundResource(R.id.tv_first_spell, R.color.white);
        } else {
            helper.setBackgroundResource(R.id.tv_first_spell, R.color.transparent);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The inner adapter gets the group's own list, so inner positions index item.getData()
        // directly in the listeners below.
        AddressBookAdapterIn adapterIn = new AddressBookAdapterIn(R.layout.address_book_item_in, item.getData(), edit);
        recyclerView.setAdapter(adapterIn);

        // item点击
        adapterIn.setOnItemClickListener((quickAdapter, view, position) -> {
            AddressBookEntity entity = item.getData().get(position);
            Intent intent = new Intent(getContext(), DetailActivity.class);
            intent.putExtra("data", entity);
            getContext().startActivity(intent);
        });
        // 选择按钮点击
        adapterIn.addChildClickViewIds(R.id.img_chose);
        adapterIn.setOnItemChildClickListener((quickAdapter, view, position) -> {
            AddressBookEntity entity = item.getData().get(position);
            // This changes the shared entity in place. Refreshing the outer adapter then rebinds
            // this row, and the new inner adapter reads the updated isChose.
            entity.setChose(!entity.isChose());
            notifyDataSetChanged();// 刷新外层
        });
    }


}
