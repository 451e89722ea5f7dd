package com.sellerex.tawabeen.host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: the real LocalActivityManager can't start a tab's activity under Robolectric. This
 * one starts it through an ActivityController (created, started and resumed, not made visible, as
 * its window's decor view becomes the tab's content) and hands back its window.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
	private final Map<String, Activity> activities = new HashMap<>();
	private Activity currentActivity;

	@Implementation
	protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
		Activity activity = activities.get(id);
		if (activity == null) {
			Class<? extends Activity> activityClass = Class
					.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(activityClass, intent).create().start()
					.postCreate(null).resume().get();
			activities.put(id, activity);
		}
		currentActivity = activity;
		return activity.getWindow();
	}

	@Implementation
	protected Activity getActivity(String id) {
		return activities.get(id);
	}

	@Implementation
	protected Activity getCurrentActivity() {
		return currentActivity;
	}
}
