/*
 * Runs the whole app once inside the test and captures its screen. The gateway is created and its
 * proxy settings applied before MainActivity is built, so HTTPS connections opened from then on go
 * through it. The main looper is drained before the sign-in and the capture so that posted work
 * has run, and the gateway is stopped only after the picture is written.
 */
package com.dratevan.apehs.pitchapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gateway.SignInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start: Robolectric hosts MainActivity on a 1280x800 landscape tablet display, with the
 * sign-in gateway stand-in running beside it. With -Dlogin=USER:PASSWORD it signs in on home page 1
 * first. It prints the texts that the screen shows and writes a picture of it to target/screen.png.
 * Run with: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dlogin=sales1:paint123]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws Exception {
		SignInGateway gateway = new SignInGateway(0, SignInGateway.DEFAULT_ACCOUNTS);
		gateway.useAsProxy();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		String login = System.getProperty("login");
		if (login != null && login.contains(":")) {
			// Splits at the first colon, so the password may hold colons: sales1:a:b signs in
			// sales1 with password a:b.
			AppDriver.login(activity, login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
		}
		View root = activity.getWindow().getDecorView();
		System.out.println("== Screen texts ==");
		printTexts(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// FileOutputStream does not create folders, so this fails when the target folder is
		// missing.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		gateway.stop();
		System.out.println("== Picture: target/screen.png (" + root.getWidth() + "x" + root.getHeight() + ") ==");
	}

	private static void printTexts(View view) {
		// An invisible or gone view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// An empty text falls back to the hint, so empty fields still show their prompt.
			CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
			if (text != null && text.length() > 0) {
				System.out.println(view.getClass().getSimpleName() + ": " + text);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
