/*
 * Runs one activity under Robolectric from system properties: the Intent is built here and handed
 * to AppRunner.launch, then AppRunner.run(200) and AppRunner.next() alternate until the time is
 * up. Each non-null next() replaces the tracked activity, so the last one reported is the one
 * printed and drawn.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): launches -Dactivity (default Splash) with
 * -Dextras (name=value,...; numbers become ints, true/false booleans), follows the activities it
 * starts for -Dseconds (default 8), prints the screen's visible text and writes
 * target/screenshot-<activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		String name = System.getProperty("activity", "Splash");
		// A name without a dot is taken from com.renlevel.mobile.android, so "Splash" loads
		// com.renlevel.mobile.android.Splash; asSubclass throws ClassCastException for a class
		// that is not an Activity.
		Class<? extends Activity> cls = Class.forName(name.contains(".") ? name
				: "com.renlevel.mobile.android." + name).asSubclass(Activity.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		String extras = System.getProperty("extras", "");
		// An empty property adds no extras; values cannot contain commas.
		for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
			// Splits at the first '=', so "title=a=b" gives key "title" and value "a=b"; a pair
			// without '=' makes substring throw.
			String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
			// "-12" becomes int -12, but "1.5" stays a String; digits beyond int range match here
			// and then make parseInt throw NumberFormatException.
			if (value.matches("-?\\d+")) {
				intent.putExtra(key, Integer.parseInt(value));
			} else if (value.equals("true") || value.equals("false")) {
				intent.putExtra(key, Boolean.parseBoolean(value));
			} else {
				intent.putExtra(key, value);
			}
		}
		// Granted before launch so it is already held when the activity starts.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Activity activity = AppRunner.launch(cls, intent);
		// With the default of 8, the loop runs until 8000 ms from now.
		long end = System.currentTimeMillis() + 1000L * Long.getLong("seconds", 8);
		while (System.currentTimeMillis() < end) {
			AppRunner.run(200);
			Activity next = AppRunner.next();
			if (next != null) {
				activity = next;
			}
		}
		System.out.println("=== " + activity.getClass().getName() + " ===");
		System.out.println(AppRunner.text(activity));
		View root = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, which an unlaid-out view reports, so both
		// are at least 1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File out = new File("target", "screenshot-" + activity.getClass().getSimpleName() + ".png");
		out.getParentFile().mkdirs();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("screenshot: " + out.getAbsolutePath());
	}
}
