/*
 * Wires TypeOfLoginActivity's three clickable areas to its navigation methods: rlVisitor to
 * goToHome, rlUser to goToLogin and rlLogin to goToRegister. The constructors find each required
 * view under the given root, or the decor view by default, and attach a debounced listener to it.
 * The views are kept so unbind can later detach those listeners. unbind may run only once; a
 * repeat call throws IllegalStateException.
 */
package com.syrerio.naeman.Authentication.TypeOfLogin.View;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class TypeOfLoginActivity_ViewBinding implements Unbinder {
  private TypeOfLoginActivity target;

  private View rlVisitorView;
  private View rlUserView;
  private View rlLoginView;

  public TypeOfLoginActivity_ViewBinding(TypeOfLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeOfLoginActivity_ViewBinding(final TypeOfLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks rlVisitor; the string names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.rlVisitor, "method 'goToHome'");
    rlVisitorView = view;
    // Debouncing keeps a fast double tap from launching the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUser, "method 'goToLogin'");
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLogin, "method 'goToRegister'");
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToRegister();
      }
    });
  }

  @Override
  public void unbind() {
    TypeOfLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners releases their hold on the activity.
    rlVisitorView.setOnClickListener(null);
    rlVisitorView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
  }
}
