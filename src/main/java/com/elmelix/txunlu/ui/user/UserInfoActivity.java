/*
 * Profile screen. loadData sends the stored token with the action info and the package name, then
 * fills in the name, ID and avatar from the reply. The logout button clears the token and closes
 * the screen.
 */
package com.elmelix.txunlu.ui.user;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.UserInfoActivityBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.PackageUtil;
import com.elmelix.txunlu.util.ScreenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity {

    UserInfoActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = UserInfoActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("个人信息");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        // The token is read as stored, with no check. An empty token is sent as it is, and the
        // server's reply decides what is shown.
        String token = MainUtil.getInstance().getString("token");
        RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(this), token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    UserInfoEntity entity = GsonUtil.getInstance().fromJson(result, UserInfoEntity.class);
                    if (entity.getStatus() == 0) {
                        // An empty name falls back to 用户 plus the uid, so uid 1024 shows 用户1024.
                        if (isEmpty(entity.getName())) {
                            binding.tvName.setText("用户" + entity.getUid());
                        } else {
                            binding.tvName.setText(entity.getName());
                        }
                        binding.tvUid.setText("ID：" + entity.getUid());
                        // Without a picture URL, no load starts and the image set by the layout
                        // stays. With one, the default head shows while loading and on error.
                        if (!isEmpty(entity.getUserpic())) {
                            // Tying the load to this activity lets Glide stop it when the activity
                            // is destroyed.
                            Glide.with(UserInfoActivity.this)
                                    .load(entity.getUserpic())
                                    .placeholder(R.mipmap.ic_default_head)
                                    .error(R.mipmap.ic_default_head)
                                    .into(binding.imgHead);
                        }
                    } else {
                        showShortToast(entity.getMsg());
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
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        //退出登录
        binding.tvLogout.setOnClickListener(v -> {
            // The token is overwritten with an empty string rather than removed. The other screens
            // here read the same key.
            MainUtil.getInstance().putString("token", "");
            showShortToast("已退出登录");
            finish();
        });
    }
}
