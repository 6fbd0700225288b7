/*
 * Shows the contacts held in one cloud sync record. When no record id arrives with the intent, it
 * first fetches the record list and adopts the first entry's tid and time, then fetches that
 * record's contacts. The contacts are grouped by DataUtil.getOnlineData and shown in a list with a
 * side letter bar. The id and time fields are filled either from the intent or from the list
 * response, and getOnline, setData and the recover click all read them. The recover button asks
 * for contact read and write permissions, then opens SyncActivity with type 2 and the record id.
 */
package com.elmelix.txunlu.ui.record;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.OnlineListActivityBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.book.AddressBookAdapter;
import com.elmelix.txunlu.ui.book.AddressBookCodeEntity;
import com.elmelix.txunlu.ui.sync.MiuiUtil;
import com.elmelix.txunlu.ui.sync.SyncActivity;
import com.elmelix.txunlu.util.CharUtils;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.MobileInfoUtil;
import com.elmelix.txunlu.util.ScreenUtil;
import com.elmelix.txunlu.widget.dialog.DetailsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordDetailActivity extends BaseActivity {

    /**
     * Inflated in getLayoutRes, and every later method reaches its views through it, so it must
     * exist before they run.
     */
    OnlineListActivityBinding binding;

    /**
     * Record id from the "id" extra. When absent it is replaced by the first list entry's tid, and
     * when still empty getOnline shows an empty list.
     */
    String id;
    /**
     * Sync date shown in tvTime. It comes from the "time" extra or from the first list entry; if
     * neither sets it, string concatenation prints "null".
     */
    private String time;


    /**
     * Raw records from the server, replaced by an empty list whenever there is no token, no id or
     * no results.
     */
    private List<RecordEntity> mData;
    /**
     * Sections built from mData by DataUtil.getOnlineData; both the adapter and the letter bar
     * read this list.
     */
    private List<AddressBookCodeEntity> mDataCode;

    @Override
    protected View getLayoutRes() {
        binding = OnlineListActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("云端同步记录");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        // Read here so that loadData can choose between fetching the list first or the record
        // directly.
        id = getIntent().getStringExtra("id");
        time = getIntent().getStringExtra("time");

    }

    @Override
    protected void loadData() {
        // Only setData swaps this progress view for content; the failure paths show just a toast.
        binding.stateLayout.showProgressView();

        // The recover area is shown only when an id came with the intent, not when the id is taken
        // from the list.
        if (isEmpty(id)) {
            binding.flRecover.setVisibility(View.GONE);
            getOnlineList();
        } else {
            binding.flRecover.setVisibility(View.VISIBLE);
            getOnline();
        }


    }

    private void getOnlineList() {
        // Without a stored token no request is made and an empty list is rendered straight away.
        String token = MainUtil.getInstance().getString("token");
        if (isEmpty(token)) {
            mData = new ArrayList<>();
            initView();
            return;
        }
        RetrofitUtil.getRequest().query(MobileInfoUtil.getDeviceId(), token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for unsuccessful HTTP codes, so the
                    // NullPointerException is caught below with the parse errors.
                    String string = response.body().string();
                    LogUtil.e(string);
                    RecordListResultEntity entity = GsonUtil.getInstance().fromJson(string, RecordListResultEntity.class);
                    if (entity.isSuccess()) {
                        // Only the first result is used; with no results id and time keep their
                        // intent values and getOnline still runs.
                        if (entity.getResults() != null && entity.getResults().size() > 0) {
                            RecordListResultEntity.RecordBean bean = entity.getResults().get(0);
                            time = bean.getTime();
                            id = bean.getTid();
                        }
                        getOnline();
                    } else {
                        showShortToast(entity.getError());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void getOnline() {
        String token = MainUtil.getInstance().getString("token");
        if (isEmpty(token)) {
            mData = new ArrayList<>();
            initView();
            return;
        }
        if (isEmpty(id)) {
            mData = new ArrayList<>();
            initView();
            return;
        }
        RetrofitUtil.getRequest().queryById(MobileInfoUtil.getDeviceId(), token,id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtil.e(string);
                    RecordResultEntity entity = GsonUtil.getInstance().fromJson(string, RecordResultEntity.class);
                    if (entity.isSuccess()) {
                        mData = entity.getResults();
                        // A null result list is normalised so that DataUtil and the loops in
                        // setData always get a list.
                        if (mData == null) mData = new ArrayList<>();
                        initView();
                    } else {
                        showShortToast(entity.getError());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    @Override
    protected void initView() {
        mDataCode = DataUtil.getOnlineData(mData);
        setData();
    }

    @Override
    protected void setData() {
        binding.stateLayout.showContentView();
        // The date label is written in the same pass that shows the content.
        binding.tvTime.setText("同步日期：" + time);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AddressBookAdapter adapter = new AddressBookAdapter(R.layout.address_book_item, mDataCode,false);
        binding.recyclerView.setAdapter(adapter);

        // Codes for which CharUtils.isChineseByREG is true are left out of the bar, so it can hold
        // fewer entries than mDataCode.
        List<String> letters = new ArrayList<>();
        for (AddressBookCodeEntity entity : mDataCode) {
            if (!CharUtils.isChineseByREG(entity.getCode()))
                letters.add(entity.getCode());
        }
        binding.bar.setLetters(letters);
        // The bar's position is passed on unchanged as the adapter position to scroll to.
        binding.bar.setOnTouchingLetterChangedListener((position, s) ->
                binding.recyclerView.smoothScrollToPosition(position));
    }

    @Override
    protected void onViewClicked() {

        binding.tvRecover.setOnClickListener(v -> {

            //检测miui系统
            if (MiuiUtil.checkMiui(this)) return;

            // The "is_first" flag is cleared before permissions are requested, whatever the
            // outcome.
            MainUtil.getInstance().putBoolean("is_first", false);
            Dexter.withContext(this)
                    .withPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // A permanent denial shows the details dialog; any other refusal does
                            // nothing.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                DetailsDialog.showDetailsDialog(RecordDetailActivity.this);
                            } else if (report.areAllPermissionsGranted()) {
                                Intent intent = new Intent(RecordDetailActivity.this, SyncActivity.class);
                                // Type 2 and the record id tell SyncActivity which record to
                                // restore.
                                intent.putExtra("type", 2);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            // Continuing the request makes the system permission prompt appear
                            // again after a rationale case.
                            token.continuePermissionRequest();
                        }
                    }).onSameThread().check();
        });

    }


}
