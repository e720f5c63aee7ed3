/*
 * Settings screen that shows the notification switch from the stored user's flag and passes taps
 * on it to SettingsPresenter. It also offers an Arabic/English choice in a dialog. Picking the
 * other language stores it and restarts the app at SplashActivity in a fresh task. The address and
 * change-password rows open their fragments through ParentClass. onCreateView binds the annotated
 * views. onActivityCreated then builds the dialog before initUI, because initUI sets the dialog's
 * icons, colours and listeners.
 */
package com.syrerio.naeman.Main.Fragments.SettingsFragment.View;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Main.Fragments.ChangePasswordFragment.View.ChangePasswordFragment;
import com.syrerio.naeman.Main.Fragments.MyAddressFragment.View.MyAddressFragment;
import com.syrerio.naeman.Main.Fragments.SettingsFragment.Presenter.SettingsPresenter;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Splash.View.SplashActivity;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;

public class SettingsFragment extends Fragment{

    @BindView(R.id.ivGoBack)
    ImageView ivGoBack;
    @BindView(R.id.switchNotification)
    Switch switchNotification;
    SharedPrefManager sharedPrefManager;
    SettingsPresenter settingsPresenter;
    /**
     * Both fragments are created once in initUI and reused on every tap of their rows.
     */
    MyAddressFragment myAddressFragment;
    ChangePasswordFragment changePasswordFragment;
    Dialog dialogChangeLanguage;
    /**
     * These views live in the dialog's layout, not the fragment's, so ButterKnife does not bind
     * them; defineDialog looks them up instead.
     */
    RelativeLayout relativeArabicLanguage,relativeEnglishLanguage;
    ImageView ivArabic,ivEnglish;
    TextView tvArabic,tvEnglish,tvCancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.settings_fragment, container,false);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before initUI, or the dialog views that initUI styles and attaches listeners
        // to would still be null.
        defineDialog();
        initUI();
    }


    private void initUI() {
        // The presenter is given this same manager, so the flag it stores after a successful
        // update is the one the switch listener reads next.
        sharedPrefManager=new SharedPrefManager(getActivity());
        settingsPresenter = new SettingsPresenter(getActivity(),sharedPrefManager);
        myAddressFragment = new  MyAddressFragment();
        changePasswordFragment =new  ChangePasswordFragment();
        // The flag is stored as a string, and only the exact value "true" counts as on.
        boolean isOn = sharedPrefManager.getUserDate().getNotifications().equals("true");
        if(isOn){
            switchNotification.setChecked(true);
        }else {
            switchNotification.setChecked(false);
        }
        // Any stored language other than "ar" is treated as English. That choice picks the
        // back-arrow image, the checked row and the selected text colour.
        if(ParentClass.getLang(getActivity()).equals("ar")){
            ivGoBack.setImageResource(R.mipmap.green_back);
            ivArabic.setImageResource(R.mipmap.service_checked);
            ivEnglish.setImageResource(R.mipmap.unchecked);
            tvArabic.setTextColor(Color.parseColor("#017777"));
            tvEnglish.setTextColor(Color.parseColor("#AAAAAA"));
        }else {
            ivGoBack.setImageResource(R.mipmap.green_back_en);
            ivEnglish.setImageResource(R.mipmap.service_checked);
            ivArabic.setImageResource(R.mipmap.unchecked);
            tvEnglish.setTextColor(Color.parseColor("#017777"));
            tvArabic.setTextColor(Color.parseColor("#AAAAAA"));
        }
        //Listeners
        relativeArabicLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the language already in use only closes the dialog; only a change
                // stores the new code and restarts.
                if(ParentClass.getLang(getActivity()).equals("ar")){
                    dialogChangeLanguage.dismiss();
                }else {
                    dialogChangeLanguage.dismiss();
                    ParentClass.storeLang("ar",getActivity());
                    // NEW_TASK with CLEAR_TASK removes the current task, so every screen is
                    // rebuilt from the splash screen in the newly stored language.
                    Intent intent = new Intent(getActivity(), SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        });
        relativeEnglishLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the Arabic row: it acts only when the current language is "ar" and
                // otherwise just dismisses.
                if(ParentClass.getLang(getActivity()).equals("ar")){
                    dialogChangeLanguage.dismiss();
                    ParentClass.storeLang("en",getActivity());
                    Intent intent = new Intent(getActivity(), SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }else {
                    dialogChangeLanguage.dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogChangeLanguage.dismiss();
            }
        });
        switchNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has already toggled itself on click, so it is set again from the
                // stored flag. That flag changes only after the server confirms; on a failure the
                // presenter sets the switch back to it.
                if(sharedPrefManager.getUserDate().getNotifications().equals("true")){
                    switchNotification.setChecked(false);
                    // The state sent is the opposite of the stored flag. It is passed as the
                    // strings "false" or "true" that the server call expects.
                    settingsPresenter.turnNotification("false", switchNotification);
                }else {
                    switchNotification.setChecked(true);
                    settingsPresenter.turnNotification("true", switchNotification);
                }
            }
        });

    }

    void defineDialog(){
        dialogChangeLanguage=new Dialog(getActivity());
        // The title bar is removed and the window background made transparent, so only the popup
        // layout's own drawing shows.
        dialogChangeLanguage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogChangeLanguage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogChangeLanguage.setContentView(R.layout.popup_change_language);
        // The current window attributes are copied first, so only width (full parent) and height
        // (wrap content) change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogChangeLanguage.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogChangeLanguage.getWindow().setAttributes(layoutParams);
        relativeArabicLanguage = dialogChangeLanguage.findViewById(R.id.rlArabic);
        ivArabic = dialogChangeLanguage.findViewById(R.id.ivArabic);
        relativeEnglishLanguage = dialogChangeLanguage.findViewById(R.id.rlEnglish);
        ivEnglish = dialogChangeLanguage.findViewById(R.id.ivEnglish);
        tvArabic = dialogChangeLanguage.findViewById(R.id.tvArabic);
        tvCancel = dialogChangeLanguage.findViewById(R.id.tvCancel);
        tvEnglish = dialogChangeLanguage.findViewById(R.id.tvEnglish);
    }

    @OnClick(R.id.rlMyAddresses)
    void goToMyAddresses(){
        Bundle bundle=new Bundle();
        // The same fragment instance receives a fresh bundle with type "normal" on every tap
        // before it is shown.
        bundle.putString("type","normal");
        myAddressFragment.setArguments(bundle);
        ParentClass.replaceFragmentInside(myAddressFragment);

    }
    @OnClick(R.id.rlChangePassword)
    void goToChangePassword(){
        ParentClass.replaceFragmentInside(changePasswordFragment);
    }
    @OnClick(R.id.ivGoBack)
    void ivBack(){
        // Back is left to the activity's own back handling rather than popping a fragment here.
        getActivity().onBackPressed();
    }
    @OnClick(R.id.rlLanguage)
    void changeLanguage(){
        // The dialog is built once and reshown on each tap, so its checked icons keep the state
        // initUI set.
        dialogChangeLanguage.show();
    }
}
