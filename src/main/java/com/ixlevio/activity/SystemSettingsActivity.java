/*
 * Drives the settings screen. On creation it fills in the cache size, the app version and the
 * current language name, and one click handler routes taps from the bound views. The language
 * picker is a bottom dialog. Its rows share two fields, languagetext and selectedLanguage, and
 * recolour four labels so that only the chosen one is highlighted. Only the confirm button acts on
 * the choice: it saves the name through DeviceHelper, applies it through LanguageUtil, finishes
 * this screen and starts MainActivity again. Clearing the cache deletes it first and then reads
 * the size again, so the label shows what is left.
 */
package com.ixlevio.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.main.MainActivity;
import com.ixlevio.utis.CacheUtil;
import com.ixlevio.utis.DeviceHelper;
import com.ixlevio.utis.DeviceUtil;
import com.ixlevio.utis.LanguageUtil;

public class SystemSettingsActivity extends BaseSimpleActivity {

    @BindView(R.id.system_setting_back_imageview)
    ImageView system_setting_back_imageview;
    @BindView(R.id.clear_cache_textview)
    TextView  clear_cache_textview;
    @BindView(R.id.current_version_textview)
    TextView     current_version_textview;
    @BindView(R.id.language_setting_relativelayout)
    RelativeLayout language_setting_relativelayout;
    @BindView(R.id.language_setting_textview)
    TextView       language_setting_textview;
    @BindView(R.id.legal_provisios_and_privacy_policy_relativelayout)
    RelativeLayout legal_provisios_and_privacy_policy_relativelayout;
    @BindView(R.id.exit_login_btn)
    Button             exit_login_btn;
    /**
     * Name of the language that is currently picked in the dialog. chooseLanguage reloads it from
     * DeviceHelper every time it opens, so a pick from a cancelled dialog does not carry over to
     * the next one.
     */
    String languagetext = "";
    @BindView(R.id.system_setting_back_relativelayout)
    RelativeLayout system_setting_back_relativelayout;
    /**
     * Number kept next to languagetext by the dialog: 0 for "Auto", 1 for "简体中文", 2 for "繁体中文" and
     * 3 for "English".
     */
    private int selectedLanguage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_settings_activity_layout);
        ButterKnife.bind(this);
        // The cache size is read inside a try so that a failure cannot stop the screen from being
        // created. If it fails, the label keeps its text from the layout.
        try {
            clear_cache_textview.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version is prefixed with "V", so a package version of "1.2.0" is shown as "V1.2.0".
        current_version_textview.setText("V"+ DeviceUtil.getPackageVersion());
        // Shows the stored name exactly as saved, using the same strings the dialog switch
        // compares against.
        language_setting_textview.setText(DeviceHelper.getLanguageName());
    }

    /**
     * One handler serves all six ids. clear_cache_relativelayout has no field and is bound only
     * for clicks. The back image and the back layout both just finish.
     */
    @OnClick({R.id.system_setting_back_imageview, R.id.clear_cache_relativelayout, R.id.language_setting_relativelayout, R.id.legal_provisios_and_privacy_policy_relativelayout, R.id.exit_login_btn, R.id.system_setting_back_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.system_setting_back_relativelayout:
                finish();
                break;
            case R.id.clear_cache_relativelayout:
                // The clear must come before the size is read, otherwise the label would show the
                // size from before the clear.
                CacheUtil.clearAllCache(SystemSettingsActivity.this);
                try {
                    clear_cache_textview.setText(CacheUtil.getTotalCacheSize(SystemSettingsActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.language_setting_relativelayout:
                chooseLanguage();
                break;
            case R.id.legal_provisios_and_privacy_policy_relativelayout:
                startActivity(new Intent(SystemSettingsActivity.this, LegalProviprivacyPolicyActivity.class));
                break;
            case R.id.exit_login_btn:
                // Logs out through DeviceHelper before the login screen is started. This screen is
                // not finished here.
                DeviceHelper.logout();
                startActivity(new Intent(SystemSettingsActivity.this,LoginActivity.class));
                break;
            case R.id.system_setting_back_imageview:
                finish();
                break;
        }
    }

    /**
     * Builds a new dialog on every call. It highlights the stored language, then attaches row
     * listeners that change only the local selection until the confirm button is pressed.
     */
    public void chooseLanguage() {
        languagetext = DeviceHelper.getLanguageName();
        // The dialog is pinned to the bottom with zero offsets and is stretched to the full
        // display width in pixels. For example, a screen 1080 px wide gives a dialog 1080 px wide.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View layout = layoutInflater.inflate(R.layout.system_setting_language_layout, null);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        int width = getResources().getDisplayMetrics().widthPixels;
        lp.width = width;
        window.setAttributes(lp);

        TextView cancleDialogText = layout.findViewById(R.id.language_cancle_type_dialog_textview);
        TextView sureDialogText = layout.findViewById(R.id.language_sure_choose_type_dialog_textview);
        RelativeLayout chinese_language_relativelayout = layout.findViewById(R.id.chinese_language_relativelayout);
        RelativeLayout language_english_relativelayout = layout.findViewById(R.id.language_english_relativelayout);
        RelativeLayout language_auto_relativelayout = layout.findViewById(R.id.language_auto_relativelayout);
        RelativeLayout rl_chinese_traditional = layout.findViewById(R.id.rl_chinese_traditional);
        TextView chinese_language_textview = layout.findViewById(R.id.chinese_language_textview);
        TextView english_lauguage_textview = layout.findViewById(R.id.english_lauguage_textview);
        TextView auto_lauguage_textview = layout.findViewById(R.id.auto_lauguage_textview);
        TextView tv_chinese_traditional = layout.findViewById(R.id.tv_chinese_traditional);
        // Highlights the stored language on open. A name that matches none of the four cases
        // leaves all labels in their layout colours and leaves selectedLanguage unchanged.
        switch (languagetext) {
            case "English":
                chinese_language_textview.setTextColor(getResources().getColor(R.color.gray_8));
                english_lauguage_textview.setTextColor(getResources().getColor(R.color.title_top_color));
                auto_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
                tv_chinese_traditional.setTextColor(getResources().getColor(R.color.gray_8));
                selectedLanguage = 3;
                break;
            case "简体中文":
                chinese_language_textview.setTextColor(getResources().getColor(R.color.title_top_color));
                english_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
                auto_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
                tv_chinese_traditional.setTextColor(getResources().getColor(R.color.gray_8));
                selectedLanguage = 1;
                break;
            case "Auto":
                chinese_language_textview.setTextColor(getResources().getColor(R.color.gray_8));
                english_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
                auto_lauguage_textview.setTextColor(getResources().getColor(R.color.title_top_color));
                tv_chinese_traditional.setTextColor(getResources().getColor(R.color.gray_8));
                selectedLanguage = 0;
                break;
            case "繁体中文":
                chinese_language_textview.setTextColor(getResources().getColor(R.color.gray_8));
                english_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
                auto_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
                tv_chinese_traditional.setTextColor(getResources().getColor(R.color.title_top_color));
                selectedLanguage = 2;
                break;
        }

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // The listeners are attached after show. Each row sets languagetext and selectedLanguage
        // as a pair and highlights only its own label. The simplified Chinese row does this
        // through selectChineseLanguage.
        chinese_language_relativelayout.setOnClickListener(v -> selectChineseLanguage(chinese_language_textview,english_lauguage_textview,auto_lauguage_textview,tv_chinese_traditional,v));
        language_english_relativelayout.setOnClickListener(v -> {
            languagetext = "English";
            chinese_language_textview.setTextColor(getResources().getColor(R.color.gray_8));
            english_lauguage_textview.setTextColor(getResources().getColor(R.color.title_top_color));
            auto_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
            tv_chinese_traditional.setTextColor(getResources().getColor(R.color.gray_8));
            selectedLanguage = 3;
        });

        language_auto_relativelayout.setOnClickListener(v -> {
            languagetext = "Auto";
            chinese_language_textview.setTextColor(getResources().getColor(R.color.gray_8));
            english_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
            auto_lauguage_textview.setTextColor(getResources().getColor(R.color.title_top_color));
            tv_chinese_traditional.setTextColor(getResources().getColor(R.color.gray_8));
            selectedLanguage = 0;
        });

        rl_chinese_traditional.setOnClickListener(v -> {
            languagetext = "繁体中文";
            chinese_language_textview.setTextColor(getResources().getColor(R.color.gray_8));
            english_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
            auto_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
            tv_chinese_traditional.setTextColor(getResources().getColor(R.color.title_top_color));
            selectedLanguage = 2;
        });

        // Cancel only dismisses the dialog. The settings label and the saved language are left
        // unchanged.
        cancleDialogText.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Confirming updates the label, dismisses the dialog and saves the name before applying
        // the language. The screen then finishes and MainActivity is started with
        // FLAG_ACTIVITY_CLEAR_TASK.
        sureDialogText.setOnClickListener(v -> {
            language_setting_textview.setText(languagetext);
            dialog.dismiss();
            DeviceHelper.saveLanguageName(languagetext);
            // Any unrecognised selection falls back to "Auto"
            String value = "";
            // Narrows the name to one of four values before it is passed to LanguageUtil. For
            // example, "繁体中文" passes through unchanged, while an empty languagetext becomes
            // "Auto".
            if ("English".equals(languagetext)) {
                value = "English";
            } else if ("简体中文".equals(languagetext)) {
                value = "简体中文";
            } else if ("繁体中文".equals(languagetext)) {
                value = "繁体中文";
            } else {
                value = "Auto";
            }
            LanguageUtil.changeLanguage(value, this);
            finish();
            Intent intent = new Intent(SystemSettingsActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });


    }

    /**
     * Row handler for simplified Chinese. It does the same as the inline English, Auto and
     * traditional handlers: it sets languagetext to "简体中文", highlights the first label and sets
     * selectedLanguage to 1. The v parameter is not read.
     */
    public void selectChineseLanguage(TextView chinese_language_textview, TextView english_lauguage_textview,TextView auto_lauguage_textview,TextView tv_chinese_traditional, View v) {
        languagetext = "简体中文";
        chinese_language_textview.setTextColor(getResources().getColor(R.color.title_top_color));
        english_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
        auto_lauguage_textview.setTextColor(getResources().getColor(R.color.gray_8));
        tv_chinese_traditional.setTextColor(getResources().getColor(R.color.gray_8));
        selectedLanguage = 1;
    }


}
