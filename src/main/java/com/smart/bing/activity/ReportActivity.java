/*
 * Shows a health report split into five collapsible sections: management, blood sugar, heart
 * health, health ruler and youth ruler. initViews binds the layout and wires every section header
 * to one shared click listener. It then builds one vertically stacked ReportAdapter per section
 * and requests the report from MainModel. On success the JSON is parsed into a ReportDataBean.
 * Each non-null part goes to its adapter and its section is shown, while a null part hides that
 * whole section. Tapping a header only toggles that section's list and arrow icon and leaves the
 * data alone.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lm.library.http.BaseSubscriber;
import com.smart.bing.adapter.ReportAdapter;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.ReportDataBean;
import com.smart.bing.model.MainModel;
import com.smart.bing.utils.GsonUtils;
import com.zenravan.ring.R;
import com.zenravan.ring.databinding.FragmentReportBinding;

public class ReportActivity extends BaseActivity {

    /**
     * View binding over the root view; every other method reads views through it, so it must be
     * set in initViews before any header is tapped or the report response arrives.
     */
    private FragmentReportBinding bind;
    /**
     * One adapter per report section, created in initAdapter and filled only in the success
     * callback of healthReport; an adapter stays empty when its section comes back null.
     */
    private ReportAdapter adapterManager;
    private ReportAdapter adapterBloodSugar;
    private ReportAdapter adapterHeartHealth;
    private ReportAdapter adapterHealthRuler;
    private ReportAdapter adapterYouthRuler;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binds to the already present view whose id is root rather than inflating a new layout,
        // so the views changed later are the ones on screen.
        bind = FragmentReportBinding.bind(findViewById(R.id.root));
        // All five headers share one listener, which tells them apart by view id in onClick.
        bind.layoutManageTitle.setOnClickListener(listener);
        bind.layoutBloodSugarTitle.setOnClickListener(listener);
        bind.layoutHeartHealthTitle.setOnClickListener(listener);
        bind.layoutHealthRulerTitle.setOnClickListener(listener);
        bind.layoutYouthRulerTitle.setOnClickListener(listener);
        // Adapters are created before the request is sent, so onSuccess can call setData on them
        // without a null check.
        initAdapter();
        healthReport();
    }

    /**
     * Fetches the report and fills the sections; calling it again reuses the same adapters and
     * re-applies visibility from the new response.
     */
    public void healthReport() {
        MainModel.healthReport()

                .subscribe(new BaseSubscriber(ctx, false) {
                    @Override
                    public void onSuccess(String response) {

                        ReportDataBean reportDataBean = GsonUtils.jsonToBean(response, ReportDataBean.class);

                        // Each section follows the same rule: a null part hides the outer section
                        // layout, header included; otherwise the list is handed to the adapter
                        // first and the section is then made visible. For example, a response with
                        // a null bloodSugar and the other four parts set shows four sections and
                        // hides the blood sugar one.
                        if (reportDataBean.getHealthManagement() == null) {
                            bind.layoutManage.setVisibility(View.GONE);
                        } else {
                            adapterManager.setData(reportDataBean.getHealthManagement());
                            bind.layoutManage.setVisibility(View.VISIBLE);
                        }
                        if (reportDataBean.getBloodSugar() == null) {
                            bind.layoutBloodSugar.setVisibility(View.GONE);
                        } else {
                            adapterBloodSugar.setData(reportDataBean.getBloodSugar());
                            bind.layoutBloodSugar.setVisibility(View.VISIBLE);
                        }
                        if (reportDataBean.getHeartHealth() == null) {
                            bind.layoutHeartHealth.setVisibility(View.GONE);
                        } else {
                            adapterHeartHealth.setData(reportDataBean.getHeartHealth());
                            bind.layoutHeartHealth.setVisibility(View.VISIBLE);
                        }

                        if (reportDataBean.getHealthRuler() == null) {
                            bind.layoutHealthRuler.setVisibility(View.GONE);
                        } else {
                            adapterHealthRuler.setData(reportDataBean.getHealthRuler());
                            bind.layoutHealthRuler.setVisibility(View.VISIBLE);
                        }

                        if (reportDataBean.getYouthRuler() == null) {
                            bind.layoutYouthRuler.setVisibility(View.GONE);
                        } else {
                            adapterYouthRuler.setData(reportDataBean.getYouthRuler());
                            bind.layoutYouthRuler.setVisibility(View.VISIBLE);
                        }
                    }

                    // Only the base handling runs on failure; the sections keep whatever
                    // visibility and data they had before.
                    @Override
                    public void onFail(int errorType, String msg) {
                        super.onFail(errorType, msg);
                    }
                });


    }

    /**
     * Collapse toggle for the five headers: a list that is GONE becomes VISIBLE with the down
     * arrow, and any other state, INVISIBLE included, becomes GONE with the right arrow. It
     * changes only the inner RecyclerView and icon, not the outer section layout that healthReport
     * shows or hides.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_Manage_title:
                    if (bind.recyclerManage.getVisibility() == View.GONE) {
                        bind.recyclerManage.setVisibility(View.VISIBLE);
                        bind.tipManage.setImageResource(R.mipmap.icon_family_dowm);
                    } else {
                        bind.tipManage.setImageResource(R.mipmap.icon_family_right);
                        bind.recyclerManage.setVisibility(View.GONE);
                    }
                    break;
                case R.id.layout_bloodSugar_title:
                    if (bind.recyclerBloodSugar.getVisibility() == View.GONE) {
                        bind.recyclerBloodSugar.setVisibility(View.VISIBLE);
                        bind.tipBloodSugar.setImageResource(R.mipmap.icon_family_dowm);
                    } else {
                        bind.tipBloodSugar.setImageResource(R.mipmap.icon_family_right);
                        bind.recyclerBloodSugar.setVisibility(View.GONE);
                    }
                    break;
                case R.id.layout_heartHealth_title:
                    if (bind.recyclerHeartHealth.getVisibility() == View.GONE) {
                        bind.recyclerHeartHealth.setVisibility(View.VISIBLE);
                        bind.tipHeartHealth.setImageResource(R.mipmap.icon_family_dowm);
                    } else {
                        bind.tipHeartHealth.setImageResource(R.mipmap.icon_family_right);
                        bind.recyclerHeartHealth.setVisibility(View.GONE);
                    }
                    break;
                case R.id.layout_healthRuler_title:
                    if (bind.recyclerHealthRuler.getVisibility() == View.GONE) {
                        bind.recyclerHealthRuler.setVisibility(View.VISIBLE);
                        bind.tipHealthRuler.setImageResource(R.mipmap.icon_family_dowm);
                    } else {
                        bind.tipHealthRuler.setImageResource(R.mipmap.icon_family_right);
                        bind.recyclerHealthRuler.setVisibility(View.GONE);
                    }
                    break;
                case R.id.layout_youthRuler_title:
                    if (bind.recyclerYouthRuler.getVisibility() == View.GONE) {
                        bind.recyclerYouthRuler.setVisibility(View.VISIBLE);
                        bind.tipYouthRuler.setImageResource(R.mipmap.icon_family_dowm);
                    } else {
                        bind.tipYouthRuler.setImageResource(R.mipmap.icon_family_right);
                        bind.recyclerYouthRuler.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * Each section gets its own ReportAdapter, tagged with a key string naming its section, and
     * its own vertical LinearLayoutManager; a RecyclerView layout manager cannot be attached to
     * two lists at once, hence five separate instances.
     */
    void initAdapter() {
        adapterManager = new ReportAdapter(ctx, "healthManagement");
        bind.recyclerManage.setAdapter(adapterManager);
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bind.recyclerManage.setLayoutManager(manager);

        adapterBloodSugar = new ReportAdapter(ctx, "bloodSugar");
        bind.recyclerBloodSugar.setAdapter(adapterBloodSugar);
        LinearLayoutManager managerBloodSugar = new LinearLayoutManager(ctx);
        managerBloodSugar.setOrientation(LinearLayoutManager.VERTICAL);
        bind.recyclerBloodSugar.setLayoutManager(managerBloodSugar);

        adapterHeartHealth = new ReportAdapter(ctx, "heartHealth");
        bind.recyclerHeartHealth.setAdapter(adapterHeartHealth);
        LinearLayoutManager manageHeartHealth = new LinearLayoutManager(ctx);
        manageHeartHealth.setOrientation(LinearLayoutManager.VERTICAL);
        bind.recyclerHeartHealth.setLayoutManager(manageHeartHealth);

        adapterHealthRuler = new ReportAdapter(ctx, "healthRuler");
        bind.recyclerHealthRuler.setAdapter(adapterHealthRuler);
        LinearLayoutManager manageHealthRuler = new LinearLayoutManager(ctx);
        manageHealthRuler.setOrientation(LinearLayoutManager.VERTICAL);
        bind.recyclerHealthRuler.setLayoutManager(manageHealthRuler);

        adapterYouthRuler = new ReportAdapter(ctx, "youthRuler");
        bind.recyclerYouthRuler.setAdapter(adapterYouthRuler);
        LinearLayoutManager manageYouthRuler = new LinearLayoutManager(ctx);
        manageYouthRuler.setOrientation(LinearLayoutManager.VERTICAL);
        bind.recyclerYouthRuler.setLayoutManager(manageYouthRuler);
    }

}
