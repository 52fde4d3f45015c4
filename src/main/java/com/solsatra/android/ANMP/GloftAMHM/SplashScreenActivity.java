package com.solsatra.android.ANMP.GloftAMHM;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftAMHM.GLUtils.Encrypter;
import com.solsatra.android.ANMP.GloftAMHM.GLUtils.SUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.lorvolin.amazingspiderman.LegacyNetwork;

/** Activity to show splash screen */
public class SplashScreenActivity extends Activity {
   
    public static int languageIndex = 0;
    public  static boolean isShowing = false;
    
    static int screenWidth  = 800;
    static int screenHeight = 480;

    static int gameWidth, gameHeight;
 
    /** WebView for loading ads */
    public static WebView webView;
    /** Root layout */
    public static RelativeLayout rootLayout;
   
    /** URL string of ads */
    public static String splashUrl = "http://ads-server.example/redir/ads/splashscreen_view.php?from=FROM&country=COUNTRY&lg=LANG&d=DEVICE&f=FIRMWARE&game_ver=VERSION&type=android";
    public static String hocUrl    = "http://ads-server.example/redir/ads/hocscreen.php?from=FROM&country=COUNTRY&lg=LANG&d=DEVICE&f=FIRMWARE&game_ver=VERSION&type=android";
    /** URL of opened ad */
    public String currentUrl = "";
    
    /** Used for getting screen size */
    private Display display;
    
    /** Constructor */
    public SplashScreenActivity(){
        SUtils.setContext(this);
    }

    /** Available language */
    public static String[] languageCodes = new String[]{
        "EN", "FR", "DE", "SP", "IT",
        "BR", "JP", "KR", "CN", "RU"
    };

    /** Open a market link from the given activity */
    static void openMarketLink(SplashScreenActivity activity, String url){
        activity.callMarket(url);
    }

    /** Open a YouTube link from the given activity */
    static void openTubeLink(SplashScreenActivity activity, String url){
        activity.callTube(url);
    }
    
    /** Redirect to YouTube, falling back to the web page if no app handles vnd.youtube: */
    private void callTube(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + url.replace("vnd.youtube:", "")));
        }

        startActivity(intent);
    }
    
    /**
	 * Redirect to android market. Handle fallback of market:// if needed.
	 */
    private void callMarket(String url){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

		if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/" + url.replace("market://", "")));
		}

		startActivity(intent);
	}
    
    /** Dismiss ad and close this activity */
    final void dismiss(){
        try {
            isShowing = false;
            new Intent(this, Game.class);
            finish();
            rootLayout.removeView(webView);
        }catch (Exception e){
        }
    }
    
    /** Start another application /activity*/
    public final void launchApp(final String packageName){
    	try {
    		Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
    		intent.addCategory(Intent.CATEGORY_LAUNCHER);
    		startActivity(intent);
    	}catch (Exception e){
    	}
    }
    
    /**
	 * Get http response from given url, sending its query encrypted
	 * @param url Url needed to get http response
	 * @return The http response, or null on failure
	 */
	public static String getHttpResponse(String url){
		BufferedReader in = null;    
		String page = null;
		try {
			DefaultHttpClient client = new DefaultHttpClient();
			
			String[] st = url.split("[?]");
			String dataEnc = st[0] + "?data=" + Encrypter.crypt(st[1]) + "&enc=1&type=android";
			
			HttpGet request = new HttpGet(dataEnc);
			HttpResponse response = LegacyNetwork.executeRequest(client, request);
			in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            in.close();

            page = sb.toString();
			
		} catch (Exception exception) {
		} finally {
			try {
				in.close();
			} catch (Exception e) {
				
			}
		}

		return page;
	}
    
   	private static String getIMEI(){
		return null;
	}

	private static String getSerial() {
        //Get the ro.serialno property - api >= 9
        String serialnoAPI9 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? Build.SERIAL : null;

        return Build.UNKNOWN.equals(serialnoAPI9) ? null : serialnoAPI9;
    }
	
	private static String getSerialNo() {
		return null;
	}
	
	private static String getAndroidID(){
		return null;
	}
	
	@SuppressWarnings("deprecation")
	private String getAndroidDeviceId() {
        String android_id = null;

        //Get the ro.serialno property - api >= 9
        String serialnoAPI9 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? Build.SERIAL : null;

        if (!Build.UNKNOWN.equals(serialnoAPI9)) {
            android_id = serialnoAPI9;
        }

        if (android_id == null) {
            android_id = getMacAddress();
        }

        return android_id;
    }
	
	private String getMacAddress() {
		try {
			WifiManager wifimanager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

			WifiInfo wifiInfo = wifimanager.getConnectionInfo();
			String mac = wifiInfo.getMacAddress();

			if (mac != null && mac.length()>0)
				return mac.replaceAll(":", "");
		} catch (Exception e) {}
		
		return null;
	}
	
	@Override
    public void onBackPressed() {
        dismiss();
        Game.showSplash = false;
    }
    
    /** Called when screen lose / get focus*/
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
		if (!hasFocus)
			dismiss();
		super.onWindowFocusChanged(hasFocus);
	}

	/** Called when activity start*/
    @Override
    protected void onStart(){
        super.onStart();
    }
    
    /** Called when activity stop*/
    @Override
    protected void onStop(){
        super.onStop();
    }
    
    /** Called when activity created */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Game not available, needed to dismiss
        if (Game.instance == null) {
        	dismiss();
			return;
		}

        // Get language index
        int langNum = languageIndex;
        Intent i = getIntent();
        if (i.getExtras() != null)
        	langNum = i.getExtras().getInt("language");

        // Set language to EN if invalid
        langNum = (langNum < 0 || langNum >= languageCodes.length) ? 0 : langNum;
        
        // Get screen size
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
        
        // Create the root layout
        rootLayout = new RelativeLayout(this);
        
		// Create WebView
		webView = new WebView(this);
		LegacyNetwork.configure(webView);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setInitialScale(100);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

		// Set WebView client
		webView.setWebViewClient(new AdWebViewClient(this));
		// Set WebView chrome client
		webView.setWebChromeClient(new AdChromeClient(this));
		
		gameWidth  = (int)(screenWidth*0.8);
		gameHeight = (int)(0.835*screenHeight);
		
		// Create RelativeLayout LayoutParams
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(gameWidth, gameHeight);
		// Add rule
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Add WebView to root layout
		rootLayout.addView(webView, params); 
 
        setContentView(rootLayout);
        
        new Thread(new AdFetchThread(this, langNum)).start();

        isShowing = true;
    }

    /** Build the ad URL and load the ad if the server allows it */
    final void loadAd(int index, final String from){
    	
    	languageIndex = index;
		String country = Locale.getDefault().getCountry();
		String device  = Build.MANUFACTURER + "_" + Build.MODEL;
		String firmware = Build.VERSION.RELEASE;
		currentUrl = splashUrl;
		currentUrl = currentUrl.replace("VERSION", "1.2.3");
		currentUrl = currentUrl.replace("LANG", languageCodes[languageIndex]);
		currentUrl = currentUrl.replace("COUNTRY", country);
		currentUrl = currentUrl.replace("FROM", from);
		currentUrl = currentUrl.replace("DEVICE", device);
		currentUrl = currentUrl.replace("FIRMWARE", firmware);
		currentUrl += "&width=" + (gameWidth-10);
		currentUrl += "&height=" + gameHeight;
		currentUrl = currentUrl.replaceAll(" ", "");
		
		String response = getHttpResponse(currentUrl + "&check=1");
		if (response != null) {
			if (response.equals("1")) {
				// Load current URL
				String[] st = currentUrl.split("[?]");
				String dataEnc = st[0] + "?data=" + Encrypter.crypt(st[1]) + "&enc=1&type=android";
				try {
					webView.post(new SplashUrlLoader(this, dataEnc));
				} catch (Exception e) {
				}
			} else {
				dismiss();
				Game.showSplash = false;
			}
		} else {
			dismiss();
		}
    }

    /** Called when activity need to destroy */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
