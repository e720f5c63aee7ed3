/*
 * A contact screen that sends the typed message through ContactUsPresenter and can be closed by
 * it. onCreateView inflates the layout and binds its views with ButterKnife. onActivityCreated
 * then builds the presenter and picks the back-arrow image for the current language. The send
 * click hands the message box to the presenter, and goBack lets the presenter close the screen.
 * onDestroyView clears the presenter's pending requests before the view is torn down.
 */
package com.syrerio.naeman.Main.Fragments.ContactUsFragment.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Main.Fragments.ContactUsFragment.Presenter.ContactUsPresenter;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;

public class ContactUsFragment extends Fragment implements ContactUsView {


    @BindView(R.id.ivGoBack)
    ImageView ivGoBack;
    @BindView(R.id.etWriteYourMsg)
    EditText etWriteYourMsg;
    /**
     * Created in initUI, so it stays null until onActivityCreated runs. onDestroyView and the send
     * click both rely on it.
     */
    ContactUsPresenter contactUsPresenter ;
    SharedPrefManager sharedPrefManager;


    public ContactUsFragment() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.contact_us_fragment, container, false);
        // Fills ivGoBack and etWriteYourMsg and wires the ivGoBack and tvSend click handlers
        // through ContactUsFragment_ViewBinding.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // A reply still on its way would close a screen that is already gone.
        contactUsPresenter.screenRequests.clear();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    private void initUI() {
        sharedPrefManager = new SharedPrefManager(getActivity());
        contactUsPresenter = new ContactUsPresenter(getActivity(),sharedPrefManager,ContactUsFragment.this);
        // Only the language "ar" gets green_back; every other value gets green_back_en.
        if (ParentClass.getLang(getActivity()).equals("ar")){
            ivGoBack.setImageResource(R.mipmap.green_back);

        }else{
            ivGoBack.setImageResource(R.mipmap.green_back_en);
        }
    }


    @OnClick(R.id.ivGoBack)
    void ivGoBack(){
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tvSend)  void tvSend(){
        // Passes the EditText itself, so the presenter reads the message at the moment of sending.
        contactUsPresenter.contact(etWriteYourMsg);
    }

    @Override
    public void goBack() {
     // Reached through ContactUsView, so the presenter can close the screen without knowing the
     // fragment type.
     getActivity().onBackPressed();
    }
}
