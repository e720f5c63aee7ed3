package com.syrerio.naeman;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.syrerio.naeman.Authentication.Network.AuthenticationServices;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.UserModel.UserModel;
import com.syrerio.naeman.Splash.View.SplashActivity;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.mockito.ArgumentCaptor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.schedulers.Schedulers;
import standin.StandInServer;

import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server on a free port of this machine. Rx
 * work runs in place, so a tap has its server answer on screen when the tap returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StandInServer server;
    private static final AtomicInteger users = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("naeman.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void inPlace() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    protected SharedPrefManager prefs() {
        return new SharedPrefManager(RuntimeEnvironment.getApplication());
    }

    /** Registers a new account on the server and returns its e-mail; its password is "secret1". */
    protected String newAccount() {
        int n = users.incrementAndGet();
        String email = "user" + n + "@mail.test";
        UserModel user = RetroWeb.getClient().create(AuthenticationServices.class)
                .register("Sami" + n, email, "05000000" + n, "token", "android", "secret1", "secret1", "Nasser")
                .blockingFirst();
        if (!user.isValue()) throw new AssertionError(user.getMsg());
        return email;
    }

    /** Stores a logged-in user as the login screen does. */
    protected String loggedIn() {
        String email = newAccount();
        logIn(email);
        return email;
    }

    /** Stores a new session of the account as the login screen does. */
    protected void logIn(String email) {
        UserModel user = RetroWeb.getClient().create(AuthenticationServices.class)
                .login(email, "secret1", "client", "token", "android").blockingFirst();
        prefs().setUserDate(user.getData());
        prefs().setLoginStatus(true);
    }

    /** Holds every request from now on until the returned scheduler lets it go, as a slow network would. */
    protected TestScheduler holdRequests() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        return io;
    }

    /** Opens home as the splash does for a logged-in user, keeping the means to close it. */
    protected ActivityController<HomeActivity> homeScreen() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("type", "USER")).setup();
        idle(0);
        return home;
    }

    /** Registers from the launcher through the app's own screens and opens the screen it leads to. */
    protected Activity registerInApp(String email, String mobile) {
        Activity typeOfLogin = launchApp();
        click(typeOfLogin, R.id.rlLogin);
        Activity register = follow(typeOfLogin);
        fillRegister(register, email, mobile);
        click(register, R.id.tvLogin);
        return follow(register);
    }

    protected void fillRegister(Activity register, String email, String mobile) {
        type(register, R.id.etFirstName, "Lina");
        type(register, R.id.etLastName, "Haddad");
        type(register, R.id.etEmail, email);
        type(register, R.id.etMobile, mobile);
        type(register, R.id.etPassword, "pass123");
        type(register, R.id.etConfirmPassword, "pass123");
    }

    /** Starts the launcher activity, lets the splash run and opens the screen it starts. */
    protected Activity launchApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3500);
        return follow(splash);
    }

    /** Opens the activity that the given one started last. */
    protected Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing was started from " + from);
        return open(next);
    }

    /** Opens the activity that the intent names, as Android would. */
    protected Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen shown in HomeActivity's frame. */
    protected Fragment frame(Activity home) {
        return ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.frameHome);
    }

    /** The bound row at this adapter position, laid out first. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    protected void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        idle(1000);
    }

    /** Plays Play services for a map screen: hands it a map and returns the map's delegate. */
    protected IGoogleMapDelegate giveMap(Fragment mapScreen) {
        BitmapDescriptorFactory.zza(mock(zzi.class, RETURNS_MOCKS));
        IGoogleMapDelegate delegate = mock(IGoogleMapDelegate.class);
        ((OnMapReadyCallback) mapScreen).onMapReady(new GoogleMap(delegate));
        return delegate;
    }

    /** Taps the map that giveMap handed over. */
    protected void tapMap(IGoogleMapDelegate delegate, double lat, double lng) throws Exception {
        ArgumentCaptor<zzan> listener = ArgumentCaptor.forClass(zzan.class);
        verify(delegate).setOnMapClickListener(listener.capture());
        listener.getValue().zzb(new LatLng(lat, lng));
    }

    /** The server's API, for setting up state outside the app's path. */
    protected MainServices api() {
        return RetroWeb.getClient().create(MainServices.class);
    }

    protected String bearer() {
        return "Bearer " + prefs().getUserDate().getToken();
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        if (view == null) throw new AssertionError("no such view");
        view.performClick();
        idle(1000);
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
