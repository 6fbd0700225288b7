/*
 * Login screen offering three ways in: username with password, username alone, and a third-party
 * login started through LoginUtil and completed by an EventBus event. Each path requires the
 * privacy toggle isAgree to be on, and the login button is enabled only once the username has at
 * least six characters. A successful server reply stores the returned uid under the "token" key in
 * MainUtil and finishes the activity; failures show a toast and keep the screen open. The activity
 * registers with EventBus in initHeaderView and unregisters in onDestroy.
 */
package com.elmelix.txunlu.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.LoginActivityBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.setting.FeedbackActivity;
import com.elmelix.txunlu.ui.setting.PrivateActivity;
import com.elmelix.txunlu.ui.setting.UserActivity;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.LoginUtil;
import com.elmelix.txunlu.util.MD5Util;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.MobileInfoUtil;
import com.elmelix.txunlu.util.PackageUtil;
import com.elmelix.txunlu.util.ScreenUtil;
import com.elmelix.txunlu.widget.dialog.MyProgressDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    /**
     * Shown while waiting for the third-party login event and dismissed when that event arrives.
     */
    private MyProgressDialog dialog;
    /**
     * Privacy agreement state toggled by imgPrivate; it starts false, so every login path is
     * refused until the user taps it.
     */
    private boolean isAgree = false;
    /**
     * Request code for RegisterActivity, matched again in onActivityResult.
     */
    private static int REGISTER_CODE = 1;
    LoginActivityBinding binding;

    @Override
    protected void onResume() {
        super.onResume();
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
    protected View getLayoutRes() {
        // binding is assigned here and dereferenced by initHeaderView and onViewClicked, so this
        // must run before them.
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initHeaderView so the destroyed activity stops receiving
        // ThirdLoginEntity events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // Registered here so onMessageEvent can receive the result of the third-party login
        // started from imgWx.
        EventBus.getDefault().register(this);
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        dialog = new MyProgressDialog(this, "请稍后");
        // Stays disabled until afterTextChanged sees six or more characters. For example, "abcde"
        // keeps it off, "abcdef" turns it on, and deleting back below six turns it off again.
        binding.tvLogin.setEnabled(false);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 6) {
                    binding.tvLogin.setEnabled(true);
                } else {
                    binding.tvLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onViewClicked() {
        binding.imgPrivate.setOnClickListener(v -> {
            // Each tap flips the flag and swaps the check icon to match.
            isAgree = !isAgree;
            if (isAgree) {
                binding.imgPrivate.setImageResource(R.drawable.ic_chose_s);
            } else {
                binding.imgPrivate.setImageResource(R.drawable.ic_chose);
            }
        });
        binding.tvForget.setOnClickListener(v -> startActivity(FeedbackActivity.class));
        binding.tvLogin.setOnClickListener(v -> check());
        binding.imgWx.setOnClickListener(v -> {
            if (!isAgree) {
                showShortToast("您必须同意隐私政策和用户协议才能登录");
                return;
            } else {
                // The dialog is shown only if it is not already showing, so repeated taps do not
                // stack it; it stays up until onMessageEvent dismisses it.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                LoginUtil.loginByWeiXin();
            }
        });
        binding.tvRegister.setOnClickListener(v -> startActivityForResult(RegisterActivity.class, REGISTER_CODE));
        binding.tvPrivate.setOnClickListener(v -> startActivity(PrivateActivity.class));
        binding.tvUser.setOnClickListener(v -> startActivity(UserActivity.class));
    }

    /**
     * Validation order is agreement, then username, then password. An empty password does not
     * block login; it switches to the password-less route, which sends the username passed twice
     * through MD5Util.encode as the password value.
     */
    private void check() {
        if (!isAgree) {
            showShortToast("您必须同意隐私政策和用户协议才能登录");
            return;
        } else {
            String userName = binding.etName.getText().toString();
            String pwd = binding.etPwd.getText().toString();
            if (isEmpty(userName)) {
                showShortToast("请输入用户名");
                return;
            } else if (isEmpty(pwd)) {
                loginNoPwd(userName, MD5Util.encode(MD5Util.encode(userName)));
            } else {
                login(userName, pwd);
            }
        }
    }

    //用户名和加密MD5后的密码
    private void loginNoPwd(String userName, String pwdMD5) {
        // Needs a stored device_id. If none is stored, getDeviceId is called with its result
        // ignored and the method returns, so the user must tap login again.
        if (isEmpty(MainUtil.getInstance().getString("device_id"))) {
            showShortToast("获取设备号失败，请稍候重试");
            MobileInfoUtil.getDeviceId();
            return;
        }
        RetrofitUtil.getUserRequest().registerNoPwd("nologin", PackageUtil.getPackageName(this),
                userName, pwdMD5, MainUtil.getInstance().getString("device_id")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    LoginEntity entity = GsonUtil.getInstance().fromJson(result, LoginEntity.class);
                    // Status 0 means success. This path sets RESULT_OK before finishing, which the
                    // other two login paths do not.
                    if (entity.getStatus() == 0) {
                        MainUtil.getInstance().putString("token", entity.getUid());
                        showShortToast("注册登录成功");
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        showShortToast(entity.getMsg());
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

    //用户名和密码
    private void login(String userName, String pwd) {
        // The password is sent as typed, unlike the hashed username used by loginNoPwd.
        RetrofitUtil.getUserRequest().login("login", PackageUtil.getPackageName(this), userName, pwd).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    LoginEntity entity = GsonUtil.getInstance().fromJson(result, LoginEntity.class);
                    if (entity.getStatus() == 0) {
                        MainUtil.getInstance().putString("token", entity.getUid());
                        showShortToast("登录成功");
                        finish();
                    } else {
                        showShortToast(entity.getMsg());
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThirdLoginEntity login) {
        LogUtil.e(login.toString());
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        if (login.getType() == 1) {
            loginByWx(login.getOpenId());
        }
    }

    private void loginByWx(String openId) {
        // Sends the openId with the device id from MobileInfoUtil and an empty final argument.
        RetrofitUtil.getUserRequest().loginByThird("openid", PackageUtil.getPackageName(this),
                openId, MobileInfoUtil.getDeviceId(), "").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    LoginEntity entity = GsonUtil.getInstance().fromJson(result, LoginEntity.class);
                    // Gson returns null for an empty body, so a null entity is handled before its
                    // status is read.
                    if (entity == null) {
                        showShortToast(R.string.load_result_fail);
                        return;
                    }
                    if (entity.getStatus() == 0) {
                        MainUtil.getInstance().putString("token", entity.getUid());
                        showShortToast("登录成功");
                        finish();
                    } else {
                        showShortToast(entity.getMsg());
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REGISTER_CODE) {
                finish();
            }
        }
    }

}
