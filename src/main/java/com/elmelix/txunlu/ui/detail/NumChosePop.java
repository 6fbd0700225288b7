/*
 * A bottom-gravity popup lists a contact's numbers, each with a call or message icon chosen by
 * mode. It reports the tapped row to a single OnChose listener.
 */
package com.elmelix.txunlu.ui.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BasePop;
import com.elmelix.txunlu.databinding.NumChosePopBinding;
import com.elmelix.txunlu.util.ScreenUtil;

import java.util.List;

public class NumChosePop extends BasePop {
    /**
     * Null until setOnChose is called; taps before that are dropped by the null check below.
     */
    public OnChose onChose;
    NumChosePopBinding binding;

    public NumChosePop(Context context, List<DetailEntity> entities, int mode) {
        super(context);
        binding = NumChosePopBinding.bind(getContentView());
        onViewClicked();

        setPopupGravity(Gravity.BOTTOM);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is seven twelfths of the screen width, with integer division, plus 20dp in pixels;
        // a 1080 px wide screen gives 630 px plus that margin.
        setWidth(ScreenUtil.getScreenWidth(context) * 7 / 12 + ScreenUtil.dp2px(context, 20));
        setBackground(R.color.transparent);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        TelAdapterPop adapter = new TelAdapterPop(R.layout.tel_item_pop, entities, mode);
        binding.recyclerView.setAdapter(adapter);
        // The position is looked up in the same list handed to the adapter, so the row passed on
        // is the one tapped.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            DetailEntity entity = entities.get(position);
            if (onChose != null) {
                onChose.chose(entity);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.num_chose_pop);
    }

    public void setOnChose(OnChose onChose) {
        this.onChose = onChose;
    }

    public interface OnChose {
        void chose(DetailEntity entity);
    }

    @Override
    protected void onViewClicked() {

    }
}
