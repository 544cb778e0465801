/*
 * Robolectric tests of signing in from MainActivity's home page against a SignInGateway started
 * for each test. They cover a listed account, a wrong password, input and network checks that stop
 * before any request, the Next and MENU buttons before and after login, and the walk over the
 * expansion file that follows a login.
 */
package com.dratevan.apehs.pitchapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.util.Constants;

import gateway.SignInGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LoginTest {
	private SignInGateway gateway;

	@Before
	public void startGateway() throws Exception {
		// A fresh gateway for each test, so getRequestCount counts only that test's requests.
		gateway = new SignInGateway(0, SignInGateway.DEFAULT_ACCOUNTS);
		gateway.useAsProxy();
	}

	@After
	public void stopGateway() {
		gateway.stop();
	}

	private static SharedPreferences prefs(MainActivity activity) {
		// The same preferences file that AppDriver.saveLogin writes.
		return activity.getPreferences(Context.MODE_PRIVATE);
	}

	private static View dropDown(MainActivity activity) {
		// The drop-down is the parent of one of its entries, found by that entry's label.
		return (View) AppDriver.findButtonWithText(activity.getWindow().getDecorView(), "Spot the Benefits").getParent();
	}

	private static String alertText() {
		Dialog alert = ShadowDialog.getLatestDialog();
		assertTrue(alert.isShowing());
		return ((TextView) alert.findViewById(R.id.displayedText)).getText().toString();
	}

	@Test
	public void listedAccountSignsInAndOpensNextAndTheMenu() throws Exception {
		MainActivity activity = AppDriver.start();
		AppDriver.login(activity, "sales1", "paint123");

		// The user name is stored upper-cased and the password not at all; the unit and user codes
		// are the ones the gateway returns for sales1.
		assertEquals("SALES1", prefs(activity).getString("UserName", ""));
		assertFalse(prefs(activity).contains("Password"));
		assertEquals("U01", prefs(activity).getString("UnitCode", ""));
		assertEquals("C100", prefs(activity).getString("UserCode", ""));
		// rlayout is hidden once the login succeeds.
		assertEquals(View.GONE, activity.findViewById(R.id.rlayout).getVisibility());

		AppDriver.findButtonWithText(activity.getWindow().getDecorView(), "MENU").performClick();
		assertEquals(View.VISIBLE, dropDown(activity).getVisibility());
		AppDriver.click(activity, R.id.nextButton);
		assertTrue(activity.findViewById(R.id.presentsTextView2).isShown());
	}

	@Test
	public void wrongPasswordShowsAnAlertWhoseOkClearsThePassword() throws Exception {
		MainActivity activity = AppDriver.start();
		AppDriver.login(activity, "sales1", "wrong");

		assertEquals("Authentication error", alertText());
		ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
		assertEquals("", ((EditText) activity.findViewById(R.id.passwordeditText)).getText().toString());
		assertEquals("", prefs(activity).getString("UserName", ""));
		// Exactly one request reached the gateway, so the failure came from its answer and not
		// from a local check.
		assertEquals(1, gateway.getRequestCount());
	}

	@Test
	public void missingUserNameOrNetworkStopsBeforeTheGateway() throws Exception {
		MainActivity activity = AppDriver.start();
		// A user name made only of spaces counts as missing, so it is trimmed before the check.
		AppDriver.login(activity, "  ", "paint123");
		assertEquals("Kindly provide valid username", alertText());

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the app stops before sending; the zero request count below covers
		// both attempts.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		AppDriver.login(activity, "sales1", "paint123");
		assertEquals("No network", alertText());
		assertEquals(0, gateway.getRequestCount());
	}

	@Test
	public void nextBeforeLoginMovesNothingSoAfterLoginNextOpensHomePage2() throws Exception {
		MainActivity activity = AppDriver.start();
		int counter = Constants.FRAGMENT_COUNTER;
		NavigationTest.press(activity, R.id.nextButton);
		assertEquals("Please login before going ahead", ShadowToast.getTextOfLatestToast());
		// The stack still holds only the first page, and the fragment counter has not moved.
		assertEquals(1, MainActivity.stack.size());
		assertEquals(counter, Constants.FRAGMENT_COUNTER);

		AppDriver.login(activity, "sales1", "paint123");
		NavigationTest.press(activity, R.id.nextButton);
		NavigationTest.assertPage(activity, "Home:home2");
	}

	@Test
	public void beforeLoginTheMenuStaysShut() {
		MainActivity activity = AppDriver.start();
		AppDriver.findButtonWithText(activity.getWindow().getDecorView(), "MENU").performClick();
		assertEquals("Please Login", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, dropDown(activity).getVisibility());
	}

	@Test
	public void afterLoginTheExpansionFileIsWalkedButItsHiddenEntriesStayUndecoded() throws Exception {
		String pkg = "com.dratevan.apehs.pitchapp";
		File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + pkg);
		obbDir.mkdirs();
		// The expansion file is written under Android/obb/<package> on external storage as
		// main.5.<package>.obb. It is a zip holding one entry with the encrypted prefix and one
		// plain entry.
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(obbDir, "main.5." + pkg + ".obb")));
		zip.putNextEntry(new ZipEntry("main/encryptedFastFacts.properties"));
		zip.write("made-up hidden bytes".getBytes("UTF-8"));
		zip.putNextEntry(new ZipEntry("main/notes.txt"));
		zip.write("plain".getBytes("UTF-8"));
		zip.close();

		MainActivity activity = AppDriver.start();
		// No activity is started at launch while the file is in place.
		assertNull(shadowOf(activity).getNextStartedActivity());
		AppDriver.login(activity, "sales2", "colour456");

		// sales2 is a second default account, and the gateway gives it unit U02.
		assertEquals("U02", prefs(activity).getString("UnitCode", ""));
		assertEquals(View.GONE, activity.findViewById(R.id.rlayout).getVisibility());
		File handedOn = new File(activity.getFilesDir(), "FastFacts.properties");
		assertTrue(handedOn.exists());
		// The encrypted entry is handed on under its name without the prefix, but empty, since
		// Base64.decode refuses every call; the plain entry is not copied at all.
		assertEquals(0, handedOn.length());
		assertFalse(new File(activity.getFilesDir(), "notes.txt").exists());
	}
}
