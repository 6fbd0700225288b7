/*
 * Shows one contact passed in the launching intent under the extra "data": its name and initial in
 * the header, then a list of its numbers followed by its address. The numbers also drive the dial
 * and message buttons. With a single number these act at once; with more they open NumChosePop to
 * pick one. The edit link opens the system contact editor, and the share icon sends a text
 * summary. The entity read in initHeaderView is what loadData, share and the click handlers all
 * read, and while it is null each of them returns without acting.
 */
package com.elmelix.txunlu.ui.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.DetailActivityBinding;
import com.elmelix.txunlu.ui.sync.AddressBookEntity;
import com.elmelix.txunlu.util.ScreenUtil;
import com.elmelix.txunlu.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity {
    DetailActivityBinding binding;

    /**
     * Phone rows only, used for dialing and messaging; after loadData it holds at least one row.
     */
    private List<DetailEntity> data;
    /**
     * Rows shown in the list: every phone row plus one address row at the end.
     */
    private List<DetailEntity> dataAll;
    private AddressBookEntity entity;

    @Override
    protected View getLayoutRes() {
        binding = DetailActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        super.setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("联系人");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> finish());
        binding.includeToolbar.titleBar.setRightDrawable(R.mipmap.ic_share);
        binding.includeToolbar.titleBar.isShowRightImageView(true);
        binding.includeToolbar.titleBar.setOnRightClickListener(view -> {
            if (entity == null) {
                return;
            }
            share();
        });

        // Without the extra nothing below runs, so the list is never filled and the buttons stay
        // inert.
        entity = (AddressBookEntity) getIntent().getSerializableExtra("data");
        if (entity == null) {
            return;
        }

        // The edit link needs a contact id to build its content URI, so it is hidden when there is
        // none.
        if (isEmpty(entity.getContactId())) {
            binding.tvEdit.setVisibility(View.GONE);
        } else {
            binding.tvEdit.setVisibility(View.VISIBLE);
        }

        binding.tvName.setText(entity.getName());
        // An empty name makes substring throw; the exception is caught and the header simply shows
        // no initial.
        try {
            String firstName = entity.getName().substring(0, 1);
            binding.tvFirstName.setText(firstName);
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a name line, then every number each followed by a comma, then the address; numbers
     * "123" and "456" give "123,456," on the phone line.
     */
    private void share() {
        StringBuilder builder = new StringBuilder();
        builder.append("姓名：").append(entity.getName()).append("\n");

        builder.append("电话：");
        for (String tel : entity.getTel()) {
            builder.append(tel).append(",");
        }
        builder.append("\n").append("地址：").append(entity.getAddress());
        ShareUtil.shareText(this, builder.toString());
    }

    @Override
    protected void loadData() {
        // entity comes from initHeaderView; when it is missing data stays null and the dial and
        // message handlers return early.
        if (entity == null) {
            return;
        }
        this.data = new ArrayList<>();
        this.dataAll = new ArrayList<>();
        for (String tel : entity.getTel()) {
            data.add(new DetailEntity("号码", tel));
        }
        // A contact with no numbers still gets one row with empty content. The list then shows a
        // number line, and the buttons take the single-number path, where call and msg ignore the
        // empty value.
        if (data.size() == 0) {
            data.add(new DetailEntity("号码", ""));
        }
        // Example: two numbers give data of size 2 and dataAll of size 3, with the address last.
        dataAll.addAll(data);
        dataAll.add(new DetailEntity("地址", entity.getAddress()));
        initView();
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        setData();
    }

    @Override
    protected void setData() {
        TelAdapter adapter = new TelAdapter(R.layout.tel_item, dataAll);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 打电话、发短信、编辑联系人
     */
    @Override
    protected void onViewClicked() {
        binding.imgTel.setOnClickListener(view -> {
            if (data == null) {
                return;
            }
            // One number acts directly; more open a chooser in mode 0, which shows call icons and
            // passes the tapped row to call.
            if (data.size() == 1) {
                call(data.get(0));
            } else {
                NumChosePop pop = new NumChosePop(this, data, 0);
                pop.setOnChose(this::call);
                pop.showPopupWindow(binding.imgTel);
            }
        });

        binding.imgMsg.setOnClickListener(view -> {
            if (data == null) {
                return;
            }
            if (data.size() == 1) {
                msg(data.get(0));
            } else {
                // Mode 1 makes the chooser show message icons and pass the tapped row to msg.
                NumChosePop pop = new NumChosePop(this, data, 1);
                pop.setOnChose(this::msg);
                pop.showPopupWindow(binding.imgMsg);
            }
        });

        binding.tvEdit.setOnClickListener(view -> {
            if (entity == null) {
                return;
            }
            // 获得contact原始联系人对应的URI
            Uri contactUri = Uri.parse("content://com.android.contacts/contacts/" + entity.getContactId());
            // 实例化Intent
            Intent intent = new Intent(Intent.ACTION_EDIT, contactUri);
            // 跳转到联系人管理器
            startActivity(intent);
        });
    }

    /**
     * The parameter shadows the entity field and is the chosen row, not the contact. ACTION_DIAL
     * only opens the dialer with the number filled in, and the empty placeholder row is ignored.
     */
    private void call(DetailEntity entity) {
        String tel = entity.getContent();
        if (isEmpty(tel)) {
            return;
        }
        Uri uri = Uri.parse("tel:" + tel);
        Intent it = new Intent(Intent.ACTION_DIAL);
        it.setData(uri);
        startActivity(it);
    }

    private void msg(DetailEntity entity) {
        String tel = entity.getContent();
        if (isEmpty(tel)) {
            return;
        }
        // The smsto scheme with ACTION_SENDTO opens a messaging app addressed to the number; empty
        // content is skipped as in call.
        Uri uri = Uri.parse("smsto:" + tel);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        startActivity(intent);
    }
}
