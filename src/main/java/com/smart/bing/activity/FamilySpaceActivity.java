/*
 * Lets the user type a user ID, blocks insertions containing listed special characters, and sends
 * a non-empty ID to FamilySpacePresenter.search. The add button and the keyboard's search action
 * both go through performSearch, so the empty check and its toast sit in one place. A separate
 * view opens FamilySpaceMemberActivity, and the back view finishes the screen.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lm.library.mvp.RequiresPresenter;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.ToastUtils;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.presenter.FamilySpacePresenter;
import com.zenravan.ring.R;

@RequiresPresenter(FamilySpacePresenter.class)
public class FamilySpaceActivity extends BaseActivity<FamilySpacePresenter> {
    private EditText input_txt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_space;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {

        input_txt = findViewById(R.id.input_txt);

        SpecialCharacterFilter specialCharacterFilter = new SpecialCharacterFilter();
        // 设置输入过滤器
        input_txt.setFilters(new InputFilter[]{specialCharacterFilter});

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The id comes from the XPopup library's R class rather than the app's, so the layout's
        // button must use that id for this lookup to find it.
        findViewById(com.lxj.xpopup.R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = input_txt.getText().toString();


               performSearch(userId);
            }
        });
        findViewById(R.id.space_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(ctx, FamilySpaceMemberActivity.class);
            }
        });

        input_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed by returning true; other actions return
                // false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {


                        String userID= input_txt.getText().toString();
                        performSearch(userID);


                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Empty input shows add_friend_tip and stops. The text is passed untrimmed, so an input of
     * only spaces counts as non-empty and is searched.
     */
    private void performSearch(String userID) {
        if (TextUtils.isEmpty(userID)) {
            ToastUtils.show(getString(R.string.add_friend_tip));
            return;
        }
        getPresenter().search(userID);
    }

    /**
     * Rejects a whole insertion if any of its characters is in the list. Returning "" drops the
     * entire inserted text, so pasting "ab#c" inserts nothing, while returning null keeps the text
     * as typed.
     */
    class SpecialCharacterFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String specialCharacters = "~#^|$%&*!(){}[]:;\"'<>,?`\\";
            for (int i = 0; i < source.length(); i++) {
                char c = source.charAt(i);
                // 如果输入的是特殊字符，直接返回空字符串，表示不允许输入
                if (specialCharacters.contains(String.valueOf(c))) {
                    return "";
                }
            }
            return null;
        }
    }
}
