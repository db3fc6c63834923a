/*
 * Shows three collapsible lists of family-space entries (applications, entries awaiting
 * verification and current members), each filled by its own FamilySpaceModel request and each
 * backed by a FamilyAdapter. initViews wires the lists, the pull-to-refresh handler, the section
 * headers and the item handlers. onResume and every pull fetch all three lists again. Every reply,
 * success or failure, adds one to the shared isRefreshing counter, and the refresh spinner stops
 * once that count reaches three. Removing a member goes through a confirmation dialog, then a
 * server call, then a reload of the member list alone.
 */
package com.smart.bing.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lm.library.http.BaseSubscriber;
import com.smart.bing.adapter.FamilyAdapter;
import com.smart.bing.adapter.holder.BaseViewHolder;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.FamilyInfoBean;
import com.smart.bing.model.FamilySpaceModel;
import com.smart.bing.presenter.FamilySpacePresenter;
import com.smart.bing.utils.GsonUtils;
import com.smart.bing.view.TipsDialog;
import com.zenravan.ring.R;

import java.util.List;

/**
 * 家人空间
 */


public class FamilySpaceMemberActivity extends BaseActivity {

    /**
     * Adapter for the applications list; no item click listener is set on it here, unlike the
     * other two.
     */
    private FamilyAdapter adapterApply;
    private FamilyAdapter adapterVerify;

    /**
     * Built with a second constructor argument of true, and the only adapter given a delete
     * listener.
     */
    private FamilyAdapter adapterMember;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Placeholders shown in place of each list; each is always set opposite to its RecyclerView,
     * visible when the fetch failed or returned nothing and gone otherwise.
     */
    private View verifyNoData;
    private View applyNoData;
    private View memberNoData;
    /**
     * Marker for the verification section, visible only while the last verification fetch returned
     * at least one entry.
     */
    private View verify_tip_new;

    private RecyclerView memberRecycler;
    private RecyclerView applyRecycler;
    private RecyclerView verifyRecycler;

    @Override
    public void initViews(Bundle savedInstanceState) {
        applyRecycler = findViewById(R.id.applyRecycler);
        verifyRecycler = findViewById(R.id.verifyRecycler);
        memberRecycler = findViewById(R.id.memberRecycler);

        // Nested scrolling is turned off on all three lists, so a drag inside a list is left to
        // the enclosing scrolling parent.
        applyRecycler.setNestedScrollingEnabled(false);
        verifyRecycler.setNestedScrollingEnabled(false);
        memberRecycler.setNestedScrollingEnabled(false);

        adapterApply = new FamilyAdapter(ctx);
        applyRecycler.setAdapter(adapterApply);
        LinearLayoutManager applyLayoutManager = new LinearLayoutManager(ctx);
        applyLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        applyRecycler.setLayoutManager(applyLayoutManager);

        adapterVerify = new FamilyAdapter(ctx);
        verifyRecycler.setAdapter(adapterVerify);
        LinearLayoutManager verifyManager = new LinearLayoutManager(ctx);
        verifyManager.setOrientation(LinearLayoutManager.VERTICAL);
        verifyRecycler.setLayoutManager(verifyManager);

        adapterMember = new FamilyAdapter(ctx, true);
        memberRecycler.setAdapter(adapterMember);
        LinearLayoutManager memberManager = new LinearLayoutManager(ctx);
        memberManager.setOrientation(LinearLayoutManager.VERTICAL);
        memberRecycler.setLayoutManager(memberManager);


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(Color.RED);
        // The counter must be zeroed before the three requests start; otherwise a count left at
        // three or more from an earlier load would let the first reply stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            isRefreshing = 0;
            getApplyList();
            getVerifyList();
            getMembers();
        });
        ImageView apply_tip = findViewById(R.id.apply_tip);
        ImageView verify_tip = findViewById(R.id.verify_tip);
        ImageView member_tip = findViewById(R.id.member_tip);

        applyNoData = findViewById(R.id.applyNoData);
        verifyNoData = findViewById(R.id.verifyNoData);
        memberNoData = findViewById(R.id.memberNoData);

        verify_tip_new = findViewById(R.id.verify_tip_new);

        // Containers of the three lists; the header clicks below flip them between VISIBLE and
        // GONE.
        View apply_layout = findViewById(R.id.apply_layout_list);
        View verify_layout = findViewById(R.id.verify_layout_list);
        View member_layout = findViewById(R.id.member_layout_list);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the add view closes this screen, the same as the back arrow.
        findViewById(R.id.view_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.apply_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden list is shown with the down arrow, and a shown one is hidden with the
                // right arrow. Any state other than GONE, INVISIBLE included, counts as shown, so
                // the next tap makes it GONE.
                if (apply_layout.getVisibility() == View.GONE) {
                    apply_layout.setVisibility(View.VISIBLE);
                    apply_tip.setImageResource(R.mipmap.icon_family_dowm);
                } else {
                    apply_tip.setImageResource(R.mipmap.icon_family_right);
                    apply_layout.setVisibility(View.GONE);
                }
            }
        });
        findViewById(R.id.verify_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verify_layout.getVisibility() == View.GONE) {
                    verify_layout.setVisibility(View.VISIBLE);
                    verify_tip.setImageResource(R.mipmap.icon_family_dowm);
                } else {
                    verify_tip.setImageResource(R.mipmap.icon_family_right);
                    verify_layout.setVisibility(View.GONE);
                }
            }
        });
        findViewById(R.id.member_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (member_layout.getVisibility() == View.GONE) {
                    member_layout.setVisibility(View.VISIBLE);
                    member_tip.setImageResource(R.mipmap.icon_family_dowm);
                } else {
                    member_tip.setImageResource(R.mipmap.icon_family_right);
                    member_layout.setVisibility(View.GONE);
                }
            }
        });

        // A verification entry opens its detail screen with only the entry id in EXTRA_DATA, while
        // a member tap below passes the whole FamilyInfoBean.
        adapterVerify.setOnItemClickListener(new BaseViewHolder.OnItemClickListener<FamilyInfoBean>() {
            @Override
            public void onClick(FamilyInfoBean data, int position) {
                Intent verifyIntent = new Intent(ctx, FamilySpaceApplyInfoActivity.class);
                verifyIntent.putExtra("EXTRA_DATA", data.getId());
                startActivity(verifyIntent);
            }
        });

        adapterMember.setOnItemClickListener(new BaseViewHolder.OnItemClickListener<FamilyInfoBean>() {
            @Override
            public void onClick(FamilyInfoBean data, int position) {
                Intent Intent = new Intent(ctx, FamilySpaceMemberDataActivity.class);
                Intent.putExtra("EXTRA_DATA", data);
                startActivity(Intent);
            }
        });

        adapterMember.setOnDeleteClickListener(new FamilyAdapter.OnDeleteClickListener() {
            @Override
            public void delete(FamilyInfoBean data) {
                TipsDialog dialog = new TipsDialog(ctx);
                dialog.setDialogTitle(com.lm.library.R.string.message_hint);
                // The member's nickname fills the format placeholder of the confirmation text.
                dialog.setDialogMsg(String.format(getString(R.string.family_space_delete_commit), data.getNickname()));
                // The removal request is sent only on confirm; the dialog is dismissed before the
                // network call starts.
                dialog.setCommitClickListener(v -> {
                    dialog.dismiss();
                    remove(data.getUserId());
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These loads do not reset isRefreshing, so each reply keeps counting up from the previous
        // value.
        getApplyList();
        getVerifyList();
        getMembers();
    }

    /**
     * Both callbacks add to isRefreshing and have no return before that, so every reply, whether
     * empty or failed, counts exactly once.
     */
    public void getApplyList() {
        FamilySpaceModel.getApplyList().subscribe(new BaseSubscriber(ctx, true) {
            @Override
            public void onSuccess(String data) {
                isRefreshing++;
                isRefreshingEnd();
                // On an empty reply the adapter is not cleared and keeps its old items; only the
                // visibility switch hides them.
                if (TextUtils.isEmpty(data)) {
                    applyNoData.setVisibility(View.VISIBLE);
                    applyRecycler.setVisibility(View.GONE);
                    return;
                }
                // A null parse result is passed to the adapter as is and then handled like an
                // empty list.
                List<FamilyInfoBean> applyList = GsonUtils.jsonToList(data, FamilyInfoBean.class);
                adapterApply.setData(applyList);

                if (applyList == null || applyList.size() == 0) {
                    applyNoData.setVisibility(View.VISIBLE);
                    applyRecycler.setVisibility(View.GONE);
                } else {
                    applyNoData.setVisibility(View.GONE);
                    applyRecycler.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String info) {
                super.onFail(code, info);
                // A failed request shows the placeholder just as an empty reply does; super.onFail
                // runs the subscriber's own failure handling first.
                applyNoData.setVisibility(View.VISIBLE);
                applyRecycler.setVisibility(View.GONE);
                isRefreshing++;
                isRefreshingEnd();
            }
        });
    }

    /**
     * Same flow as getApplyList, plus the new-entry marker, which is set to INVISIBLE rather than
     * GONE so it keeps its layout space.
     */
    public void getVerifyList() {
        FamilySpaceModel.getVerifyList().subscribe(new BaseSubscriber(ctx, true) {
            @Override
            public void onSuccess(String data) {
                isRefreshing++;
                isRefreshingEnd();
                if (TextUtils.isEmpty(data)) {
                    verify_tip_new.setVisibility(View.INVISIBLE);
                    verifyNoData.setVisibility(View.VISIBLE);
                    verifyRecycler.setVisibility(View.GONE);
                    return;
                }
                List<FamilyInfoBean> verifyList = GsonUtils.jsonToList(data, FamilyInfoBean.class);
                adapterVerify.setData(verifyList);
                if (verifyList == null || verifyList.size() == 0) {
                    verify_tip_new.setVisibility(View.INVISIBLE);
                    verifyNoData.setVisibility(View.VISIBLE);
                    verifyRecycler.setVisibility(View.GONE);
                } else {
                    verify_tip_new.setVisibility(View.VISIBLE);
                    verifyNoData.setVisibility(View.GONE);
                    verifyRecycler.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String info) {
                super.onFail(code, info);
                isRefreshing++;
                isRefreshingEnd();
                verify_tip_new.setVisibility(View.INVISIBLE);
                verifyNoData.setVisibility(View.VISIBLE);
                verifyRecycler.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow as getApplyList for the member list; remove also calls it after a deletion, which
     * adds one more to isRefreshing outside any pull.
     */
    public void getMembers() {
        FamilySpaceModel.getMembers().subscribe(new BaseSubscriber(ctx, true) {
            @Override
            public void onSuccess(String data) {
                isRefreshing++;
                isRefreshingEnd();
                if (TextUtils.isEmpty(data)) {
                    memberNoData.setVisibility(View.VISIBLE);
                    memberRecycler.setVisibility(View.GONE);
                    return;
                }
                List<FamilyInfoBean> memberList = GsonUtils.jsonToList(data, FamilyInfoBean.class);
                adapterMember.setData(memberList);

                if (memberList == null || memberList.size() == 0) {
                    memberNoData.setVisibility(View.VISIBLE);
                    memberRecycler.setVisibility(View.GONE);
                } else {
                    memberNoData.setVisibility(View.GONE);
                    memberRecycler.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String info) {
                super.onFail(code, info);
                memberNoData.setVisibility(View.VISIBLE);
                memberRecycler.setVisibility(View.GONE);
                isRefreshing++;
                isRefreshingEnd();
            }
        });
    }

    /**
     * Count of list replies since the last pull, reset only by the refresh listener. Example: a
     * pull sets 0, the applications reply makes 1, a failed verification fetch makes 2, and the
     * member reply makes 3, which stops the spinner.
     */
    int isRefreshing = 0;

    // Stops the refresh indicator once all three lists have answered
    private void isRefreshingEnd() {
        // Compared with >= rather than == because onResume loads and member reloads after a
        // removal can raise the count past three.
        if (isRefreshing >= 3) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Deletes the member by user id; on success only the member list is reloaded.
     */
    public void remove(int userId) {
        FamilySpaceModel.remove(userId).subscribe(new BaseSubscriber(ctx, true) {
            @Override
            public void onSuccess(String data) {
                getMembers();
            }

            @Override
            public void onFail(int code, String info) {
                super.onFail(code, info);
                // The error code goes to FamilySpacePresenter.showErr, and the member list is left
                // as it was.
                FamilySpacePresenter.showErr(ctx, code);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_space_member;
    }
}
