/*
 * Home screen showing how many contacts are on the device and how many were stored in the latest
 * server backup, with sync, VIP and history entries. Each load scans local contacts once a sync
 * has been started before. It then asks the server for backup records using the device id and
 * stored token, takes the first record's tid, and fetches that record's contacts to fill the
 * online count. Sync needs login plus both contact permissions and hands the chosen sync type to
 * SyncActivity. Showing the fragment again reruns the whole load through onResume.
 */
package com.elmelix.txunlu.ui.home;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonSyntaxException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseFragment;
import com.elmelix.txunlu.databinding.HomeFragmentBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.ad.util.AdSwitchUtil;
import com.elmelix.txunlu.ui.ad.vip.VipInfoActivity;
import com.elmelix.txunlu.ui.record.RecordActivity;
import com.elmelix.txunlu.ui.record.RecordEntity;
import com.elmelix.txunlu.ui.record.RecordListResultEntity;
import com.elmelix.txunlu.ui.record.RecordResultEntity;
import com.elmelix.txunlu.ui.sync.ScanUtil;
import com.elmelix.txunlu.ui.sync.SyncActivity;
import com.elmelix.txunlu.ui.sync.SyncTypePop;
import com.elmelix.txunlu.util.DateTimeUtil;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.LoginUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.MobileInfoUtil;
import com.elmelix.txunlu.widget.dialog.DetailsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    HomeFragmentBinding binding;
    /**
     * Contacts of the latest backup; every path that calls initView first sets this to a non-null
     * list, because initView reads its size.
     */
    private List<RecordEntity> mData;

    @Override
    protected View getLayoutRes(LayoutInflater inflater, ViewGroup container) {
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initStateBar() {
        isFullScreen = true;
    }

    @Override
    protected void initHeaderView() {
        // The VIP icon is only ever made visible here, when the switch callback reports on; this
        // code never hides it.
        new AdSwitchUtil(mContext, "50682", false, (resultCode, isSwitchOn) -> {
            if (isSwitchOn) {
                binding.imgVip.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onViewClicked() {
        binding.imgVip.setOnClickListener(view -> {
            startActivity(VipInfoActivity.class);
        });
        binding.tvRefresh.setOnClickListener(view -> {
            sync();
        });
        binding.imgRefresh.setOnClickListener(view -> {
            sync();
        });

        binding.llHistory.setOnClickListener(view -> {
            // When isLogin returns false the history screen is not opened.
            if (!LoginUtil.isLogin(mContext)) {
                return;
            }
            startActivity(RecordActivity.class);
        });
    }

    private void sync() {
        if (!LoginUtil.isLogin(mContext)) {
            return;
        }
        // Clearing is_first lets later loads scan local contacts, since loadData skips the scan
        // while the flag is still true.
        MainUtil.getInstance().putBoolean("is_first", false);
        Dexter.withContext(mContext)
                .withPermissions(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // A partial denial that is not permanent matches neither branch, so
                        // nothing is shown.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            //权限被永久拒绝,弹出dialog开启权限
                            DetailsDialog.showDetailsDialog(getActivity());
                        } else if (report.areAllPermissionsGranted()) {
                            SyncTypePop pop = new SyncTypePop(mContext);
                            // The chosen type is passed to SyncActivity as the "type" extra.
                            pop.setOnChose(type -> {
                                startActivity(SyncActivity.class, "type", type);
                            });
                            pop.showPopupWindow();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        // Continues straight to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    @Override
    protected void loadData(View view) {
        // is_first defaults to true, so before any sync no permission prompt appears and the local
        // count keeps its layout value.
        if (!MainUtil.getInstance().getBoolean("is_first", true)) {
            initPermissions();
        }

        // The online count loads regardless of contact permissions.
        getOnlineList();
    }


    private void initPermissions() {
        Dexter.withContext(mContext)
                .withPermissions(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            //权限被永久拒绝,弹出dialog开启权限
                            DetailsDialog.showDetailsDialog(getActivity());
                        } else if (report.areAllPermissionsGranted()) {
                            getAddressBook();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    /**
     * 本地
     */
    private void getAddressBook() {
        ScanUtil scanUtil = ScanUtil.getInstance();
        // The result callback is set before startScan so it is in place when results arrive; the
        // label shows the number of scanned entries.
        scanUtil.setScanResult(result -> {
            binding.tvNumOffline.setText(result.size() + "");
        });
        scanUtil.startScan(mContext);
    }

    /**
     * 线上列表
     */
    private void getOnlineList() {
        String token = MainUtil.getInstance().getString("token");
        // Without a token the online count shows 0 and the history row gives way to the empty
        // message.
        if (isEmpty(token)) {
            mData = new ArrayList<>();
            initView();

            setHistoryView(null);
            return;
        }
        RetrofitUtil.getRequest().query(MobileInfoUtil.getDeviceId(), token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws NullPointerException, which is caught along with read and
                    // parse errors, leaving the screen as it was.
                    String str = response.body().string();
                    LogUtil.e(str);
                    RecordListResultEntity result = GsonUtil.getInstance().fromJson(str, RecordListResultEntity.class);
                    if (result.isSuccess()) {
                        String tid = "";
                        // Only the first record is used. When there is none, tid stays empty and
                        // getOnline resets the view to zero and the empty state.
                        if (result.getResults() != null && result.getResults().size() > 0) {
                            RecordListResultEntity.RecordBean bean = result.getResults().get(0);
                            tid = bean.getTid();
                            setHistoryView(bean);
                        }

                        getOnline(tid);
                    } else {
                        // A failed result only shows its error; mData and both counts keep their
                        // earlier values.
                        showShortToast(result.getError());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void getOnline(String tid) {
        // Both the token and tid checks reset the count to 0 and show the empty state; from
        // getOnlineList an empty tid is the usual way this happens.
        String token = MainUtil.getInstance().getString("token");
        if (isEmpty(token)) {
            mData = new ArrayList<>();
            initView();

            setHistoryView(null);
            return;
        }
        if (isEmpty(tid)) {

            mData = new ArrayList<>();
            initView();

            setHistoryView(null);
            return;
        }

        RetrofitUtil.getRequest().queryById(MobileInfoUtil.getDeviceId(), token, tid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    LogUtil.e(str);
                    RecordResultEntity result = GsonUtil.getInstance().fromJson(str, RecordResultEntity.class);
                    if (result.isSuccess()) {
                        // A missing results list is replaced with an empty one so initView can
                        // take its size.
                        mData = result.getResults();
                        if (mData == null) {
                            mData = new ArrayList<>();
                        }
                        initView();
                    } else {
                        showShortToast(result.getError());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }


    /**
     * null shows the empty message; a record shows the history row with its time rendered relative
     * to now.
     */
    private void setHistoryView(RecordListResultEntity.RecordBean bean) {
        if (bean == null) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.llHistory.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.llHistory.setVisibility(View.VISIBLE);
            binding.tvTime.setText("上次同步时间  " + DateTimeUtil.getTimeAgo(bean.getTime()));
        }
    }

    @Override
    protected void initView() {
        //线上
        binding.tvNumOnline.setText(mData.size() + "");
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the reload, and a null mRootView means the view is not built
        // yet.
        if (isHidden()) {
            return;
        }
        if (mRootView != null) {
            loadData(mRootView);
        }
    }
}
