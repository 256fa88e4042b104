/*
 * Runs a Cocos2d-x game screen and lays ads over it: a bottom banner and a full-screen
 * interstitial, each given one of three unit IDs picked at random in onCreate. onCreate must run
 * first, because it sets the static _appActiviy and interstitial fields. The static methods below
 * use those fields to show or hide the banner and to show or reload the interstitial. Each posts
 * its work to the UI thread.
 */
package com.js.column;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class column extends Cocos2dxActivity {
    private static Activity me = null;
    
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000001/0000000000";
	private AdView adView;
	private static column _appActiviy;
	private static column activity;
	
	private static InterstitialAd interstitial;

	static {
        // Loaded in the static initializer, so the native game library is present before any
        // instance code runs.
        System.loadLibrary("cocos2dcpp");
	}
	
	@SuppressWarnings("deprecation")
	private Point getDisplaySize(final Display display) {
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
	        return getDisplaySizeGE13(display);
	    } else {
	        return getDisplaySizeLT13(display);
	    }
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private Point getDisplaySizeGE13(final Display display) {
	    Point size = new Point(0, 0);
	    // getSize fills the passed Point in place, so the (0, 0) start values are overwritten.
	    display.getSize(size);
	    return size;
	}

	// Negative sizes mark which reflection step failed
	private Point getDisplaySizeLT13(final Display display) {
	    Method mGetWidth;
	    Method mGetHeight;

	    Point size = new Point(0, 0);
	    try {
	        // Example: if getWidth cannot be found, the result is (-1, -1), and that x value
	        // becomes the banner width below.
	        mGetWidth = Display.class.getMethod("getWidth");
	        mGetHeight = Display.class.getMethod("getHeight");
	        size.set(((Integer) mGetWidth.invoke(display)).intValue(),((Integer) mGetHeight.invoke(display)).intValue());
	    } catch (NoSuchMethodException e) {
	        size.set(-1, -1);
	    } catch (IllegalArgumentException e) {
	        size.set(-2, -2);
	    } catch (IllegalAccessException e) {
	        size.set(-3, -3);
	    } catch (InvocationTargetException e) {
	        size.set(-4, -4);
	    }
	    return size;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

        interstitial = new InterstitialAd(this);
        
		// Math.random() is in [0, 1), so the product truncates to 0, 1 or 2 with equal odds. For
		// example, 0.7 * 3 = 2.1 becomes 2, so exactly one branch below sets the unit ID.
		int pick = (int)(Math.random()*3); 
		if(pick == 0){
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		}
		if(pick == 1){
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
		}
		if(pick == 2){
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/3333333333");
		}
	    
	    AdRequest adRequest_i = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest_i);
	    // The listener is attached after loadAd has started, and its onAdLoaded does nothing.
	    interstitial.setAdListener(new AdListener() { 
	    	public void onAdLoaded() { }
	    }); 
	    
	    Display display = getWindowManager().getDefaultDisplay();
	    Point size = getDisplaySize(display);
	    
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
		// A fresh draw, so the banner's unit is chosen independently of the interstitial's.
		pick = (int)(Math.random()*3); 
		if(pick == 0){
		    adView.setAdUnitId("ca-app-pub-0000000000000000/4444444444");
		}
		if(pick == 1){
			adView.setAdUnitId("ca-app-pub-0000000000000000/5555555555");
		}
		if(pick == 2){
			adView.setAdUnitId("ca-app-pub-0000000000000000/6666666666");
		}
		
	    //Create a request with any device to use for debugging
	    AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("HASH_DEVICE_ID")
				.build();
	    
	    adView.loadAd(adRequest);

	    adView.setBackgroundColor(Color.BLACK);
	    adView.setBackgroundColor(Color.TRANSPARENT);

	    RelativeLayout relativeLayout = new RelativeLayout(this);
	    // mFrameLayout is inherited from Cocos2dxActivity, and the ad layer is added to it.
	    mFrameLayout.addView(relativeLayout);

	    RelativeLayout.LayoutParams adLayout = 
	      new RelativeLayout.LayoutParams(size.x, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    // Pins the banner to the bottom edge of the layer.
	    adLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    relativeLayout.addView(adView, adLayout);

	    // The static methods below dereference this, so calling them before onCreate throws
	    // NullPointerException.
	    _appActiviy = this;
		_appActiviy.adView.setVisibility(View.VISIBLE);
	    
	}
	
	/**
	 * Uses INVISIBLE rather than GONE, so the banner keeps its layout space. The checks skip calls
	 * when the state already matches.
	 */
	public static void  hideAd()
	{
		_appActiviy.runOnUiThread(new Runnable(){
		
	            @Override  
	            public void run(){  
	                if (_appActiviy.adView.isEnabled()){
	                    _appActiviy.adView.setEnabled(false);
	                }  
	                if (_appActiviy.adView.getVisibility() != View.INVISIBLE){
	                    _appActiviy.adView.setVisibility(View.INVISIBLE);
	                }  
	            }  
	    });  
	}
	
	/**
	 * Reverses hideAd: it re-enables the banner and sets it VISIBLE only if it is currently
	 * INVISIBLE.
	 */
	public static void  showAd()
	{
		_appActiviy.runOnUiThread(new Runnable(){
		
			@Override  
			public void run(){  
			    if (!_appActiviy.adView.isEnabled()){
			        _appActiviy.adView.setEnabled(true);
			    }  
			    if (_appActiviy.adView.getVisibility() == View.INVISIBLE){
			        _appActiviy.adView.setVisibility(View.VISIBLE);
			    } 
			}  
		});  
	}
	
	public static void showFAdmob()
	{
		_appActiviy.runOnUiThread(new Runnable(){
			
			@Override  
			public void run(){  
			    AdRequest adRequest_i = new AdRequest.Builder().build();
				// Shows the ad loaded earlier, then requests the next one so a later call has
				// something to show.
				interstitial.show();
				interstitial.loadAd(adRequest_i);
			}  
		});  
	}
	
	public static void loadAd()
	{
		_appActiviy.runOnUiThread(new Runnable(){
			
			@Override  
			public void run(){  
				//Create a request with any device to use for debugging
			    AdRequest adRequest_i = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.build();
			    
				// Reloads the interstitial with the emulator marked as a test device.
				interstitial.loadAd(adRequest_i);
			}  
		});  
	}
	
	protected void onResume() {
	  super.onResume();
	  // Resume is forwarded after super and pause before super, so the banner's activity lies
	  // within the activity's own resumed span.
	  if (adView != null) {
	    adView.resume();
	  }
	}

	protected void onPause() {
	  if (adView != null) {
	    adView.pause();
	  }
	  super.onPause();
	}

	protected void onDestroy() {
	  adView.destroy();
	  super.onDestroy();
	}

	   
	@Override  
    public Cocos2dxGLSurfaceView onCreateView() {  
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);  
        // Requests 5, 6, 5 and 0 bits for red, green, blue and alpha, plus a 16-bit depth buffer
        // and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);  
        return glSurfaceView;  
    }  
}
