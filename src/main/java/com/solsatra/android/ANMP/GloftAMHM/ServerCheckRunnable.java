/*
 * Sends one GET request to the URL built from Game.checkUrlParams plus "&check=2&enc=1". The
 * response code is fetched to make the request happen but is not kept. Any exception is printed
 * and swallowed, and the connection, once opened, is disconnected in finally.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import java.net.HttpURLConnection;
import java.net.URL;

import org.lorvolin.amazingspiderman.LegacyNetwork;

final class ServerCheckRunnable implements Runnable {
    ServerCheckRunnable() {
        super();
    }
    
	@Override
	public void run() {
	        HttpURLConnection httpURLConnection = null;
	        try {
	            String serverUrl = Game.buildURL(Game.checkUrlParams) + "&check=2";
	            serverUrl += "&enc=1";
	            System.out.println("serverURL:::" + serverUrl);
	            URL url = new URL(serverUrl);
	            httpURLConnection = (HttpURLConnection) LegacyNetwork.openConnection(url);
	            // The 1500 ms limit covers only connecting; no read timeout is set here.
	            httpURLConnection.setConnectTimeout(1500);
	            httpURLConnection.setRequestMethod("GET");
	            httpURLConnection.setRequestProperty("Connection", "close");
	            httpURLConnection.getResponseCode();
	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally {
	            if (httpURLConnection != null) {
	                httpURLConnection.disconnect();
	            }
	        }		
	}
}
