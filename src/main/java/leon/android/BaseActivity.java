/*
 * Ties each activity's lifetime to Mediator: onCreate makes it the one receiver of Bluetooth
 * events, onDestroy drops it, and subclasses override the empty update to react.
 */
package leon.android;

import java.util.HashMap;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the app's activities. While it lives it is the activity that Mediator hands its
 * Bluetooth events to, through update().
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Mediator.getInstance().register(this);
	}

	@Override
	protected void onDestroy() {
		// Unregister clears only if this activity is still the registered one, so a newer activity
		// that registered first keeps its events.
		Mediator.getInstance().unregister(this);
		super.onDestroy();
	}

	/**
	 * A Mediator event: "name" is "EventBTConnectStatusChanged" or "EventBTDataReceived";
	 * "info" is a HashMap holding "status" (Integer) or "data" (byte[]).
	 */
	public void update(HashMap<String, Object> notification) {
	}
}
