/*
 * Shows the cloud backup records fetched with the stored token and the device id. loadData assigns
 * mData, using an empty list when there is no token or no results, and then calls initView, which
 * goes to setData to build a RecordAdapter over that same list. Tapping a row opens
 * RecordDetailActivity with the record's id and time. Tapping its recover view requests contacts
 * permissions and, if they are all granted, starts SyncActivity with type 2 and the record id.
 * mData is shared by the network callback, the adapter and both click listeners, so positions
 * index straight into it.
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
import com.elmelix.txunlu.databinding.OnlineActivityBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.sync.MiuiUtil;
import com.elmelix.txunlu.ui.sync.SyncActivity;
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

public class RecordActivity extends BaseActivity {

    OnlineActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = OnlineActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("云端记录");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void loadData() {
        String token = MainUtil.getInstance().getString("token");
        if (isEmpty(token)) {
            // With no token an empty list is still shown, so the screen gets an adapter without
            // making a request.
            mData = new ArrayList<>();
            initView();
        } else {
            RetrofitUtil.getRequest().query(MobileInfoUtil.getDeviceId(), token).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body from an unsuccessful response throws here and is caught
                        // below.
                        String result = response.body().string();
                        LogUtil.e(result);
                        RecordListResultEntity entity = GsonUtil.getInstance().fromJson(result, RecordListResultEntity.class);
                        if (entity.isSuccess()) {
                            // A null result list is replaced with an empty one so that the adapter
                            // and mData.get both have a list.
                            if (entity.getResults() == null) {
                                mData = new ArrayList<>();
                            } else {
                                mData = entity.getResults();
                            }
                            initView();
                        } else {
                            // When success is false the server error is toasted and no adapter is
                            // set.
                            showShortToast(entity.getError());
                        }
                    } catch (IOException | NullPointerException | JsonSyntaxException e) {
                        // On a read, parse or null error the list is never built; a toast says the
                        // load failed.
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
    }

    /**
     * Written only in loadData; read by setData and by the click listeners through adapter
     * positions.
     */
    private List<RecordListResultEntity.RecordBean> mData;

    @Override
    protected void initView() {
        // loadData calls this after assigning mData.
        setData();
    }

    @Override
    protected void setData() {
        // Each call creates a fresh layout manager and adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecordAdapter adapter = new RecordAdapter(R.layout.record_item, mData);
        binding.recyclerView.setAdapter(adapter);
        // The child id has to be registered for the child click listener below to fire.
        adapter.addChildClickViewIds(R.id.tv_recover);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_recover) {
                sync(mData.get(position).getTid());
            }
        });
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // 查看详情
            RecordListResultEntity.RecordBean bean = mData.get(position);
            Intent intent = new Intent(this, RecordDetailActivity.class);
            intent.putExtra("id", bean.getTid());
            intent.putExtra("time", bean.getTime());
            startActivity(intent);
        });
    }

    private void sync(final String tid) {
        // When checkMiui returns true, nothing further is done.
        if (MiuiUtil.checkMiui(this)) {
            return;
        }
        // Written before the permission check, so it is stored as false even if the permissions
        // are then denied.
        MainUtil.getInstance().putBoolean("is_first", false);
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Permanent denial is checked first and opens the details dialog; if a permission
                // is denied but not permanently, neither branch runs and nothing happens.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    DetailsDialog.showDetailsDialog(RecordActivity.this);
                } else if (report.areAllPermissionsGranted()) {
                    Intent intent = new Intent(RecordActivity.this, SyncActivity.class);
                    // The sync screen is started with type 2 and the record's tid.
                    intent.putExtra("type", 2);
                    intent.putExtra("id", tid);
                    startActivity(intent);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request so the system permission dialog still appears.
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }
}
