/*
 * Shows the app's languages as radio buttons and switches the app locale when one is picked.
 * initViews labels the buttons from the language_type string array and checks the button that
 * matches the saved language and country preferences. It then listens for changes, applying each
 * pick through changeLanguage and restarting the app. changeLanguage applies the new Locale and
 * stores the language, the country and a false follow-system flag in preferences.
 */
package com.smart.bing.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lm.library.utils.PreferencesUtils;
import com.smart.bing.base.BaseActivity;
import com.zenravan.ring.R;

import java.util.Locale;

public class LanguageSetActivity extends BaseActivity {
    @Override
    public void initViews(Bundle savedInstanceState) {
        RadioGroup rg_language = findViewById(R.id.rg_language);
        String[] composes = getResources().getStringArray(R.array.language_type);

        // i walks all children while j counts only RadioButtons, so the j-th button gets
        // composes[j] even when other views sit between buttons.
        int count = rg_language.getChildCount();
        for (int i = 0, j = 0; i < count; i++) {
            if (rg_language.getChildAt(i) instanceof RadioButton) {
                ((RadioButton) rg_language.getChildAt(i)).setText(composes[j]);
                j++;
            }
        }

        // With no saved language the default is empty, no branch matches and no button starts
        // checked.
        String lang = PreferencesUtils.getString("current_language", "");
        if (lang.equals("zh")) {//中文
            // A missing country defaults to "CN", so plain "zh" checks the first child; any other
            // country checks child 2. The casts below rely on a button at every even child index
            // from 0 to 20.
            String country = PreferencesUtils.getString("current_country", "CN");
            if (country.equals("CN")) {
                ((RadioButton) rg_language.getChildAt(0)).setChecked(true);
            } else {
                ((RadioButton) rg_language.getChildAt(2)).setChecked(true);
            }
        } else if (lang.equals("en")) {//英语
            ((RadioButton) rg_language.getChildAt(4)).setChecked(true);
        } else if (lang.equals("fr")) {//法语
            ((RadioButton) rg_language.getChildAt(6)).setChecked(true);
        } else if (lang.equals("it")) {//意大利语
            ((RadioButton) rg_language.getChildAt(8)).setChecked(true);
        } else if (lang.equals("de")) {//德语
            ((RadioButton) rg_language.getChildAt(10)).setChecked(true);
        } else if (lang.equals("es")) {//西班牙
            ((RadioButton) rg_language.getChildAt(12)).setChecked(true);
        } else if (lang.equals("ar")) {//阿拉伯语
            ((RadioButton) rg_language.getChildAt(14)).setChecked(true);
        } else if (lang.equals("ru")) {//俄语
            ((RadioButton) rg_language.getChildAt(16)).setChecked(true);
        } else if (lang.equals("ja")) {//日语
            ((RadioButton) rg_language.getChildAt(18)).setChecked(true);
        } else if (lang.equals("ko")) {//韩语
            ((RadioButton) rg_language.getChildAt(20)).setChecked(true);
        }

        // The listener is attached only after the saved choice has been checked, so the initial
        // setChecked does not trigger a language change or a restart.
        rg_language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button id to a language and country pair, e.g. rb_language_3 gives
                // "en" with "GB". rb_language_11 passes an empty country with "ko".
                switch (checkedId) {
                    case R.id.rb_language_1:
                        changeLanguage(ctx, "zh", "CN");
                        break;

                    case R.id.rb_language_2:
                        changeLanguage(ctx, "zh", "TW");
                        break;

                    case R.id.rb_language_3:
                        changeLanguage(ctx, "en", "GB");
                        break;

                    case R.id.rb_language_4:
                        changeLanguage(ctx, "fr", "FR");
                        break;

                    case R.id.rb_language_5:
                        changeLanguage(ctx, "it", "IT");
                        break;

                    case R.id.rb_language_6:
                        changeLanguage(ctx, "de", "DE");
                        break;

                    case R.id.rb_language_7:
                        changeLanguage(ctx, "es", "ES");
                        break;

                    case R.id.rb_language_8:
                        changeLanguage(ctx, "ar", "SA");
                        break;

                    case R.id.rb_language_9:
                        changeLanguage(ctx, "ru", "RU");
                        break;

                    case R.id.rb_language_10:
                        changeLanguage(ctx, "ja", "JP");
                        break;

                    case R.id.rb_language_11:
                        changeLanguage(ctx, "ko", "");
                        break;
                }
                // Runs after every check change, including an id the switch does not list, so the
                // app restarts with whatever locale is in effect.
                restartApp();
            }
        });
    }

    public void changeLanguage(Context ctx, String lang, String country) {
        // A null context or an empty language returns before the locale or any preference is
        // touched.
        if (ctx == null || TextUtils.isEmpty(lang)) {
            return;
        }
        updateLocale(new Locale(lang, country));
        PreferencesUtils.putString("current_language", lang);
        PreferencesUtils.putString("current_country", country);
        // Clearing the follow-system flag marks the language as chosen by the user rather than
        // taken from the device.
        PreferencesUtils.putBoolean("is_follow_system", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }
}
