package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support: starts the stand-in servers and runs activities under Robolectric, letting the
 * main looper and the app's background tasks (real threads) run.
 */
public final class AppRunner {

	private AppRunner() {
	}

	private static boolean started;

	/** Starts the stand-in servers (site files, comments, mediation) once per JVM. */
	public static synchronized void startServers() {
		if (started) {
			return;
		}
		try {
			StandInServer.start();
			CommentsServer.register();
			MediationServer.register();
			started = true;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Creates, starts and shows the activity, then lets it load for up to a second of quiet. */
	public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		startServers();
		T activity = (intent == null ? Robolectric.buildActivity(cls)
				: Robolectric.buildActivity(cls, intent)).setup().get();
		run(1000);
		return activity;
	}

	/** Launches the activity that the app started last, or returns null when there is none. */
	public static Activity next() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			return launch(cls, intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper, with the clock moving with real time, for the given milliseconds. */
	public static void run(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			step();
		}
	}

	/** Runs the main looper until the condition holds, failing after the timeout. */
	public static void until(BooleanSupplier condition, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within " + timeoutMillis + " ms");
			}
			step();
		}
	}

	private static void step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		try {
			Thread.sleep(25);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The text of every shown TextView of the activity's window, one per line. */
	public static String text(Activity activity) {
		StringBuilder sb = new StringBuilder();
		collect(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}
}
