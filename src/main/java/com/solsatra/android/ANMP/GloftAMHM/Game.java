/*
 * Loads the native game library when the class loads; onCreate then stores the activity in the
 * static instance that every static entry point relies on, finds the panels and the keyboard view,
 * attaches the length watchers, builds the server check's parameters from hocUrl and starts the
 * check on its own thread. Static methods that touch views pass a Runnable to runOnUiThread, so
 * they can be called from a thread other than the UI thread. Numbered requests go through
 * postMessage, and results go back to the engine through the native methods. Any static method
 * that uses instance needs onCreate to have run first.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.android.FacebookClient;
import com.facebook.android.MyJson;
import com.solsatra.android.ANMP.GloftAMHM.GLUtils.Encrypter;
import com.weiyouxi.android.sdk.util.WyxAsyncRunner;

import java.util.Locale;

/**
 * The game screen. The native engine draws through GameGLSurfaceView and asks for everything else
 * through the public static methods below; a numbered request's arguments are the static fields
 * that the engine sets before calling postMessage.
 */
public class Game extends Activity {
    static {
        // In the static initializer, so the native methods are bound before any of them can be
        // called; if the library cannot be loaded, initializing the class throws
        // UnsatisfiedLinkError.
        System.loadLibrary("game");
    }

    /**
     * Set first thing in onCreate; a later Game replaces it.
     */
    public static Game instance;
    GameMessageHandler handler;
    View userNamePanel;
    View userPsdPanel;
    View enterCodePanel;
    FakeEditText fakeEditText;

    /**
     * A single slot: each postMessage overwrites it with the latest number.
     */
    public static int pendingMessage;
    public static String publishName, publishCaption, publishDescription, publishPicture, publishLink;
    public static String pendingUserName, pendingUserPsd;
    public static String alertTitle, alertMessage, alertPositiveText, alertNegativeText, alertUrl;
    public static String graphRequest;
    public static String wbMessage, wbPicture, wbUserId;
    /** Caps of the user name, password and enter-code fields; no cap until the engine sets one. */
    public static int firstTextLimit = Integer.MAX_VALUE;
    public static int secondTextLimit = Integer.MAX_VALUE;
    public static int thirdTextLimit = Integer.MAX_VALUE;

    public static int fbLoginState;
    public static String wbQueryResult;
    /**
     * showSplashAd shows the ad only while both of these are true.
     */
    public static boolean showSplash = true;
    public static boolean splashAdAvailable = true;
    static String checkUrlParams;
    /**
     * The dialog last built by ShowAlert_real; each call replaces it.
     */
    static AlertDialog alertDialog;

    /**
     * Created once when the class loads and shared by every call below.
     */
    static final FacebookClient facebook = new FacebookClient();
    static final WyxAsyncRunner weibo = new WyxAsyncRunner();
    static final WbLoginRequester networkRequester = new WbLoginRequester();

    /** Show and hide runnables of the user name (0), password (1) and enter-code (2) panels. */
    private static final Runnable[] PANEL_RUNNABLES = {
        new ShowUserNameRunnable(), new HideUserNameRunnable(),
        new ShowPanelRunnable(), new HidePanelRunnable(),
        new ShowEnterCodeRunnable(), new HideEnterCodeRunnable()
    };
    /**
     * Indexed by the same panel numbers as showPanel and getPanelText: 0 user name, 1 password, 2
     * enter code.
     */
    private static final int[] PANEL_FIELDS = { R.id.UserName, R.id.UserPsd, R.id.EnterCode };

    /**
     * Implemented by the native library; the Java side calls them to hand results back to the
     * engine.
     */
    static native void nativesetFBLoginState(int state);
    static native void nativesetFBPublishResult(int result);
    static native void nativesetWBLoginState(int state);
    static native void nativesetWBPublishResult(int result);
    static native void nativeFBGraphResult(String result);
    static native void nativeInit();
    static native void nativeResize(int width, int height);
    static native void nativeRender();
    static native void nativeInputText(String text);
    static native void nativeVideoFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Needs this activity, so it is made here and not when the class loads.
        handler = new GameMessageHandler(this);
        setContentView(R.layout.game);
        userNamePanel = findViewById(R.id.userNamePanel);
        userPsdPanel = findViewById(R.id.userPsdPanel);
        enterCodePanel = findViewById(R.id.enterCodePanel);
        fakeEditText = findViewById(R.id.fakeEditText);
        ((EditText) findViewById(R.id.UserName)).addTextChangedListener(new FirstTextLimitWatcher(this));
        ((EditText) findViewById(R.id.UserPsd)).addTextChangedListener(new SecondTextLimitWatcher(this));
        ((EditText) findViewById(R.id.EnterCode)).addTextChangedListener(new ThirdTextLimitWatcher(this));

        // split("[?]")[1] is hocUrl's query, between the first and second "?", and it throws if
        // hocUrl has no "?". Each placeholder is replaced in turn, then every space is dropped:
        // with a query of "d=DEVICE" and a maker "Acme" and model "X 1", the result is
        // "d=Acme_X1".
        checkUrlParams = SplashScreenActivity.hocUrl.split("[?]")[1]
                .replace("VERSION", "1.2.3")
                .replace("LANG", SplashScreenActivity.languageCodes[SplashScreenActivity.languageIndex])
                .replace("COUNTRY", Locale.getDefault().getCountry())
                .replace("FROM", "AMHM")
                .replace("DEVICE", Build.MANUFACTURER + "_" + Build.MODEL)
                .replace("FIRMWARE", Build.VERSION.RELEASE)
                .replaceAll(" ", "");
        // The network check runs on a thread named ServerCheck, away from the UI thread.
        new Thread(new ServerCheckRunnable(), "ServerCheck").start();
    }

    /** hocUrl's address with params encrypted as its data, the way getHttpResponse sends a query. */
    static String buildURL(String params) {
        return SplashScreenActivity.hocUrl.split("[?]")[0] + "?data=" + Encrypter.crypt(params);
    }

    /** The engine's numbered request, served by GameMessageHandler. */
    public static void postMessage(int what) {
        pendingMessage = what;
        // A new thread for each request, started only after the number is stored.
        new MessageSenderThread(instance).start();
    }

    /** Shows the splash ad in the given language, unless the player or the server turned it off. */
    public static void showSplashAd(int language) {
        if (showSplash && splashAdAvailable) {
            instance.startActivity(new Intent(instance, SplashScreenActivity.class)
                    .putExtra("language", language));
        }
    }

    public static void showGLive() {
        instance.startActivity(new Intent(instance, GLiveMain.class));
    }

    /** Shows or hides the user name (0), password (1) or enter-code (2) panel. */
    public static void showPanel(int panel, boolean show) {
        // Even slots show and odd slots hide: panel 1 with show false gives 2*1+1 = 3,
        // HidePanelRunnable. A panel outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        instance.runOnUiThread(PANEL_RUNNABLES[2 * panel + (show ? 0 : 1)]);
    }

    /** What was typed in the user name (0), password (1) or enter-code (2) field. */
    public static String getPanelText(int panel) {
        // A panel outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return ((EditText) instance.findViewById(PANEL_FIELDS[panel])).getText().toString();
    }

    /** Opens the soft keyboard on an empty FakeEditText; InputFinishedRunnable ends the input. */
    public static void showKeyboard() {
        instance.runOnUiThread(new Runnable() {
            public void run() {
                FakeEditText view = instance.fakeEditText;
                // Clears the previous input, so the engine gets only what is typed this time.
                view.inputText.setLength(0);
                // Focus comes first, because showSoftInput opens the keyboard for the focused
                // view; FakeEditText is focusable in touch mode for this.
                view.requestFocus();
                ((InputMethodManager) instance.getSystemService(INPUT_METHOD_SERVICE))
                        .showSoftInput(view, 0);
            }
        });
    }

    public static void playVideo(final String path) {
        instance.runOnUiThread(new Runnable() {
            public void run() {
                // A new view on each call, laid over the game in gameRoot; finishVideo removes it
                // again.
                MyVideoView video = new MyVideoView(instance);
                ((FrameLayout) instance.findViewById(R.id.gameRoot)).addView(video,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                // Playback starts only after the view is attached to gameRoot.
                video.play(path);
            }
        });
    }

    static void fbLogin_call() {
        facebook.login(new FacebookLoginListener(instance));
    }

    static void fbLogout_call() {
        facebook.logout(new FacebookSessionListener(instance));
    }

    /** Posts with no picture, so the feed shows the app's icon. */
    static void postImageonWall(String name, String caption, String description, String link) {
        PublishDialog_call(name, caption, description, null, link);
    }

    static void PublishDialog_call(String name, String caption, String description, String picture,
            String link) {
        // The attachment always has name, caption, description and href; a media entry is added
        // only for a picture, and it links to the same href.
        MyJson attachment = new MyJson();
        attachment.addString("name", name);
        attachment.addString("caption", caption);
        attachment.addString("description", description);
        attachment.addString("href", link);
        if (picture != null) {
            MyJson media = new MyJson();
            media.addString("type", "image");
            media.addString("src", picture);
            media.addString("href", link);
            attachment.addJson("media", media);
        }
        Bundle params = new Bundle();
        params.putString("attachment", attachment.toString());
        facebook.feed(params, new FacebookPublishListener());
    }

    static void SendFaceBookGraph_call(String request) {
        // Runs the request and passes its result to the engine on the calling thread.
        nativeFBGraphResult(facebook.request(request));
    }

    static void wbPublishMessage_call(String message, String picture) {
        weibo.publish(message, picture, new WyxPublishListener());
    }

    static void wbSendQueryUserInfo_call(String userId) {
        weibo.queryUserInfo(userId, new WyxResultStoreListener());
    }

    static int NetIsEnable() {
        NetworkInfo info = ((ConnectivityManager) instance.getSystemService(CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // 1 only when there is an active network and it is connected; no active network gives null
        // and so 0.
        return info != null && info.isConnected() ? 1 : 0;
    }

    static void SetUserName_Real(String name) {
        ((EditText) instance.findViewById(R.id.UserName)).setText(name);
    }

    static void SetUserPsd_Real(String password) {
        ((EditText) instance.findViewById(R.id.UserPsd)).setText(password);
    }

    static void ShowAlert_real(String title, String message, String positive, String negative) {
        // Kept in alertDialog so the last alert stays reachable after show.
        alertDialog = new AlertDialog.Builder(instance)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, new OpenAlertUrlClickListener())
                .setNegativeButton(negative, new DismissDialogClickListener())
                .create();
        alertDialog.show();
    }

    static void OpenAlertUrl() {
        // Opens alertUrl in whatever app handles the view intent; with none, startActivity throws
        // ActivityNotFoundException.
        instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alertUrl)));
    }

    static void ShowHint_real() {
        Toast.makeText(instance, R.string.hint, Toast.LENGTH_LONG).show();
    }

    static void ShowHintXperiaPlay_real() {
        Toast.makeText(instance, R.string.hint_xperia_play, Toast.LENGTH_LONG).show();
    }
}
