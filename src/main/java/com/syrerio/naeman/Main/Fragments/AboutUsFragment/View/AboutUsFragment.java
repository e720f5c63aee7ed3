/*
 * Shows the app's about text, taken from the settings held by ParentClass.sharedPrefManager, in a
 * scrollable text view. A back arrow acts like the system back button. Views are bound in
 * onCreateView and filled in onActivityCreated, so initUI runs only after binding has set both
 * fields.
 */
package com.syrerio.naeman.Main.Fragments.AboutUsFragment.View;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;

public class AboutUsFragment extends Fragment {

    @BindView(R.id.ivGoBack)
    ImageView ivGoBack;
    @BindView(R.id.tvDetails)
    TextView tvDetails;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_us_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();

    }

    private void initUI() {
        tvDetails.setText(ParentClass.sharedPrefManager.getSettings().getAbout());
        // The text view scrolls itself through ScrollingMovementMethod, so long about text can be
        // read without an outer scroll container.
        tvDetails.setMovementMethod(new ScrollingMovementMethod());
        // The arrow image is chosen by language: "ar" gets green_back, and any other language gets
        // green_back_en.
        if (ParentClass.getLang(getActivity()).equals("ar")) {
            ivGoBack.setImageResource(R.mipmap.green_back);

        } else {
            ivGoBack.setImageResource(R.mipmap.green_back_en);

        }
    }

    @OnClick(R.id.ivGoBack)
    void ivGoBack() {
        getActivity().onBackPressed();
     }
}
