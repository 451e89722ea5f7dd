package com.sellerex.tawabeen.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sellerex.tawabeen.R;

/** This class is responsible for handling of moving to next screen **/
public class SplashActivity extends Activity {
	/** Set once the splash is gone, by back or by a rotation that makes a new one. **/
	private volatile boolean left;
	/** thread is responsible creating a brief screen of splash **/ 
	Thread splashTread = new Thread() {
		@Override
		public void run() {
			try {
				int waited = 0;
				// Splash screen pause time
				while (waited < 1000) {
					// 10 steps of 100 ms give the 1000 ms pause.
					sleep(100);
					waited += 100;
				}

			} catch (InterruptedException e) {
				// do nothing
			} finally {
				//after splash screen intent will move to the next screen
				Intent intent = new Intent(SplashActivity.this, MainScreen.class);
				// Runs in finally, so an interrupt still moves on, unless the splash is gone.
				// finish() keeps the splash out of the back stack.
				if (!left) {
					startActivity(intent);
					finish();
				}
			}
		}
	};
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);
		
		splashTread.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		left = true;
	}

	

}
