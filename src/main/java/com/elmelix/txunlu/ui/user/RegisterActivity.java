/*
 * Registration screen. The user must tick the agreement image, which flips isAgree, before check
 * validates the user name and password. register then posts them with the package name and the
 * device id. When the status is 0, the returned uid is saved as the token, the result is set to
 * RESULT_OK and the screen closes, so the screen that started it can react.
 */
package com.elmelix.txunlu.ui.user;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.RegisterActivityBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.setting.PrivateActivity;
import com.elmelix.txunlu.ui.setting.UserActivity;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.MobileInfoUtil;
import com.elmelix.txunlu.util.PackageUtil;
import com.elmelix.txunlu.util.ScreenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    RegisterActivityBinding binding;
    /**
     * Tracks the agreement tick. It starts false, only a tap on imgPrivate flips it, and the image
     * is swapped to match each time.
     */
    private boolean isAgree = false;

    @Override
    protected View getLayoutRes() {
        binding = RegisterActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("注册");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        // Starts with the password masked and the show button visible, so the two buttons match
        // the field from the start.
        showPassword(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        binding.imgPrivate.setOnClickListener(v -> {
            isAgree = !isAgree;
            if (isAgree) {
                binding.imgPrivate.setImageResource(R.drawable.ic_chose_s);
            } else {
                binding.imgPrivate.setImageResource(R.drawable.ic_chose);
            }
        });
        binding.tvShowPwd.setOnClickListener(v -> showPassword(true));
        binding.tvHidePwd.setOnClickListener(v -> showPassword(false));
        binding.tvRegister.setOnClickListener(v -> check());
        //已有账号，回到登录
        binding.tvLogin.setOnClickListener(v -> finish());
        binding.tvPrivate.setOnClickListener(v -> startActivity(PrivateActivity.class));
        binding.tvUser.setOnClickListener(v -> startActivity(UserActivity.class));
    }

    //显示/隐藏密码
    private void showPassword(boolean show) {
        if (show) {
            binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.tvShowPwd.setVisibility(View.GONE);
            binding.tvHidePwd.setVisibility(View.VISIBLE);
        } else {
            binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.tvShowPwd.setVisibility(View.VISIBLE);
            binding.tvHidePwd.setVisibility(View.GONE);
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the typed text.
        binding.etPwd.setSelection(binding.etPwd.getText().length());
    }

    private void check() {
        // The agreement is checked first, so a user who has not ticked it never sees the field
        // errors.
        if (!isAgree) {
            showShortToast("您必须同意隐私政策和用户协议才能注册");
            return;
        }
        String userName = binding.etName.getText().toString().trim();
        // The password is not trimmed, so surrounding spaces count as part of it. The user name is
        // trimmed before its length check: "  abc123 " becomes abc123, which has 6 characters and
        // passes.
        String pwd = binding.etPwd.getText().toString();
        if (userName.length() < 6) {
            showShortToast("用户名至少6位");
        } else if (isEmpty(pwd)) {
            showShortToast("请输入密码");
        } else {
            register(userName, pwd);
        }
    }

    private void register(String userName, String pwd) {
        RetrofitUtil.getUserRequest().register("register", PackageUtil.getPackageName(this),
                userName, pwd, MobileInfoUtil.getDeviceId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    LoginEntity entity = GsonUtil.getInstance().fromJson(result, LoginEntity.class);
                    // Only status 0 counts as success; any other value shows the server's msg
                    // text.
                    if (entity.getStatus() == 0) {
                        // The user info and payment screens read this same token key.
                        MainUtil.getInstance().putString("token", entity.getUid());
                        showShortToast("注册成功");
                        setResult(RESULT_OK);
                        finish();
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
}
