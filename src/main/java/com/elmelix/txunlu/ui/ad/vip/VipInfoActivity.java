/*
 * Screen that loads the purchasable plans, lets the user pick one, and sends it to
 * PayModeActivity. On each onResume it resolves the user from the stored token or, failing that,
 * the device id. It then chains asynchronous requests in a fixed order: user info, then current
 * vip info, then the plan list. Each step starts the next only on success, and the fields
 * userInfoEntity, vipInfoEntity and vipGroupEntity must be set in that order before setData runs.
 * The plan list is filtered against the current dengji, the first kept plan is preselected, and
 * clicks move the selection and update the buy button text.
 */
package com.elmelix.txunlu.ui.ad.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.VipInfoActivityBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.ad.pay.PayModeActivity;
import com.elmelix.txunlu.ui.user.LoginActivity;
import com.elmelix.txunlu.ui.user.UserInfoEntity;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.LoginUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.MobileInfoUtil;
import com.elmelix.txunlu.util.PackageUtil;
import com.elmelix.txunlu.util.ScreenUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 会员
 */
public class VipInfoActivity extends BaseActivity {
    VipInfoActivityBinding binding;

    private String uid;
    private VipInfoEntity vipInfoEntity;
    private UserInfoEntity userInfoEntity;
    private VipGroupEntity vipGroupEntity;
    /**
     * The currently selected plan, sent as the "data" extra. While it is null, the buy click
     * returns without starting anything.
     */
    private VipGroupEntity.VipBean mDataPrice;
    private String deviceId;
    /**
     * The filtered plans, rebuilt on each plan-list response. Click positions index into this
     * list, so it must keep the same order as the adapter's data.
     */
    private List<VipGroupEntity.VipBean> mData;

    @Override
    protected View getLayoutRes() {
        binding = VipInfoActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setTransparentStatusBar();
        ScreenUtil.setMargins(binding.imgClose, 0, ScreenUtil.getStatusHeight(this), 0, 0);
    }


    @Override
    protected void loadData() {
    }

    /**
     * This runs on every return to the screen, such as coming back from LoginActivity or
     * PayModeActivity, so the whole request chain is repeated each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        uid = MainUtil.getInstance().getString("token");
        deviceId = MobileInfoUtil.getDeviceId();
        // The token takes precedence over the device id. If both are empty, only the login screen
        // is opened and no request is made.
        if (isEmpty(uid) && isEmpty(deviceId)) {
            startActivity(LoginActivity.class);//启动登录界面
            return;
        } else if(isEmpty(uid)){//设备id登录
            getUid();
        }else{//根据uid获取用户信息
            getUserInfo();
        }
    }

    //    直接获取用户详情
    private void getUid() {
        // Looks up the user by device id. On status 0 it stores the returned uid and user info,
        // then continues to getVipInfo; any other status shows the server's msg.
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for non-success HTTP codes. The resulting
                            // NullPointerException is caught and printed, so the chain stops
                            // without a toast.
                            String result = response.body().string();
                            LogUtil.e(result);
                            UserInfoEntity info = GsonUtil.getInstance().fromJson(result, UserInfoEntity.class);
                            if (info.getStatus() == 0) {
                                uid = info.getUid();
                                userInfoEntity = info;
                                getVipInfo();
                            } else {
                                showShortToast(info.getMsg());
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
     * Same as getUid but keyed by the token. It leaves uid unchanged and stores the user info
     * before continuing to getVipInfo.
     */
    private void getUserInfo() {
        RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(this), uid)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            LogUtil.e(result);
                            UserInfoEntity info = GsonUtil.getInstance().fromJson(result, UserInfoEntity.class);
                            if (info.getStatus() == 0) {
                                userInfoEntity = info;
                                getVipInfo();
                            } else {
                                showShortToast(info.getMsg());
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
     * Requires userInfoEntity to be set and uses its uid and gid. A null result or a non-zero
     * status ends the chain without a toast, unlike the user-info steps.
     */
    private void getVipInfo() {
        RetrofitUtil.getUserRequest().getVipInfoDetail(userInfoEntity.getUid(), userInfoEntity.getGid())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            LogUtil.e(result);
                            VipInfoEntity vipInfo = GsonUtil.getInstance().fromJson(result, VipInfoEntity.class);
                            if (vipInfo != null && vipInfo.getStatus() == 0) {
                                vipInfoEntity = vipInfo;
                                getVipGroup();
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

    //获取会员信息
    private void getVipGroup() {
        // Uses the uid from userInfoEntity, not the field uid, so it works on both the token path
        // and the device id path.
        RetrofitUtil.getUserRequest().getVipInfo(userInfoEntity.getUid(), PackageUtil.getPackageName(this))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            LogUtil.e(result);
                            VipGroupEntity vipGroup = GsonUtil.getInstance().fromJson(result, VipGroupEntity.class);
                            if (vipGroup != null) {
                                vipGroupEntity = vipGroup;
                                // A fresh list on every response keeps repeated onResume calls
                                // from appending duplicate plans.
                                mData = new ArrayList<>();
                                for (VipGroupEntity.VipBean vipBean : vipGroupEntity.getResults()) {
                                    // Worked example with current dengji 4: a plan at 5 is kept; a
                                    // plan at 4 is kept unless its youxiaoqi is "9999"; a plan at
                                    // 3 is dropped by this first check.
                                    if (vipBean.getDengji() > 3) {//只显示等级大于3的套餐
                                        if (vipBean.getDengji() > vipInfoEntity.getDengji()) {//高级会员可购买
                                            mData.add(vipBean);
                                        } else if (vipBean.getDengji() == vipInfoEntity.getDengji()
                                                && !vipBean.getYouxiaoqi().equals("9999")) {//同级会员排除有效期为9999的套餐
                                            mData.add(vipBean);
                                        }
                                    }
                                }
                                // Retrofit delivers enqueue callbacks on the Android main thread,
                                // so the views can be touched here.
                                initView();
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

    @Override
    protected void initView() {
        // Plans are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        setData();
    }

    @Override
    protected void setData() {
        // Uses the same pattern as VipBuyAdapter so the button price matches the cell price.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        setVipInfo();
        // When no plan passes the filter, nothing is preselected here and the visibility calls are
        // skipped.
        if (mData.size() > 0) {
            mDataPrice = mData.get(0);
            mDataPrice.setChose(true);
            if (mDataPrice.getGid().equals(vipInfoEntity.getGid())) {
                binding.tvBuy.setText("立即续费" + decimalFormat.format(mDataPrice.getJiage()) + "元");
            } else {
                binding.tvBuy.setText("立即开通" + decimalFormat.format(mDataPrice.getJiage()) + "元");
            }

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvBuy.setVisibility(View.VISIBLE);
        }
        // A new adapter is created on each setData run, replacing the previous one.
        VipBuyAdapter vipBuyAdapter = new VipBuyAdapter(R.layout.vip_buy_item, mData);
        binding.recyclerView.setAdapter(vipBuyAdapter);
        // Clears every flag before setting the clicked one, so exactly one plan in mData stays
        // chosen. The full notifyDataSetChanged redraws both the old and the new selected cells.
        vipBuyAdapter.setOnItemClickListener((adapter, view, position) -> {
            VipGroupEntity.VipBean vipBean = mData.get(position);
            for (VipGroupEntity.VipBean vip : mData) {
                vip.setChose(false);
            }
            vipBean.setChose(true);
            adapter.notifyDataSetChanged();
            mDataPrice = vipBean;
            // Same renew-or-open label rule as the preselection above, applied to the clicked
            // plan.
            if (mDataPrice.getGid().equals(vipInfoEntity.getGid())) {
                binding.tvBuy.setText("立即续费" + decimalFormat.format(mDataPrice.getJiage()) + "元");
            } else {
                binding.tvBuy.setText("立即开通" + decimalFormat.format(mDataPrice.getJiage()) + "元");
            }
        });
    }

    /**
     * Builds the detail text from non-empty ziduan1 to ziduan6. Example: with only ziduan1 "A" and
     * ziduan3 "B", the builder holds "A\nB\n", and the trim step leaves "A\nB".
     */
    private void setVipInfo() {
        StringBuilder vipInfo = new StringBuilder();
        if (!isEmpty(vipGroupEntity.getZiduan1())) {
            vipInfo.append(vipGroupEntity.getZiduan1())
                    .append("\n");
        }
        if (!isEmpty(vipGroupEntity.getZiduan2())) {
            vipInfo.append(vipGroupEntity.getZiduan2())
                    .append("\n");
        }
        if (!isEmpty(vipGroupEntity.getZiduan3())) {
            vipInfo.append(vipGroupEntity.getZiduan3())
                    .append("\n");
        }
        if (!isEmpty(vipGroupEntity.getZiduan4())) {
            vipInfo.append(vipGroupEntity.getZiduan4())
                    .append("\n");
        }
        if (!isEmpty(vipGroupEntity.getZiduan5())) {
            vipInfo.append(vipGroupEntity.getZiduan5())
                    .append("\n");
        }
        if (!isEmpty(vipGroupEntity.getZiduan6())) {
            vipInfo.append(vipGroupEntity.getZiduan6())
                    .append("\n");
        }
        String vipInfoStr = vipInfo.toString();
        // Without this guard, all-empty input would give lastIndexOf of -1, and substring(0, -1)
        // would throw.
        if (vipInfoStr.length() > 0) {
            vipInfoStr = vipInfoStr.substring(0, vipInfoStr.lastIndexOf("\n"));
        }
        binding.tvVipDetail.setText(vipInfoStr);
    }

    @Override
    public void onViewClicked() {
        // When LoginUtil.isLogin returns false, this listener does nothing.
        binding.tvBuy.setOnClickListener(v -> {//进入支付方式选择
            if (LoginUtil.isLogin(this)) {
                if (mDataPrice == null) {
                    return;
                }
                Intent intent = new Intent(this, PayModeActivity.class);
                // Relies on VipBean being Serializable, which selects the putExtra(String,
                // Serializable) overload.
                intent.putExtra("data", mDataPrice);
                startActivity(intent);
            }
        });
        binding.imgClose.setOnClickListener(v -> finish());
    }
}
