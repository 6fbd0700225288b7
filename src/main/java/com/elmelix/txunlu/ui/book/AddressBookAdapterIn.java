/*
 * Binds one contact entry. It sets a display name, the name's first character as avatar text, the
 * choose icon (shown only in edit mode, with selected or unselected art), and a divider that is
 * hidden on the last row. An empty name falls back to the first phone number, then to a fixed
 * placeholder.
 */
package com.elmelix.txunlu.ui.book;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.ui.sync.AddressBookEntity;
import com.elmelix.txunlu.util.StringUtil;

import java.util.List;

public class AddressBookAdapterIn extends BaseQuickAdapter<AddressBookEntity, BaseViewHolder> {

    private boolean edit;

    public AddressBookAdapterIn(int layoutResId, List<AddressBookEntity> data, boolean edit) {
        super(layoutResId, data);
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookEntity item) {
        String name = item.getName();
        List<String> tel = item.getTel();
        // A contact with no name shows its first phone number instead, e.g. tel ["555"] gives
        // "555"; with no numbers the placeholder below is used.
        if(StringUtil.isEmpty(name)) {
            if(tel.size() > 0) {
                name = tel.get(0);
            }
        }
        if(StringUtil.isEmpty(name)) {
            name = "（未知）";
        }
        helper.setText(R.id.tv_name, name);
        // The first character becomes the avatar text. An out-of-range index is caught and
        // printed, so the rest of the row still binds.
        try {
            helper.setText(R.id.tv_first_name, name.substring(0, 1));
        }catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // setGone(id, true) hides the view, so the choose icon is visible only while edit is true.
        if(edit) {
            helper.setGone(R.id.img_chose, false);
        } else {
            helper.setGone(R.id.img_chose, true);
        }

        // isChose is toggled by the outer adapter's child-click listener; this rebind turns it
        // into the selected or unselected icon.
        if(item.isChose()) {
            helper.setImageResource(R.id.img_chose, R.mipmap.ic_chose_s);
        } else {
            helper.setImageResource(R.id.img_chose, R.mipmap.ic_chose);
        }

        int adapterSize = getData().size();
        // The divider is hidden on the last entry, e.g. with 3 entries only position 2 meets 2 >=
        // 2, so positions 0 and 1 keep their line.
        if (helper.getAdapterPosition() >= adapterSize - 1) {
            helper.setGone(R.id.line, true);
        } else {
            helper.setGone(R.id.line, false);
        }
    }

}
