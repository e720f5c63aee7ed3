/*
 * Full-screen chooser that sends the user to one of three screens: home, login or registration.
 * Each choice starts the target activity and plays Bungee's split transition. The home path also
 * clears the task, removing this chooser and everything beneath it. The login and registration
 * paths leave this screen on the back stack, so Back returns here.
 */
package com.syrerio.naeman.Authentication.TypeOfLogin.View;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Authentication.Login.View.LoginActivity;
import com.syrerio.naeman.Authentication.Register.View.RegisterActivity;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;

import spencerstudios.com.bungeelib.Bungee;

public class TypeOfLoginActivity extends ParentClass {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is first drawn without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_type_of_login);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rlVisitor)
    void goToHome() {
        Intent intent = new Intent(TypeOfLoginActivity.this, HomeActivity.class);
        intent.putExtra("type", "USER");
        // NEW_TASK combined with CLEAR_TASK removes every activity already in the task, so
        // HomeActivity becomes the root and Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivity(intent);
        Bungee.split(this);
    }

    @OnClick(R.id.rlUser)
    void goToLogin() {
        // Unlike the other two paths, no "type" extra is added here.
        startActivity(new Intent(TypeOfLoginActivity.this, LoginActivity.class));
        Bungee.split(this);
    }

    @OnClick(R.id.rlLogin)
    void goToRegister() {
        Intent intent = new Intent(TypeOfLoginActivity.this, RegisterActivity.class);
        // USER makes RegisterActivity skip reading a Datum list, so this registration sends an
        // empty list.
        intent.putExtra("type", "USER");
        startActivity(intent);
        Bungee.split(this);
    }
}
