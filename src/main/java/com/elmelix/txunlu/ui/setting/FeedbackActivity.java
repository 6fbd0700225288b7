/*
 * Feedback form that sends the user's message and an optional contact to the server. The click
 * handler trims both fields and requires only the message. send posts them with the package name.
 * On the asynchronous reply it either thanks the user and closes the screen, or shows an error
 * toast.
 */
package com.elmelix.txunlu.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.base.ResultEntity;
import com.elmelix.txunlu.databinding.FeedbackActivityBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.PackageUtil;
import com.elmelix.txunlu.util.ScreenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    FeedbackActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = FeedbackActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("意见反馈");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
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
        binding.tvFeedback.setOnClickListener(v -> {
            String content = binding.etMsg.getText().toString().trim();
            String contact = binding.etTel.getText().toString().trim();
            // Only the message is checked; an empty contact is sent as an empty string.
            if (isEmpty(content)) {
                showShortToast("请输入您的意见或建议");
                return;
            }
            send(content, contact);
        });
    }

    /**
     * Called only with non-empty trimmed content. The reply decides whether the screen closes, so
     * the form stays open on every failure path.
     */
    private void send(String content, String contact) {
        RetrofitUtil.getUserRequest().feedback(PackageUtil.getPackageName(this), content, contact).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    // ResultEntity's success flag decides the branch. When it is false, the
                    // server's own error text is shown as the toast.
                    ResultEntity entity = GsonUtil.getInstance().fromJson(result, ResultEntity.class);
                    if (entity.isSuccess()) {
                        showShortToast("提交成功，感谢您的反馈");
                        finish();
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
}
