/*
 * Starts the app synced with the rig's DSP and lets it run, then renders the window's decor view
 * into an ARGB bitmap. The bitmap is saved as target/home-screen.png, and every visible text and
 * image view is printed depth first. The rig is stopped in finally, even when drawing or writing
 * fails.
 */
package leon.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the DSP stand-in on this machine and the app against it, as Android starts
 * it. Saves target/home-screen.png and prints what the home screen shows. Not in the default run:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * NATIVE graphics mode makes draw() produce real pixels in the bitmap.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void start() throws Exception {
		DspRig rig = new DspRig().synced();
		try {
			DspRig.run(500);
			View screen = rig.activity.getWindow().getDecorView();
			Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(picture));
			// The path is relative to the working directory, so the target folder must already
			// exist or the stream throws.
			FileOutputStream out = new FileOutputStream("target/home-screen.png");
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("== home screen (target/home-screen.png), synced with the DSP stand-in on port " + rig.dsp.getPort());
			print(screen);
		} finally {
			rig.stop();
		}
	}

	private static void print(View view) {
		// isShown() is false when the view or any ancestor is hidden, and returning here skips the
		// whole subtree.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Views without an id (id not above 0) print with an empty name, because
			// getResourceEntryName needs a real resource id.
			String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
			System.out.println(id + ": " + ((TextView) view).getText());
		} else if (view.getId() > 0 && view.getBackground() != null && !(view instanceof ViewGroup)) {
			// Leaf views with an id and a background but no text are listed as images.
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": [image]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
