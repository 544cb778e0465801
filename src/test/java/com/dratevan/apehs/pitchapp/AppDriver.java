/*
 * Test helper that launches MainActivity under Robolectric and imitates a user. It clears the
 * static fields that would otherwise carry over between tests, and it can store a login in
 * advance. After each action it runs the main looper until idle, so posted work has finished
 * before the test asserts anything.
 */
package com.dratevan.apehs.pitchapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.dratevan.apehs.pitchapp.util.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts MainActivity as a new process would and drives it as a user does. */
public class AppDriver {

	/** Resets the static state that lives on between tests in one JVM, as a new process would. */
	public static void resetStaticState() {
		Constants.FRAGMENT_COUNTER = 1;
		Constants.JUMP_FRAGCOUNTER = -1;
		Constants.menuArrayListPosition = 0;
		Constants.isEightInchDevice = false;
		Constants.isTenInchDevice = true;
		Constants.currentView = null;
		MainActivity.stack = null;
	}

	/** Saves what a successful login saves in MainActivity's preferences. */
	public static void saveLogin(String userName, String unitCode, String userCode) {
		// Writes to the file named MainActivity, which is the one MainActivity.getPreferences
		// uses. commit writes before it returns, so the activity sees the login as soon as it
		// starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
				.putString("UserName", userName)
				.putString("UnitCode", unitCode).putString("UserCode", userCode).commit();
	}

	public static MainActivity start() {
		resetStaticState();
		// setup takes the activity through create, start and resume; visible attaches its window,
		// so views can be found and clicked.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		idle();
		return activity;
	}

	/** Starts MainActivity with a user already signed in. */
	public static MainActivity startSignedIn() {
		saveLogin("SALES1", "U01", "C100");
		return start();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * Types the credentials into home page 1 and taps Login, then waits for LoginTask, which
	 * runs on a background thread, to close its progress dialog.
	 */
	public static void login(MainActivity activity, String userName, String password) throws InterruptedException {
		((EditText) activity.findViewById(R.id.userNameeditText)).setText(userName);
		((EditText) activity.findViewById(R.id.passwordeditText)).setText(password);
		activity.findViewById(R.id.button).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// Polls at most 500 times at 20 ms, about ten seconds in all, idling the main looper each
		// round so the task's result can reach the UI and dismiss the dialog.
		for (int i = 0; i < 500 && progress.isShowing(); i++) {
			Thread.sleep(20);
			idle();
		}
		idle();
	}

	/** Opens the drop-down menu and picks the entry with this label. */
	public static void openSection(MainActivity activity, String label) {
		View root = activity.getWindow().getDecorView();
		// If either label is absent, findButtonWithText returns null and the click throws
		// NullPointerException.
		findButtonWithText(root, activity.getString(R.string.menu)).performClick();
		findButtonWithText(root, label).performClick();
		idle();
	}

	public static Button findButtonWithText(View root, String text) {
		// Depth-first search in child order: the first Button whose text equals the given string
		// wins, and null means none matched.
		if (root instanceof Button && text.contentEquals(((Button) root).getText())) {
			return (Button) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				Button found = findButtonWithText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
