/*
 * Shows a spinning indicator while SyncUtil runs the kind of sync given by the "type" extra, then
 * switches to a results panel or closes on error. The listener is registered on the SyncUtil
 * singleton before startSync is called, so a result delivered any time after that call finds it in
 * place. Afterwards the "more" button opens either the system contacts list or the record detail
 * screen, depending on the same type.
 */
package com.elmelix.txunlu.ui.sync;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Contacts;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.SyncActivityBinding;
import com.elmelix.txunlu.ui.record.RecordDetailActivity;
import com.elmelix.txunlu.ui.record.RecordEntity;

import java.util.List;

public class SyncActivity extends BaseActivity {


    SyncActivityBinding binding;

    private int type;

    @Override
    protected View getLayoutRes() {
        binding = SyncActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {

        setTransparentStatusBar();

        // A missing extra defaults to 0. The value is kept in a field because the tvMore handler
        // reads it later.
        type = getIntent().getIntExtra("type", 0);

        String caseId = getIntent().getStringExtra("id");

        //开始转圈圈
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_img);
        // RESTART with an INFINITE repeat count keeps the rotation going until the layout is
        // switched away.
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        binding.imgRefresh.startAnimation(animation);


        SyncUtil instance = SyncUtil.getInstance();


        instance.setSyncResult(new SyncUtil.OnSyncResult() {
            @Override
            public void succeed(List<RecordEntity> list, String changeOffline, String changeOnline) {

                // The offline and online counts both show the size of the returned list; the two
                // change texts are shown exactly as SyncUtil passes them.
                binding.tvNumOffline.setText(list.size() + "");
                binding.tvNumOnline.setText(list.size() + "");
                binding.tvChangeOffline.setText(changeOffline);
                binding.tvChangeOnline.setText(changeOnline);
                binding.llFinish.setVisibility(View.VISIBLE);
                binding.llSyncing.setVisibility(View.GONE);

            }

            @Override
            public void error(int errCode) {
                // Any error code closes the screen and shows a toast asking the user to check the
                // network; the errCode value itself is not used.
                SyncActivity.this.finish();
                showShortToast("同步失败，请检查网络是否正常~");
            }
        });


        instance.startSync(this, type, caseId);


    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        binding.imgBack.setOnClickListener(v -> {
            finish();
        });

        // Type 2 is the value that SyncTypePop reports for its phone-book option. For that type,
        // ACTION_VIEW on the legacy Contacts.People URI opens the system contacts list.
        binding.tvMore.setOnClickListener(v -> {

            //同步到电话本时打开系统联系人
            if (type == 2) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Contacts.People.CONTENT_URI);
                startActivity(intent);

            } else {
                //跳转到记录页面
                startActivity(RecordDetailActivity.class);
            }

        });

    }
}
