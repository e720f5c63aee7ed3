/*
 * Sends the user's notification on/off choice to the server and settles the settings switch from
 * the reply. The request is an RxJava call through RetroWeb carrying the stored user's token as a
 * bearer header. The reply arrives on the main thread. A successful reply replaces the stored user
 * data, which holds the flag the settings screen reads its switch from. A refusal, an empty reply
 * or an error shows a toast and sets the switch back to the flag still stored.
 */
package com.syrerio.naeman.Main.Fragments.SettingsFragment.Presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Switch;

import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.UserModel.UserModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingsPresenter  extends BasePresenter implements SettingsViewPresenter {
    Context context;
    SharedPrefManager sharedPrefManager;
    public SettingsPresenter(Context context,SharedPrefManager sharedPrefManager)
    {
        this.context=context;
        this.sharedPrefManager=sharedPrefManager;
    }

    @Override
    public void turnNotification(String state, Switch switchNotification) {

       // The call runs on the io scheduler and is observed on the main thread, so the callbacks
       // below can show toasts and change the switch directly.
       RetroWeb.getClient().create(MainServices.class).updateNotification("Bearer "+sharedPrefManager.getUserDate().getToken(),state).
               subscribeOn(Schedulers.io()).
               observeOn(AndroidSchedulers.mainThread()).
               subscribe(new Observer<UserModel>() {
           @Override
           public void onSubscribe(Disposable d) {
               // Kept out of screenRequests: the reply stores the flag that the server changed,
               // and the next settings screen reads its switch from there, so closing this one
               // must not drop it.
           }

           @Override
           public void onNext(UserModel userModel) {
               // Runs first so that every reply ends the loading state, whatever its content;
               // onError does the same.
               stopLoading();
               if (userModel != null) {
                   if (userModel.isValue()) {
                       // Only a reply whose value is true replaces the stored user. The switch is
                       // left as the fragment already set it, which is the state that was sent.
                       sharedPrefManager.setUserDate(userModel.getData());
                   } else {
                       errorToast(context, userModel.getMsg());
                       // The stored flag still holds the old value here. For example, if it is
                       // "true" and the user turned notifications off but the server refused, the
                       // switch is checked again.
                       switchNotification.setChecked(sharedPrefManager.getUserDate().getNotifications().equals("true"));
                   }
               } else {
                   errorToast(context, context.getString(R.string.somethingWentWrong));
                   switchNotification.setChecked(sharedPrefManager.getUserDate().getNotifications().equals("true"));
               }
           }

           @Override
           public void onError(Throwable e) {
               // The toast shows the exception's toString, so the user sees the exception class
               // name along with its message.
               errorToast(context, e.toString());
               Log.e("e",e.toString()+"GOOD");
               stopLoading();
               switchNotification.setChecked(sharedPrefManager.getUserDate().getNotifications().equals("true"));
           }

           // Nothing to do here, since the single reply is fully handled in onNext.
           @Override
           public void onComplete() {

           }
       });
    }
}
