/*
 * Lets the user view and edit a profile of sex, height, weight, birthday and step length, held in
 * the InfoBean that App provides. initViews fills the labels from that bean and sends every tap to
 * one click listener. Each picker popup writes the chosen value into both its label and the bean,
 * so the bean holds the pending edits. Save puts the bean back into App, builds a parameter map
 * and passes it to the presenter's updateUserInfo. updateInfo leaves the screen in one of two
 * ways, chosen by the isAbout extra.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lm.library.mvp.RequiresPresenter;
import com.lm.library.utils.ConvertUtils;
import com.lm.library.utils.DateUtils;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.InfoBean;
import com.smart.bing.presenter.InfoPresenter;
import com.zenravan.ring.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@RequiresPresenter(InfoPresenter.class)
public class InfoActivity extends BaseActivity<InfoPresenter> {

    TextView tvSex, tvHeight, tvWeight, tvBirthday, tvStepCount, btnSave;
    /**
     * Read once from the "isAbout" intent extra, defaulting to false when the extra is absent. It
     * decides whether a toolbar is set up and how updateInfo leaves the screen.
     */
    private boolean isAbout;
    /**
     * Collects the picker edits until the save handler hands it back to App and reads it to build
     * the request.
     */
    private InfoBean infoBean;

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvSex = findViewById(R.id.tv_sex);
        tvHeight = findViewById(R.id.tv_height);
        tvWeight = findViewById(R.id.tv_weight);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvStepCount = findViewById(R.id.tv_step_count);
        btnSave = findViewById(R.id.btn_save);

        // Only when the extra is true is setToolBarInfo called; otherwise the layout's own header
        // is left as it is.
        isAbout = getIntent().getBooleanExtra("isAbout", false);
        if (isAbout) {
            setToolBarInfo("", true);
        }

        infoBean = App.getInstance().getInfoBean();
        // With no stored bean, the labels keep whatever text the layout gives them.
        if (infoBean != null) {
            // Only the string "0" shows boy; any other value, null included, shows girl.
            tvSex.setText(getString("0".equals(infoBean.getSex()) ? R.string.boy : R.string.girl));
            tvHeight.setText(infoBean.getHeight() + "cm");
            tvWeight.setText(infoBean.getWeight() + "kg");
            String birthDay = infoBean.getBirthday();
            // The stored form is dash-separated and is reformatted for display, e.g. "1990-05-12"
            // is shown as "1990/05/12".
            long longBirth = DateUtils.stringToLong(birthDay, "yyyy-MM-dd");
            tvBirthday.setText(DateUtils.longToString(longBirth, "yyyy/MM/dd"));
            // Step length is a length in centimetres, so it gets the same "cm" suffix as height.
            tvStepCount.setText(infoBean.getStepCount() + "cm");
        }

        tvSex.setOnClickListener(listener);
        tvHeight.setOnClickListener(listener);
        tvWeight.setOnClickListener(listener);
        tvBirthday.setOnClickListener(listener);
        tvStepCount.setOnClickListener(listener);
        btnSave.setOnClickListener(listener);
    }

    /**
     * One shared listener handles every tappable view and dispatches on the view id; ids it does
     * not know are ignored.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_sex) {
                selectSex();
            } else if (v.getId() == R.id.tv_height) {
                selectHeight();
            } else if (v.getId() == R.id.tv_weight) {
                selectWeight();
            } else if (v.getId() == R.id.tv_birthday) {
                selectBirthday();
            } else if (v.getId() == R.id.tv_step_count) {
                selectCount();
            } else if (v.getId() == R.id.btn_save) {
                App.getInstance().setInfoBean(infoBean);
                String birthDay = infoBean.getBirthday();
                // This parses the birthday as yyyy-MM-dd and sends it as yyyy-MM-dd, e.g.
                // "1990-05-12" stays "1990-05-12".
                long longBirth = DateUtils.stringToLong(birthDay, "yyyy-MM-dd");

                Map<String, Object> params = new HashMap<>();
                // The user id comes from the logged-in user held by App rather than from the bean.
                params.put("userId", App.getInstance().getUserInfo().getUser().getUserId());
                params.put("height", infoBean.getHeight());
                params.put("weight", infoBean.getWeight());
                params.put("step", infoBean.getStepCount());
                // Sex is normalised for the request: "0" is sent as "0" and every other value as
                // "1".
                params.put("sex", "0".equals(infoBean.getSex()) ? "0" : "1");
                params.put("birth", DateUtils.longToString(longBirth, "yyyy-MM-dd"));
                // The presenter performs the request; this handler does not leave the screen
                // itself.
                getPresenter().updateUserInfo(params);
            }
        }
    };

    /**
     * With isAbout true it just finishes, returning to the caller; otherwise it opens MainActivity
     * and finishes this screen.
     */
    public void updateInfo() {
        if (isAbout) {
            IntentUtils.finish(this);
        } else {
            IntentUtils.startActivityAndFinish(this, MainActivity.class);
        }
    }

    /**
     * onTimeChanged and onCancel are empty, so only a confirmed date changes the bean or the
     * label.
     */
    private void selectBirthday() {
        TimePickerPopup timePickerPopup = new TimePickerPopup(this)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View view) {
                        // The bean keeps the dash-separated form read by initViews and the save
                        // handler, while the label shows the display form.
                        infoBean.setBirthday(DateUtils.longToString(date.getTime(), "yyyy-MM-dd"));
                        tvBirthday.setText(TimeUtils.date2String(date, TimeUtils.YYYY_MM_DD_2));
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new XPopup.Builder(this)
                .asCustom(timePickerPopup)
                .show();
    }

    private void selectCount() {
        // Builds 125 choices from 30 to 154: index 0 gives "30" and index 124 gives "154".
        final String[] counts = new String[125];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = String.valueOf(i + 30);
        }
        // The popup height is capped at 400dp, converted to pixels, so the long list scrolls.
        BottomListPopupView listPopupView = new XPopup.Builder(this)
                .isCenterHorizontal(true)
                .maxHeight(ConvertUtils.dp2px(this, 400.0F))
                .asBottomList(getString(R.string.select_sp_length),
                        counts,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // position indexes the same array that was shown, so
                                // counts[position] is the tapped value.
                                tvStepCount.setText(counts[position] + "cm");
                                infoBean.setStepCount(counts[position]);
                            }
                        });
        listPopupView.show();
    }

    private void selectWeight() {
        // Builds 180 choices from 20 to 199 kg: index 0 gives "20" and index 179 gives "199".
        final String[] weights = new String[180];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = String.valueOf(i + 20);
        }
        BottomListPopupView listPopupView = new XPopup.Builder(this)
                .isCenterHorizontal(true)
                .maxHeight(ConvertUtils.dp2px(this, 400.0F))
                .asBottomList(getString(R.string.select_weight),
                        weights,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tvWeight.setText(weights[position] + "kg");
                                infoBean.setWeight(weights[position]);
                            }
                        });
        listPopupView.show();
    }

    private void selectHeight() {
        // Builds 155 choices from 90 to 244 cm: index 0 gives "90" and index 154 gives "244".
        final String[] heights = new String[155];
        for (int i = 0; i < heights.length; i++) {
            heights[i] = String.valueOf(i + 90);
        }
        BottomListPopupView listPopupView = new XPopup.Builder(this)
                .isCenterHorizontal(true)
                .maxHeight(ConvertUtils.dp2px(this, 400.0F))
                .asBottomList(getString(R.string.select_height),
                        heights,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tvHeight.setText(heights[position] + "cm");
                                infoBean.setHeight(heights[position]);
                            }
                        });
        listPopupView.show();
    }

    private void selectSex() {
        // Offers two entries, where position 0 is boy and position 1 is girl.
        BottomListPopupView listPopupView = new XPopup.Builder(this)
                .isCenterHorizontal(true)
                .maxHeight(ConvertUtils.dp2px(this, 400.0F))
                .asBottomList(getString(R.string.select_sex),
                        new String[]{getString(R.string.boy), getString(R.string.girl)},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tvSex.setText(position == 0 ? getString(R.string.boy) : getString(R.string.girl));
                                // stored as "0" (boy) / "1" (girl), as read in initViews
                                infoBean.setSex(position == 0 ? "0" : "1");
                            }
                        });
        listPopupView.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }
}
