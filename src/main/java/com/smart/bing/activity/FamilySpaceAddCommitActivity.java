/*
 * Shows the nickname of the family-space user passed as the serializable "EXTRA_DATA" extra.
 * Tapping add asks FamilySpacePresenter to send an apply request with that user's nickname and ID,
 * plus the apply_Success text. The extra must be a FamilyInfoBean, because initViews reads
 * getNickname from it straight away.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lm.library.mvp.RequiresPresenter;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.FamilyInfoBean;
import com.smart.bing.presenter.FamilySpacePresenter;
import com.zenravan.ring.R;

@RequiresPresenter(FamilySpacePresenter.class)
public class FamilySpaceAddCommitActivity extends BaseActivity<FamilySpacePresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_space_add_commit;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        FamilyInfoBean data = (FamilyInfoBean) getIntent().getSerializableExtra("EXTRA_DATA");
        TextView friendId = findViewById(R.id.friendId);
        friendId.setText(data.getNickname());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(com.lxj.xpopup.R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getPresenter().familySpaceApply(data.getNickname(),data.getUserId(),getString(R.string.apply_Success));
            }
        });
    }
}
