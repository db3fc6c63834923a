/*
 * Loads one family-space application by the integer id passed as "EXTRA_DATA" and lets the user
 * accept or refuse it. getApplyDetail fills the MAC label, an applicant line built from the phone
 * number, and a two-column grid of the requested modules through FamilyFunctionAdapter. Accept and
 * refuse each call FamilySpaceModel with the same id and close the screen on success. On failure,
 * they run the base handling and then pass the error code to FamilySpacePresenter.showErr.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.library.http.BaseSubscriber;
import com.smart.bing.adapter.FamilyFunctionAdapter;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.FamilyInfoBean;
import com.smart.bing.model.FamilySpaceModel;
import com.smart.bing.presenter.FamilySpacePresenter;
import com.smart.bing.utils.GsonUtils;
import com.zenravan.ring.R;

public class FamilySpaceApplyInfoActivity extends BaseActivity {
    private TextView tvMac, tvUser;
    private RecyclerView recycler;
    private FamilyFunctionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_space_apply_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvMac = findViewById(R.id.mac);
        tvUser = findViewById(R.id.user);
        recycler = findViewById(R.id.recycler);
        // The id defaults to 0 when the extra is absent, and that same value is then used for the
        // detail, accept and refuse requests.
        int id = getIntent().getIntExtra("EXTRA_DATA", 0);
        adapter = new FamilyFunctionAdapter(ctx);
        recycler.setAdapter(adapter);
        // Two columns that scroll vertically, so the modules fill rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recycler.setLayoutManager(gridLayoutManager);
        // The detail is requested after the adapter and layout manager are attached, so onSuccess
        // can hand the module list straight to the adapter.
        getApplyDetail(id);
        findViewById(R.id.dialog_commit_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authorizeApply(id);
            }
        });
        findViewById(R.id.dialog_commit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refuseApply(id);
            }
        });
    }

    public void getApplyDetail(int applyId) {
        FamilySpaceModel.getApplyDetail(applyId).subscribe(new BaseSubscriber(ctx, true) {
            @Override
            public void onSuccess(String s) {
                // An empty body, or a body that GsonUtils turns into null, leaves the labels and
                // list as they were.
                if (TextUtils.isEmpty(s))
                    return;
                FamilyInfoBean bean = GsonUtils.jsonToBean(s, FamilyInfoBean.class);


                if (bean != null) {
                    tvMac.setText(bean.getMac());
                    // family_space_member_apply is a format string that takes the phone number as
                    // its argument.
                    tvUser.setText(String.format(getString(R.string.family_space_member_apply),bean.getPhone()));
                    adapter.setData(bean.getModules());

                }

            }

            @Override
            public void onFail(int errorCode, String msg) {
                super.onFail(errorCode, msg);
            }
        });
    }

    public void authorizeApply(int applyId) {
        FamilySpaceModel.authorizeApply(applyId).subscribe(new BaseSubscriber(ctx, true) {
            @Override
            public void onSuccess(String s) {
                // The screen closes only on success; on failure it stays open so the user can try
                // again.
                finish();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                super.onFail(errorCode, msg);
                FamilySpacePresenter.showErr(ctx, errorCode);

            }
        });
    }

    public void refuseApply(int applyId) {
        FamilySpaceModel.refuseApply(applyId).subscribe(new BaseSubscriber(ctx, true) {
            @Override
            public void onSuccess(String s) {
                finish();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                super.onFail(errorCode, msg);
                FamilySpacePresenter.showErr(ctx, errorCode);

            }
        });
    }
}
