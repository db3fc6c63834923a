/*
 * Detail screen for one module, passed in as a VitroModulesBean under "EXTRA_DATA". initViews sets
 * the title, icon and header image from that bean, then asks the presenter for the module's
 * reports and its goods. The presenter returns the data through two callbacks: infoGoods fills the
 * product list, and rePort fills the report list or shows a no-data view instead.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.library.mvp.RequiresPresenter;
import com.smart.bing.adapter.ModulesInfoAdapter;
import com.smart.bing.adapter.ModulesReportAdapter;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.HealthProducts;
import com.smart.bing.bean.ModulesReportBean;
import com.smart.bing.bean.VitroModulesBean;
import com.smart.bing.presenter.ModulesInfoPresenter;
import com.smart.bing.utils.GlideUtils;
import com.smart.bing.utils.GsonUtils;
import com.smart.bing.view.SpacesItemDecoration;
import com.zenravan.ring.R;

import java.util.List;

@RequiresPresenter(ModulesInfoPresenter.class)
public class ModulesInfoActivity extends BaseActivity<ModulesInfoPresenter> {
    private RecyclerView recyclerView;
    private RecyclerView recycler_view;
    private ModulesInfoAdapter infoAdapter;
    private ModulesReportAdapter reportAdapter;
    private View appNoData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modules_layout;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        recyclerView = findViewById(R.id.applyRecycler);
        // Nested scrolling is turned off on both lists so they do not scroll on their own inside
        // the page.
        recyclerView.setNestedScrollingEnabled(false);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setNestedScrollingEnabled(false);

        infoAdapter = new ModulesInfoAdapter(ctx);
        recycler_view.setAdapter(infoAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.addItemDecoration(new SpacesItemDecoration(10));


        reportAdapter = new ModulesReportAdapter(ctx);
        recyclerView.setAdapter(reportAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(ctx);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager1);

        appNoData = findViewById(R.id.applyNoData);
        // The intent must carry the bean. A missing extra makes the getModule call on the next
        // line throw.
        VitroModulesBean modulesBean = (VitroModulesBean) getIntent().getSerializableExtra("EXTRA_DATA");
        // The title is looked up by module key in getInfoTitle, and a missing entry gives an empty
        // title.
        String name = (String) getInfoTitle().get(modulesBean.getModule());
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView img = findViewById(R.id.title_img);
        TextView tv = findViewById(R.id.title_txt);
        tv.setText(TextUtils.isEmpty(name) ? "" : name);
        // Only these five module keys set an icon. Any other key leaves the layout's default image
        // in place.
        if (modulesBean.getModule().equals("quantiDNA")) {
            img.setImageResource(R.mipmap.icon_dna);
        } else if (modulesBean.getModule().equals("gutHealth")) {
            img.setImageResource(R.mipmap.icon_gut);
        } else if (modulesBean.getModule().equals("heartHealth")) {
            img.setImageResource(R.mipmap.icon_heart_boold);
        } else if (modulesBean.getModule().equals("healthRuler")) {
            img.setImageResource(R.mipmap.icon_health_ruler);
        } else if (modulesBean.getModule().equals("youthRuler")) {
            img.setImageResource(R.mipmap.icon_youth_ruler);
        }
        ImageView infoImg = findViewById(R.id.info_img);
        GlideUtils.getInstance().showRoundedPic(ctx,modulesBean.getBigImg(),infoImg,20);
        // Two independent requests whose results come back through rePort and infoGoods.
        getPresenter().getByModule(modulesBean.getModule());
        getPresenter().getGoods(modulesBean.getId());

    }

    /**
     * Products are parsed from JSON. A null or empty list leaves the adapter as it was.
     */
    public void infoGoods(String s) {
        List<HealthProducts> healthProductsList = GsonUtils.jsonToList(s, HealthProducts.class);
        if (healthProductsList != null && healthProductsList.size() != 0) {
            infoAdapter.setData(healthProductsList);

        }
    }

    /**
     * An empty response shows the no-data view and hides the list without parsing.
     */
    public void rePort(String s) {
        if (TextUtils.isEmpty(s)) {
            appNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        List<ModulesReportBean> modulesBeanList = GsonUtils.jsonToList(s, ModulesReportBean.class);
        // The parsed list is handed to the adapter even when it is null or empty. Visibility is
        // then switched to match.
        reportAdapter.setData(modulesBeanList);
        if (modulesBeanList != null && modulesBeanList.size() != 0) {
            appNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            appNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

}
