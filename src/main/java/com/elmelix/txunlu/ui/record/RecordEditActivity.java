/*
 * Lets the user pick contacts to delete, either from a cloud record or from contacts on the
 * device. The "type" extra picks the mode: the cloud label means "data" holds RecordEntity items
 * and "id" names the record, while any other value means "data" holds AddressBookEntity contacts.
 * Both kinds are turned into code sections for a selectable list. On delete, device mode removes
 * each chosen contact by id, and cloud mode uploads the unchosen contacts for the record. Either
 * way updateView then drops the chosen entries from the sections.
 */
package com.elmelix.txunlu.ui.record;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.base.ResultEntity;
import com.elmelix.txunlu.databinding.RecordEditActivityBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.book.AddressBookAdapter;
import com.elmelix.txunlu.ui.book.AddressBookCodeEntity;
import com.elmelix.txunlu.ui.sync.AddressBookEntity;
import com.elmelix.txunlu.ui.sync.AddressBookUtil;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.MobileInfoUtil;
import com.elmelix.txunlu.util.ScreenUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordEditActivity extends BaseActivity {

    RecordEditActivityBinding binding;

    /**
     * Must be present: equals is called on it directly, so a missing extra throws.
     */
    private String type;
    /**
     * Set only in cloud mode, where it names the record to update.
     */
    private String id;
    /**
     * Sections whose contacts carry the isChose flags read by both delete paths.
     */
    private List<AddressBookCodeEntity> mData;


    @Override
    protected View getLayoutRes() {
        binding = RecordEditActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("选择删除的联系人");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        type = getIntent().getStringExtra("type");
        if (type.equals("云端")) {
            id = getIntent().getStringExtra("id");
            // Unchecked cast of the serializable extra; a missing extra becomes an empty list.
            List<RecordEntity> entities = (List<RecordEntity>) getIntent().getSerializableExtra("data");
            if (entities == null) entities=new ArrayList<>();
            mData = DataUtil.getOnlineData(entities);
        } else {
            List<AddressBookEntity> entities = (List<AddressBookEntity>) getIntent().getSerializableExtra("data");
            if (entities==null) entities=new ArrayList<>();
            mData = DataUtil.getOfflineData(entities);
        }
        // Called here because loadData is empty, so the list is built as soon as the header is set
        // up.
        initView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        setData();
    }

    @Override
    protected void setData() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AddressBookAdapter adapter = new AddressBookAdapter(R.layout.address_book_item, mData, true);
        binding.recyclerView.setAdapter(adapter);

        List<String> letters = new ArrayList<>();
        // Every section code goes into the bar here, with no filtering of Chinese codes.
        for (AddressBookCodeEntity entity : mData) {
            letters.add(entity.getCode());
        }
        binding.bar.setLetters(letters);
        binding.bar.setOnTouchingLetterChangedListener((position, s) ->
                binding.recyclerView.smoothScrollToPosition(position));
    }


    @Override
    protected void onViewClicked() {
        binding.tvDel.setOnClickListener(v -> {
            if (type.equals("云端")) {
                delOnline();
            } else {
                delOffline();
            }
        });
    }

    //离线删除
    private void delOffline() {
        // The button is disabled while deleting and re-enabled once the list is refreshed.
        binding.tvDel.setEnabled(false);
        for (AddressBookCodeEntity entity : mData) {
            List<AddressBookEntity> contacts = entity.getData();
            for (AddressBookEntity contact : contacts) {
                if (contact.isChose()) {
                    // Each chosen contact is deleted from the device at once, one by one, before
                    // the list is updated.
                    AddressBookUtil.deleteContactById(this, contact.getContactId());
                }
            }
        }
        updateView();
        binding.tvDel.setEnabled(true);
    }

    //云端删除
    private void delOnline() {
        String token = MainUtil.getInstance().getString("token");
        // Without a token the tap does nothing and the button stays enabled.
        if (isEmpty(token)) return;

        binding.tvDel.setEnabled(false);
        List<RecordEntity> entities = new ArrayList<>();
        for (AddressBookCodeEntity entity : mData) {
            List<AddressBookEntity> contacts = entity.getData();
            for (AddressBookEntity contact : contacts) {
                // Only unchosen contacts are collected, so the request carries the contacts the
                // record should keep.
                if (!contact.isChose()) {
                    entities.add(new RecordEntity(contact.getName(), contact.getTel(), contact.getAddress()));
                }
            }
        }
        String json = GsonUtil.getInstance().toJson(entities);
        RetrofitUtil.getRequest().update(MobileInfoUtil.getDeviceId(), token, id, json).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Re-enabled before parsing, so a bad response still frees the button.
                binding.tvDel.setEnabled(true);
                try {
                    String string = response.body().string();
                    LogUtil.e(string);
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(string, ResultEntity.class);
                    if (resultEntity.isSuccess()) {
                        // Local rows are removed only after the server reports success.
                        updateView();
                    } else {
                        showShortToast(resultEntity.getError());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.tvDel.setEnabled(true);
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void updateView() {
        for (AddressBookCodeEntity entity : mData) {
            List<AddressBookEntity> contacts = entity.getData();
            // Iterating from the end keeps earlier indexes valid after a removal; with [a chosen,
            // b chosen], removing a first would shift b to index 0.
            for (int i = contacts.size() - 1; i >= 0; i--) {
                AddressBookEntity contact = contacts.get(i);
                if (contact.isChose()) {
                    entity.getData().remove(contact);
                }
            }
        }
        // A full refresh is used; sections left with no contacts stay in mData.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
