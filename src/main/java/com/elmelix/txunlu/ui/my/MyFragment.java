/*
 * Runs the personal-center screen: it inflates its layout through view binding, asks for
 * phone-state and location permissions while the header is set up, and once Dexter reports back it
 * queries three switches. These switches reveal the VIP entry, toggle the no-ad entry and may show
 * an app-store popup. Each time the fragment becomes visible, loadData reads the stored token and
 * either shows the login prompt with the default avatar or fetches user info to fill in the name
 * and avatar. Click handlers open other screens, two of them only when LoginUtil.isLogin returns
 * true, and the address-book entry posts a BookEvent instead.
 */
package com.elmelix.txunlu.ui.my;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseFragment;
import com.elmelix.txunlu.databinding.MyFragmentBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.BookEvent;
import com.elmelix.txunlu.ui.ad.no_ad.ADCloseModeActivity;
import com.elmelix.txunlu.ui.ad.no_ad.AppStorePop;
import com.elmelix.txunlu.ui.ad.util.AdSwitchUtil;
import com.elmelix.txunlu.ui.ad.vip.VipInfoActivity;
import com.elmelix.txunlu.ui.record.RecordActivity;
import com.elmelix.txunlu.ui.setting.AboutActivity;
import com.elmelix.txunlu.ui.setting.FeedbackActivity;
import com.elmelix.txunlu.ui.user.UserInfoActivity;
import com.elmelix.txunlu.ui.user.UserInfoEntity;
import com.elmelix.txunlu.util.DateTimeUtil;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.LoginUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.PackageUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 本类描述：个人中心
 */
public class MyFragment extends BaseFragment {

    /**
     * Assigned in getLayoutRes; every other method reaches its views through it, so they depend on
     * getLayoutRes having run first.
     */
    MyFragmentBinding binding;

    @Override
    protected void initView() {

    }

    @Override
    protected View getLayoutRes(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToParent false; the root is handed back to BaseFragment rather than
        // added to container here.
        binding = MyFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void setData() {

    }

    /**
     * 状态栏
     */
    @Override
    protected void initStateBar() {
        isFullScreen = true;
    }

    /**
     * 动态权限
     */
    @Override
    protected void initHeaderView() {
        initPermissions();
    }

    private void initPermissions() {
        Dexter.withContext(mContext)
                .withPermissions(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // loadAD runs whatever the report contains, so the switches are queried
                        // even when every permission is denied.
                        loadAD();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions, PermissionToken token) {
                        // Cancels the request instead of continuing it, which is the opposite of
                        // RecordActivity.sync where the request is continued.
                        token.cancelPermissionRequest();
                    }
                }).onSameThread()
                .check();
    }

    /**
     * 加载广告
     */
    private void loadAD() {
        // vip
        new AdSwitchUtil(mContext, "50682", false, (resultCode, isSwitchOn) -> {
            // Only the on case is handled, so when the switch is off flVip keeps whatever
            // visibility the layout gave it.
            if (isSwitchOn) {
                binding.flVip.setVisibility(View.VISIBLE);
            }
        });
        // 去广告
        new AdSwitchUtil(mContext, "50678", true, (resultCode, isSwitchOn) -> {
            // Both branches set the visibility, so a later answer can hide the divider and text
            // again after they were shown.
            if (isSwitchOn) {
                binding.lineNoAd.setVisibility(View.VISIBLE);
                binding.tvNoAd.setVisibility(View.VISIBLE);
            } else {
                binding.lineNoAd.setVisibility(View.GONE);
                binding.tvNoAd.setVisibility(View.GONE);
            }
        });
        // 应用商店
        new AdSwitchUtil(mContext, "", true, (resultCode, isSwitchOn) -> {
            if (isSwitchOn) {
                // The popup is skipped when the stored "last_show_ad_time" equals today's
                // getCurrentTime_ymd string, so it opens again only after the stored value differs
                // from the current date.
                if (!MainUtil.getInstance().getString("last_show_ad_time").equals(DateTimeUtil.getCurrentTime_ymd())) {
                    new AppStorePop(getActivity()).showPopupWindow();
                }
            }
        });
    }

    @Override
    protected void loadData(View view) {
        String token = MainUtil.getInstance().getString("token");
        // An empty token is treated as logged out: the info block is hidden, the login prompt is
        // shown and the default head is loaded.
        if (isEmpty(token)) {
            binding.llUserInfo.setVisibility(View.GONE);
            binding.tvLogin.setVisibility(View.VISIBLE);
            setUserHead(null);
        } else {
            // The request is enqueued, and the callback below updates the binding when the
            // response arrives.
            RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(mContext), token).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit's body() is null for an unsuccessful HTTP response; the
                        // resulting NullPointerException lands in the catch below.
                        String string = response.body().string();
                        LogUtil.e(string);
                        UserInfoEntity entity = GsonUtil.getInstance().fromJson(string, UserInfoEntity.class);
                        // Only status 0 fills the views; any other status shows the server message
                        // and leaves the views as they were.
                        if (entity.getStatus() == 0) {
                            binding.llUserInfo.setVisibility(View.VISIBLE);
                            binding.tvLogin.setVisibility(View.GONE);
                            if (isEmpty(entity.getName())) {
                                // With no name the uid is used, e.g. uid 42 gives "用户42".
                                binding.tvName.setText("用户" + entity.getUid());
                            } else {
                                binding.tvName.setText(entity.getName());
                            }
                            setUserHead(entity);
                        } else {
                            showShortToast(entity.getMsg());
                        }
                    } catch (IOException | NullPointerException | JsonSyntaxException e) {
                        // On a read, parse or null error the views keep their previous state and a
                        // toast says the load failed.
                        e.printStackTrace();
                        // A toast reports the failed load.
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

    private void setUserHead(UserInfoEntity entity) {
        // Boxed as Integer so it matches Glide's load(Integer) resource-id overload.
        Integer res = R.mipmap.ic_default_head;
        if (entity == null) {
            Glide.with(this).load(res).into(binding.imgUserHead);
        } else {
            // A missing or empty picture URL falls back to the same default head used for a null
            // entity.
            if (isEmpty(entity.getUserpic())) {
                Glide.with(this).load(res).into(binding.imgUserHead);
            } else {
                // The default head serves as both placeholder while loading and fallback if the
                // URL fails.
                Glide.with(this)
                        .load(entity.getUserpic())
                        .placeholder(R.mipmap.ic_default_head)
                        .error(R.mipmap.ic_default_head)
                        .into(binding.imgUserHead);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragment show and hide do not run the lifecycle callbacks, so the state change is
        // forwarded to onPause and onResume to refresh the data when the fragment is shown.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires from the normal lifecycle while hidden; returning here avoids a
        // network load for an invisible tab.
        if (isHidden()) {
            return;
        }
        // mRootView is null before the view exists, so no load is attempted then.
        if (mRootView != null) {
            loadData(mRootView);
        }
    }

    @Override
    public void onViewClicked() {
        binding.rlLogin.setOnClickListener(v -> {
            // When isLogin returns false, nothing is started from this handler.
            if (LoginUtil.isLogin(mContext)) {
                startActivity(UserInfoActivity.class);
            }
        });
        // vip
        binding.flVip.setOnClickListener(v -> startActivity(VipInfoActivity.class));
        // 不再显示广告
        binding.tvNoAd.setOnClickListener(v -> startActivity(ADCloseModeActivity.class));
        // 通讯录
        binding.tvAddressBook.setOnClickListener(v -> EventBus.getDefault().post(new BookEvent(true)));
        // 云端记录
        binding.tvRecord.setOnClickListener(v -> {
            if (LoginUtil.isLogin(mContext)) {
                startActivity(RecordActivity.class);
            }
        });
        // 意见反馈
        binding.tvFeedback.setOnClickListener(v -> startActivity(FeedbackActivity.class));
        // 关于APP
        binding.tvAbout.setOnClickListener(v -> startActivity(AboutActivity.class));
    }
}
