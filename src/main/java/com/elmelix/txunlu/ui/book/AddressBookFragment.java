/*
 * Loads and shows one contacts tab, chosen by the type string. For the "云端" type it asks the
 * server for the latest backup id, fetches that backup's records, and groups them with
 * DataUtil.getOnlineData. Any other type first checks contacts permissions, scans device contacts
 * through ScanUtil, then fetches the backup and groups both sides with DataUtil.getOfflineData.
 * Pull-to-refresh starts the whole chain, and each success or failure branch ends by finishing the
 * refresh. The edit button passes whatever data has loaded on to RecordEditActivity.
 */
package com.elmelix.txunlu.ui.book;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseFragment;
import com.elmelix.txunlu.databinding.AddressBookFragmentBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.record.DataUtil;
import com.elmelix.txunlu.ui.record.RecordEditActivity;
import com.elmelix.txunlu.ui.record.RecordEntity;
import com.elmelix.txunlu.ui.record.RecordListResultEntity;
import com.elmelix.txunlu.ui.record.RecordResultEntity;
import com.elmelix.txunlu.ui.sync.AddressBookEntity;
import com.elmelix.txunlu.ui.sync.ScanUtil;
import com.elmelix.txunlu.util.CharUtils;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.MobileInfoUtil;
import com.elmelix.txunlu.widget.dialog.DetailsDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressBookFragment extends BaseFragment implements OnRefreshListener {

    AddressBookFragmentBinding binding;

    /**
     * The tab title given by PagerAdapter; every branch that picks the online or local path
     * compares it with "云端".
     */
    private String type;
    /**
     * Records from the server backup. Set to an empty list when there is no token or no backup id,
     * or, on the local tab, when the request fails.
     */
    private List<RecordEntity> dataOnline; // 在线聊天记录
    /**
     * Device contacts from the last scan. Null until a scan completes, which keeps the edit button
     * inactive on the local tab.
     */
    private List<AddressBookEntity> dataOffline; // 离线聊天记录
    /**
     * Backup id, stored only just before it is fetched. The online tab sends it to the edit
     * screen.
     */
    private String id;


    public AddressBookFragment(String type) {
        this.type = type;
    }


    @Override
    protected View getLayoutRes(LayoutInflater inflater, ViewGroup container) {
        binding = AddressBookFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initStateBar() {
        isBaseFragment = false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initHeaderView() {
        // Load-more is disabled, so refresh is the only trigger for loading.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);// 关闭上拉加载

        if(type.equals("云端")) {
            binding.imgType.setImageResource(R.mipmap.ic_online);
        } else {
            binding.imgType.setImageResource(R.mipmap.ic_offline);
        }
    }

    @Override
    protected void loadData(View view) {
        // autoRefresh fires onRefresh through the listener registered in initHeaderView, so the
        // first load and a manual pull share one path.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void onViewClicked() {
        // 编辑
        binding.tvEdit.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, RecordEditActivity.class);
            intent.putExtra("type", type);
            if(type.equals("云端")) {
                // Until a load has filled the list for this tab, the edit button does nothing. The
                // online tab also sends the backup id.
                if(dataOnline == null) {
                    return;
                }
                intent.putExtra("id", id);
                intent.putExtra("data", (Serializable) dataOnline);
            } else {
                if(dataOffline == null) {
                    return;
                }
                intent.putExtra("data", (Serializable) dataOffline);
            }
            startActivity(intent);
        });
    }

    /**
     * 网络请求刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if(type.equals("云端")) {
            getOnlineList();
        } else {
            initPermissions();
        }
    }

    /**
     * 获取权限
     */
    private void initPermissions() {
        MainUtil.getInstance().putBoolean("is_first", false);
        Dexter.withContext(mContext)
                .withPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Permanent denial stops the spinner and shows the settings dialog. Full
                        // grant scans contacts, and the refresh is finished later by the view
                        // setters or a failure branch. Any other result just stops the spinner.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // 权限被拒绝，弹窗跳转设置
                            binding.refreshLayout.finishRefresh();
                            DetailsDialog.showDetailsDialog(getActivity());
                        } else if (report.areAllPermissionsGranted()){
                            // 获取权限
                            getOffline();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing lets the system prompt appear; the spinner is stopped here
                        // whatever the user then answers.
                        token.continuePermissionRequest();
                        binding.refreshLayout.finishRefresh();
                    }
                }).onSameThread().check();
    }

    /**
     * 获取本地数据
     */
    private void getOffline() {
        ScanUtil instance = ScanUtil.getInstance();
        // The callback is set before startScan so the result is delivered here. It stores the
        // scanned contacts and then fetches the backup, so the comparison has both sides.
        instance.setScanResult(data -> {
            dataOffline = data;
            getOnlineList();// 获取备份信息
        });
        instance.startScan(mContext);
    }


    /**
     * 获取最新备份id
     */
    private void getOnlineList() {
        String token = MainUtil.getInstance().getString("token");
        // With no token there is nothing to query. An empty backup list is compared at once, so
        // the local tab still lists the scanned contacts.
        if(isEmpty(token)) {
            dataOnline = new ArrayList<>();
            compare();// 直接比对
            return;
        }
        // 查询聊天记录备份列表
        Call<ResponseBody> call = RetrofitUtil.getRequest().query(MobileInfoUtil.getDeviceId(), MainUtil.getInstance().getString("token"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit returns a null body for an unsuccessful HTTP status; the resulting
                    // NullPointerException falls into the catch below.
                    String result = response.body().string();
                    LogUtil.e(result);
                    RecordListResultEntity resultEntity = GsonUtil.getInstance().fromJson(result, RecordListResultEntity.class);
                    if(resultEntity.isSuccess()) {
                        // Takes the id of the first result. It stays empty when there are no
                        // backups, which getOnline treats as having no backup.
                        String id = "";
                        if(resultEntity.getResults() != null && resultEntity.getResults().size() > 0) {
                            id = resultEntity.getResults().get(0).getTid();
                        }
                        // 查询聊天记录备份
                        getOnline(id);
                    } else {
                        binding.refreshLayout.finishRefresh();
                        showShortToast(resultEntity.getError());
                        // compareWithoutOnline only acts on the local tab; the online tab keeps
                        // whatever it showed before.
                        compareWithoutOnline();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    binding.refreshLayout.finishRefresh();
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                    compareWithoutOnline();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
                binding.refreshLayout.finishRefresh();
                compareWithoutOnline();
            }
        });
    }

    /**
     * 获取在线聊天记录
     */
    private void getOnline(String id) {
        String token = MainUtil.getInstance().getString("token");
        if(isEmpty(token)) {
            dataOnline = new ArrayList<>();
            compare();// 直接比对
            return;
        }
        // An empty id means no backup exists, so the comparison runs against an empty list.
        if(isEmpty(id)) {
            dataOnline = new ArrayList<>();
            compare();// 直接比对
            return;
        }
        this.id = id;
        Call<ResponseBody> call = RetrofitUtil.getRequest().queryById(MobileInfoUtil.getDeviceId(), token, id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    RecordResultEntity resultEntity = GsonUtil.getInstance().fromJson(result, RecordResultEntity.class);
                    if(resultEntity.isSuccess()) {
                        dataOnline = resultEntity.getResults();
                        // A null result list is replaced with an empty one, so DataUtil always
                        // receives a list.
                        if(dataOnline == null) {
                            dataOnline = new ArrayList<>();
                        }
                        compare();
                    } else {
                        binding.refreshLayout.finishRefresh();
                        showShortToast(resultEntity.getError());
                        compareWithoutOnline();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    binding.refreshLayout.finishRefresh();
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                    compareWithoutOnline();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
                binding.refreshLayout.finishRefresh();
                compareWithoutOnline();
            }
        });
    }

    /**
     * 备份获取失败时，本地页按没有备份比对，仍显示扫描到的联系人
     */
    private void compareWithoutOnline() {
        // On the local tab a failed backup load still shows the scanned contacts, compared against
        // an empty backup. On the online tab the caller has already stopped the spinner, and
        // nothing else changes.
        if(!type.equals("云端")) {
            dataOnline = new ArrayList<>();
            compare();// 直接比对
        }
    }

    /**
     * 比对数据
     */
    private void compare() {
        if(type.equals("云端")) {
            getOnlineData();
        } else {
            getOfflineData();
        }
    }

    /**
     * 在线分类
     */
    private void getOnlineData() {
        List<AddressBookCodeEntity> onlineData = DataUtil.getOnlineData(dataOnline);
        setOnlineView(onlineData);
    }

    /**
     * 离线分类
     */
    private void getOfflineData() {
        int offset = 0;
        // DataUtil receives a copy, so the list it works on is separate from dataOffline, which
        // the edit button sends on.
        List<AddressBookCodeEntity> list = DataUtil.getOfflineData(new ArrayList<>(dataOffline), dataOnline);
        // Counts groups whose code matches isChineseByREG. setOfflineView leaves them out of the
        // letter bar and adds this count to every scroll target.
        for (AddressBookCodeEntity entity : list) {
            if(CharUtils.isChineseByREG(entity.getCode())) {
                offset++;
            }
        }
        setOfflineView(list, offset);
    }

    /**
     * 设置在线列表
     */
    private void setOnlineView(List<AddressBookCodeEntity> list) {
        // The total counts contacts across all groups, not the number of groups.
        binding.tvNum.setText("共" + getNum(list) + "个联系人");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AddressBookAdapter bookAdapter = new AddressBookAdapter(R.layout.address_book_item, list, false);
        binding.recyclerView.setAdapter(bookAdapter);
        List<String> letterList = new ArrayList<>();
        for (AddressBookCodeEntity entity : list) {
            letterList.add(entity.getCode());
        }
        // Every group code is in the letter bar here, so a touched letter's index is also its
        // adapter position.
        binding.bar.setLetters(letterList);
        binding.bar.setOnTouchingLetterChangedListener((position, letters) -> binding.recyclerView.smoothScrollToPosition(position));

        // Ends the spinner on the success path.
        binding.refreshLayout.finishRefresh();
    }

    /**
     * 设置离线列表
     */
    private void setOfflineView(List<AddressBookCodeEntity> list, int offset) {
        binding.tvNum.setText("共" + getNum(list) + "个联系人");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AddressBookAdapter bookAdapter = new AddressBookAdapter(R.layout.address_book_item, list, false);
        binding.recyclerView.setAdapter(bookAdapter);
        List<String> letterList = new ArrayList<>();
        for (AddressBookCodeEntity entity : list) {
            // Only codes that fail isChineseByREG go into the bar. With two such groups, touching
            // the bar's first letter scrolls to adapter position 2.
            if(!CharUtils.isChineseByREG(entity.getCode())) {
                letterList.add(entity.getCode());
            }
        }
        binding.bar.setLetters(letterList);
        // 字母栏不含中文分组，滚动时跳过它们
        binding.bar.setOnTouchingLetterChangedListener((position, letters) -> binding.recyclerView.smoothScrollToPosition(position + offset));

        binding.refreshLayout.finishRefresh();
    }

    /**
     * Sums entry counts per group, e.g. groups holding 3 and 2 contacts give 5.
     */
    private int getNum(List<AddressBookCodeEntity> list) {
        int num = 0;
        for (AddressBookCodeEntity entity : list) {
            num = num + entity.getData().size();
        }
        return num;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        if (hidden) {
            //相当于Fragment的onPause()
            onPause();
        } else {
            //相当于Fragment的onResume()
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHidden()) {
        }
    }
}
