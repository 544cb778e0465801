/*
 * Runs a single-screen navigator that swaps pages inside one fragment container. Pages are chosen
 * by tag from three sources: a pop-up menu built in code, next and previous buttons whose targets
 * come from a facade singleton, and the home page shown at start-up. Apart from that first home
 * page, every change goes through loadFragment. It matches the tag against
 * Constants.menuArrayListTags, highlights the matching menu button, replaces the fragment, and
 * appends the tag to the static stack, whose last entry onClick later hands to the facade. Static
 * Constants fields such as FRAGMENT_COUNTER, menuArrayListPosition and currentView are shared with
 * the fragments and the facade, so their values at call time steer which sub-page loads. Being
 * logged in means a non-empty UserName in this activity's preferences, and the menu and the next
 * button both require it.
 */
package com.dratevan.apehs.pitchapp;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.flurry.android.FlurryAgent;
import com.dratevan.apehs.pitchapp.fragments.CampaignsFragment;
import com.dratevan.apehs.pitchapp.fragments.DefectFragment;
import com.dratevan.apehs.pitchapp.fragments.EasyPaintingFragment;
import com.dratevan.apehs.pitchapp.fragments.ExpertConsultationFragment;
import com.dratevan.apehs.pitchapp.fragments.ExpertConsultationFragment10;
import com.dratevan.apehs.pitchapp.fragments.ExpertConsultationFragment2;
import com.dratevan.apehs.pitchapp.fragments.ExpertConsultationFragment3;
import com.dratevan.apehs.pitchapp.fragments.ExpertConsultationFragment4;
import com.dratevan.apehs.pitchapp.fragments.ExpertConsultationFragment5;
import com.dratevan.apehs.pitchapp.fragments.ExpertConsultationFragment6;
import com.dratevan.apehs.pitchapp.fragments.ExpertConsultationFragment7;
import com.dratevan.apehs.pitchapp.fragments.ExpertConsultationFragment8;
import com.dratevan.apehs.pitchapp.fragments.ExpertConsultationFragment9;
import com.dratevan.apehs.pitchapp.fragments.HomeFragment;
import com.dratevan.apehs.pitchapp.fragments.NewServicesFragment;
import com.dratevan.apehs.pitchapp.fragments.OffersFragment;
import com.dratevan.apehs.pitchapp.fragments.ProductsFragment;
import com.dratevan.apehs.pitchapp.fragments.ServicesFragment;
import com.dratevan.apehs.pitchapp.fragments.WarrantyFragment;
import com.dratevan.apehs.pitchapp.util.Constants;
import com.dratevan.apehs.pitchapp.viewrender.FacadeImplementation;
import com.dratevan.apehs.pitchapp.viewrender.IFacadeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends FragmentActivity implements
		OnClickListener {
	/**
	 * Tags of the pages shown, in the order they were loaded, including pages reached by going
	 * back. This class only appends to it, so it records visits rather than working as a
	 * pop-on-back stack. For example, home, then a menu page, then previous back to home gives
	 * [home, page, home]. Being static, it outlives a recreated activity in the same process.
	 */
	public static ArrayList<String> stack;
	private Button nextButton;
	private Button prevButton;
	/**
	 * Set to this activity in onCreate, before menuCreate builds views with it.
	 */
	private Context mContext;
	/**
	 * Facade singleton that maps the current page tag to the tag of the next or previous page.
	 */
	private IFacadeService iFacade;
	/**
	 * Vertical pop-up holding the menu buttons and separators. It starts hidden and is toggled by
	 * the menu button.
	 */
	private LinearLayout subMenuLayout;
	private RelativeLayout menuMainLayout;
	/**
	 * Null until isUserLoggedIn runs, because that method is what assigns it.
	 */
	private SharedPreferences sharedPrefs;
	/**
	 * Result of the latest isUserLoggedIn call, refreshed on each call.
	 */
	private Boolean isUsernamePresent;
	/**
	 * Goes into the bundle of each previous-direction expert consultation page. onClick clears it
	 * before every navigation, and loadFragment clears it again once it has been read.
	 */
	private boolean isJump;
	private Handler handler = new Handler();
	/**
	 * Order matters here. The title feature is requested before setContentView, and mContext and
	 * the stack must exist before the views and listeners that use them are built. Each navigation
	 * button must also exist before setListeners attaches this activity to it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is set, or Android throws an
		// AndroidRuntimeException.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		try {
			// The installed APK's version code is passed as the patch-file version, alongside the
			// fixed main-file version in Constants.
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			int vn = pi.versionCode;
			ZipResourceFile expFile = APKExpansionSupport.getAPKExpansionZipFile(this, Constants.MAIN_EXPANSION_FILE_VERSION_CODE, vn);
			
			// A null result is treated as the expansion file being absent, so the downloader
			// activity is started to fetch it.
			if (expFile == null)
			{
					// startActivity does not block, so onCreate carries on and this activity still
					// builds its own UI behind the downloader.
					Intent launchDownloader = new Intent(this, ExpansionDownloaderActivity.class);
				startActivity(launchDownloader);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// The device id needs the READ_PHONE_STATE permission and can be null on hardware without
		// telephony.
		TelephonyManager tel = (TelephonyManager) MainActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
	               
		String     imei_no = tel.getDeviceId();
		// Stored globally so that the analytics events logged in loadFragment can use it as a
		// parameter value.
		Constants.USER_DEVICE_IMEI=imei_no;
		// isUserLoggedIn also assigns sharedPrefs, which is why the two reads below can use it. It
		// has to run first.
		if(isUserLoggedIn()){
			String unitcode=sharedPrefs.getString("UnitCode", "");
			String usercode=sharedPrefs.getString("UserCode", "");
			
			// The analytics user id joins the two stored codes with " : ". For example, unit "U1"
			// and user "C9" give "U1 : C9", and missing codes give " : ".
			FlurryAgent.setUserId(unitcode+" : "+usercode);
			
		}
		
		mContext = this;
		// onClick reads the top of this list, so the home tag must be pushed before any button can
		// be pressed. An activity recreated in the same process keeps the list, since its fragment
		// manager restores the page that was shown.
		if (savedInstanceState == null || stack == null) {
			stack = new ArrayList<String>();
		}
		// Both values are in pixels for the current orientation. A 1280 by 800 landscape screen
		// matches the first test, so it sets the eight-inch flag and clears the ten-inch one, and
		// the width test is never reached. When neither test matches, both static flags keep
		// whatever values they already held.
		int screenHeightPixels=getWindowManager().getDefaultDisplay().getHeight();
		int screenWidthPixels=getWindowManager().getDefaultDisplay().getWidth();
		
		if(screenHeightPixels==800){
			Constants.isEightInchDevice=true;
			Constants.isTenInchDevice=false;
		}else if(screenWidthPixels==1280){
			Constants.isTenInchDevice=true;
		}
		/**
		 * Creating the fragement
		 */
		if (stack.isEmpty()) {
			Fragment homeFragment = new HomeFragment();
			FragmentManager homeFragmentManager = getSupportFragmentManager();
			FragmentTransaction beginTrasaction = homeFragmentManager
					.beginTransaction();
			// Replace, so a page that a new process restores gives way to home.
			beginTrasaction.replace(R.id.fragment_container, homeFragment,
					getString(R.string.hometag));
			// The tag is pushed before commit, and commit applies asynchronously, so onClick's
			// read of the last entry is valid even before the fragment attaches.
			stack.add(getString(R.string.hometag));
			beginTrasaction.commit();
		}

		iFacade = FacadeImplementation.getInstance();
		// This must follow the content view, because initialiseComponent looks up views from
		// R.layout.main.
		initialiseComponent();
		setListeners();
	}

	/**
	 * Both navigation buttons share this activity's onClick, which tells them apart by comparing
	 * references.
	 */
	private void setListeners() {
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);

	}
	
	/**
	 * Reads the activity-private preference file, so only values saved through getPreferences on
	 * this activity count. A missing or empty UserName means logged out. Since the check is
	 * repeated on every menu, next or previous tap, a login saved later takes effect without
	 * restarting.
	 */
	private boolean isUserLoggedIn(){
		sharedPrefs=this.getPreferences(Context.MODE_PRIVATE);
		String user_name=sharedPrefs.getString("UserName", "");
		isUsernamePresent = "".equals(user_name)?false:true;
		return isUsernamePresent;
	}

	/**
	 * The buttons and menuMainLayout must be found before menuCreate, which adds its views into
	 * menuMainLayout.
	 */
	private void initialiseComponent() {
		nextButton = (Button) findViewById(R.id.nextButton);
		prevButton = (Button) findViewById(R.id.prevButton);
		menuMainLayout = (RelativeLayout) findViewById(R.id.menuMainLayout);
		menuCreate();
	}

	/**
	 * Builds the pop-up from R.array.menuArrayText. Each label gets a Button followed by a
	 * separator View, so the children alternate button, separator, and button i sits at child
	 * index 2 * i. setMenuButtonColor and loadFragment depend on that layout, which is why they
	 * pass even indices. The toggle button is added last.
	 */
	private void menuCreate() {
		/**
		 * Create a linear layout
		 */
		subMenuLayout = new LinearLayout(mContext);
		/**
		 * Set it's padding and orientation
		 */
		subMenuLayout.setPadding(2, 0, 2, 0);
		// The background colour below is ARGB: alpha 0xAA gives black at roughly two-thirds
		// opacity over the page.
		subMenuLayout.setOrientation(LinearLayout.VERTICAL);
		/**
		 * Set background color to the linear layout
		 */
		subMenuLayout.setBackgroundColor(0xAA000000);
		
		/**
		 * load the string arrat from the xml into this array.
		 */
		String[] menuArray = getResources().getStringArray(R.array.menuArrayText); 
		/**
		 * create two view one is for menu button and another is to 
		 * separate menu in the linear layout. 
		 */
		View prevMenuTextView = null;
		/**
		 * Loop through the array text to create menu buttons
		 */
		for (int menuIndex = 0; menuIndex < menuArray.length; menuIndex++) {
			/**
			 * Lets Crete menu button.
			 */
			Button menuIndexBtn = new Button(mContext);
			// Every button but the first wraps its content. The first is a fixed 98 pixels tall
			// with 48 pixels of top padding, which pushes its text down onto the lower part of its
			// background image.
			int menuHeight=LayoutParams.WRAP_CONTENT;
			/**
			 * Adding below For the Menu Button background image.
			 */
			if(menuIndex==0){
				menuHeight=98;
				menuIndexBtn.setPadding(0, 48, 0, 0);
				
			}
			
			// getDimension returns pixels as a float, and the cast truncates it, so each button is
			// menuwidth pixels wide.
			RelativeLayout.LayoutParams menuButtonParams = new RelativeLayout.LayoutParams(
					(int) getResources().getDimension(R.dimen.menuwidth),
					menuHeight);
			/**
			 * Below code is to align each button just below the previous separator.
			 */
			if (prevMenuTextView != null) {
				// The first button has no predecessor, so it gets no BELOW rule.
				menuButtonParams.addRule(RelativeLayout.BELOW, prevMenuTextView
						.getId());
			}
			/**
			 * Adding the layout parameter to button
			 */
			menuIndexBtn.setLayoutParams(menuButtonParams);
			
			/**
			 * For menu tags.
			 */
			menuIndexBtn.setTag(Constants.menuArrayListTags.get(menuIndex));
			
			/**
			 * Setting the text on every button which will be displayed on the menu
			 */
			menuIndexBtn.setText(menuArray[menuIndex]);
			// The tag and the background come from Constants.menuArrayListTags and
			// menuArrayListColors at menuIndex. Both lists need at least as many entries as
			// menuArray, or get throws IndexOutOfBoundsException. The button ids run 0, 1, 2 and
			// so on, while separators use (menuIndex + 1) * 1000, giving 1000, 2000 and so on. The
			// two sets stay distinct while there are fewer than 1000 items.
			menuIndexBtn.setId(menuIndex);
			/**
			* Checking this is bcoz the first menu option is selected by default.
			*/
			if(menuIndex==0){
				// Black 18-point text marks the selected item. Home starts selected, matching what
				// setMenuButtonColor(0) applies later.
				menuIndexBtn.setTextColor(getResources().getColor(android.R.color.black));
				menuIndexBtn.setTextSize(18);
			}else{
				menuIndexBtn.setTextColor(getResources().getColor(R.color.white));
				
				menuIndexBtn.setTextSize(14);
			}
			
			 /**
			* Now as the text has been addded on the menu button and also has the id, just add background selector.
			*/
			
			
			menuIndexBtn.setBackgroundResource(Constants.menuArrayListColors.get(menuIndex));
			// menuButtonHandler is a field initialiser, so it is already assigned when onCreate
			// reaches this point and is never null here.
			menuIndexBtn.setOnClickListener(menuButtonHandler);
			subMenuLayout.addView(menuIndexBtn);
			
			View menuTextView = new View(mContext);
			RelativeLayout.LayoutParams menuTextViewParams = new RelativeLayout.LayoutParams(
					(int) getResources().getDimension(R.dimen.menuwidth),
					(int) getResources().getDimension(R.dimen.menuseparatorheight));
			// Each separator takes the next id so that the following button's BELOW rule can refer
			// to it.
			menuTextView.setId((menuIndex + 1) * 1000);
			
			menuTextViewParams.addRule(RelativeLayout.BELOW, menuIndexBtn.getId());
			menuTextView.setLayoutParams(menuTextViewParams);
			menuTextView.setBackgroundColor(getResources().getColor(
					android.R.color.transparent));
			subMenuLayout.addView(menuTextView);
			prevMenuTextView = menuTextView;
		}
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, menuMainLayout.getId());
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, menuMainLayout.getId());
		subMenuLayout.setLayoutParams(layoutParams);
		// Hidden until the menu button is tapped while logged in.
		subMenuLayout.setVisibility(View.GONE);
		// Added before the menu button, so the RelativeLayout draws the menu button on top of it.
		menuMainLayout.addView(subMenuLayout);
		
		/**
		 * As now our menu button has been added, let's create menu icon.
		 */
		Button menuButton = new Button(mContext);
		// Fixed 57-pixel height, with the same width as the menu items.
		menuButton.setLayoutParams(new RelativeLayout.LayoutParams(
				(int) getResources().getDimension(R.dimen.menuwidth), 57));
		menuButton.setText(getResources().getString(R.string.menu));
		menuButton.setTextColor(getResources().getColor(R.color.white));
		menuButton.setTextSize(20);
		menuButton.setBackgroundResource(R.drawable.menu_selector);
		menuButton.setOnClickListener(new OnClickListener() {
			// The toggle works only while logged in, and otherwise shows a toast. Hiding is
			// immediate, while showing attaches a fade-in-from-top animation.
			@Override
			public void onClick(View v) {
				if(isUserLoggedIn()){
					Animation fade_in_from_top = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_from_top);
				if (subMenuLayout.getVisibility() == View.VISIBLE) {
					subMenuLayout.setVisibility(View.GONE);
				} else {
					 subMenuLayout.setVisibility(View.VISIBLE);
		             subMenuLayout.setAnimation(fade_in_from_top);
				}
				}else{
					Toast.makeText(mContext, "Please Login", Toast.LENGTH_LONG).show();
				}
			}
		});
		menuMainLayout.addView(menuButton);
	}

	/**
	 * Shared by every menu button. It hides the pop-up, restarts the sub-page counter at 1 so a
	 * section opens on its first page, records the item's position, and loads the page as a
	 * forward move.
	 */
	OnClickListener menuButtonHandler = new OnClickListener() {

		@Override
		public void onClick(View v) {
			subMenuLayout.setVisibility(View.GONE);
			Constants.FRAGMENT_COUNTER = 1;

			
			/**
			 * Now Lets Find out the postion on the array list for which this has been tagged.
			 */
			int count=0;
			// Walks menuMapTags with a running count until a key equals the button's tag, ignoring
			// case. The position is that key's index in the map's iteration order, so the third
			// key gives 2. The result lines up with menuArrayListTags only if the map iterates in
			// the same order. When no key matches, menuArrayListPosition keeps its previous value.
			for (Map.Entry<String, Integer> entry : Constants.menuMapTags.entrySet()) {
			    String key = entry.getKey();
			    if(((String)v.getTag()).equalsIgnoreCase(key)){
			    	Constants.menuArrayListPosition=count;
			    	break;
			    }
			    count++;
			}
			prevButton.setVisibility(View.VISIBLE);
			// FRAGMENT_COUNTER was just set to 1, so this reduces to whether the home item was
			// chosen. Home's first page has nothing before it.
			if(Constants.menuArrayListPosition==Constants.MenuEnum.HOME.getValue()&&Constants.FRAGMENT_COUNTER==1){
				prevButton.setVisibility(View.GONE);
			}
			// Passing true selects the forward, right-to-left slide on pages that animate.
			loadFragment(true, ((String) v.getTag()));
		}
	};

	/**
	 * selectedMenuIndex is a child index, not a menu position. Every button is first reset to
	 * white 14-point text, then the one at that child index turns black and 18-point. For example,
	 * 10 highlights child 10, the sixth button. An odd value matches no button, so nothing ends up
	 * highlighted.
	 */
	public void setMenuButtonColor(int selectedMenuIndex) {
		for (int menuIndex = 0; menuIndex < subMenuLayout.getChildCount(); menuIndex = menuIndex + 2) {
			// The step of 2 lands only on buttons, which is what makes this cast hold.
			Button button = (Button) subMenuLayout.getChildAt(menuIndex);
			button.setTextColor(getResources().getColor(R.color.white));
			
			button.setTextSize(14);
			if (selectedMenuIndex == menuIndex) {
				button
						.setTextColor(getResources().getColor(
								android.R.color.black));
				
				button.setTextSize(18);
			}

		}
	}

	/**
	 * Handles the next and previous buttons. The current page is the last tag in stack, which
	 * onCreate guarantees is present, since an empty list would throw here.
	 */
	@Override
	public void onClick(final View v) {
		String currentTag = stack.get(stack.size() - 1);
		// Previous is re-shown only for a logged-in user, and next is always re-shown. The
		// previous-page test below may hide previous again.
		if (prevButton == v || v == nextButton) {
			if(isUserLoggedIn()){
			prevButton.setVisibility(View.VISIBLE);
			}
			nextButton.setVisibility(View.VISIBLE);
		}
		isJump = false;
		// Any button press clears jump state, both this activity's flag and the shared counter,
		// which is reset to -1.
		Constants.JUMP_FRAGCOUNTER = -1;
		if (v == nextButton) {
			// Moving forward requires a login, while moving back does not.
			if(isUserLoggedIn()){
			String nextTag = iFacade.nextFragment(currentTag);
			loadFragment(true, nextTag);
			}else{
				Toast.makeText(mContext, "Please login before going ahead", Toast.LENGTH_LONG).show();
			}
		} else if (v == prevButton) {
			
			String prevtag = iFacade.prevFragment(currentTag);
			// The test runs after prevFragment returns, reading the shared position and counter as
			// they stand at that moment. Being at home's first page leaves no earlier page to go
			// to.
			if(Constants.menuArrayListPosition==Constants.MenuEnum.HOME.getValue()&&Constants.FRAGMENT_COUNTER==1){
				prevButton.setVisibility(View.GONE);
			}
			loadFragment(false, prevtag);
		}
	}

	/**
	 * Shows the page for fragmentTag. Each branch compares the tag, ignoring case, against
	 * menuArrayListTags at one MenuEnum position. It then highlights that menu button by child
	 * index, builds a new fragment, and picks the slide direction from isNextState. It replaces
	 * the container's content under the tag, pushes the tag, and commits. A tag that matches no
	 * branch changes nothing except making next visible.
	 */
	private void loadFragment(boolean isNextState, String fragmentTag) {
		// Next is shown by default, and only the new-services branch can hide it again.
		nextButton.setVisibility(View.VISIBLE);
		/**
		 * For Home Menu
		 */
		if (fragmentTag.equalsIgnoreCase((Constants.menuArrayListTags.get(Constants.MenuEnum.HOME.getValue())))) {
				// Child 0 is the first menu button.
				setMenuButtonColor(0);
			// Only home's first sub-page hides previous. A later counter value keeps it visible.
			if (Constants.FRAGMENT_COUNTER == 1) {
				prevButton.setVisibility(View.GONE);
			}
			
			Fragment homeFragment = new HomeFragment();
			FragmentManager homeFragmentManager = getSupportFragmentManager();
			FragmentTransaction beginTrasaction = homeFragmentManager
					.beginTransaction();
			
			// Forward moves use the right-to-left pair of animations, and backward moves use the
			// left-to-right pair.
			if (isNextState) {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_right_to_left_enter,
						R.anim.animation_right_to_left_exit);
			} else {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_left_to_right_enter,
						R.anim.animation_left_to_right_exit);
			}
			
			beginTrasaction.replace(R.id.fragment_container, homeFragment,fragmentTag);
			// The tag is pushed in both directions, so going back adds an entry rather than
			// removing one.
			stack.add(fragmentTag);
			beginTrasaction.commit();
		}// For Easy Painting Menu
		else if (fragmentTag.equalsIgnoreCase(Constants.menuArrayListTags.get(Constants.MenuEnum.EASYPAINTING.getValue()))) {
			
			// Child 4 is the third menu button.
			setMenuButtonColor(4);
			
			
			Fragment easyPaintingFragment = new EasyPaintingFragment();
			FragmentManager homeFragmentManager = getSupportFragmentManager();
			FragmentTransaction beginTrasaction = homeFragmentManager
					.beginTransaction();
			
			if (isNextState) {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_right_to_left_enter,
						R.anim.animation_right_to_left_exit);
			} else {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_left_to_right_enter,
						R.anim.animation_left_to_right_exit);
			}
			
			beginTrasaction.replace(R.id.fragment_container, easyPaintingFragment,fragmentTag);
			stack.add(fragmentTag);
			beginTrasaction.commit();
			
				
		} // For Spot Benefits Menu
		else if (fragmentTag.equalsIgnoreCase(Constants.menuArrayListTags.get(Constants.MenuEnum.EXPERTCONSULTATION.getValue()))) {
			
			// Child 2 is the second menu button. Every visit to this section logs an analytics
			// event before any transition, in both directions. The parameter key carries the
			// sub-page counter, so counter 3 gives key "Spot the Benefits 3" with the device id as
			// its value.
			setMenuButtonColor(2);
			
			HashMap<String, String> flurryParams = new HashMap<String, String>();
			
			flurryParams.put("Spot the Benefits "+Constants.FRAGMENT_COUNTER, Constants.USER_DEVICE_IMEI);
			FlurryAgent.logEvent("Spot the Benefits", flurryParams);
			
			if (isNextState) {
				Fragment expertConsultFragment = new ExpertConsultationFragment();
				FragmentManager homeFragmentManager = getSupportFragmentManager();
				FragmentTransaction beginTrasaction = homeFragmentManager.beginTransaction();
				// Counter 1 loads the section's first page directly with the slide animation.
				// Higher counters take the animated route below instead.
				if(Constants.FRAGMENT_COUNTER==1){
					beginTrasaction.setCustomAnimations(R.anim.animation_right_to_left_enter,R.anim.animation_right_to_left_exit);
					Bundle bundle = new Bundle();
					bundle.putString("Transition", "next");
					expertConsultFragment.setArguments(bundle);
					beginTrasaction.replace(R.id.fragment_container, expertConsultFragment,fragmentTag);
					stack.add(fragmentTag);
					beginTrasaction.commit();
				}
				
				 // For counters 2 to 10, the current page is split open first. Its leftLayout
				 // slides left and its rightLayout slides right, and the next page is swapped in
				 // only when the right-hand animation ends. Constants.currentView must be the root
				 // of the page on screen and must contain both ids. Otherwise findViewById returns
				 // null and the animation calls fail.
				 if(Constants.FRAGMENT_COUNTER==2){
					View view = Constants.currentView;
					final RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.leftLayout);
					final RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rightLayout);
					AnimatorSet set=(AnimatorSet) AnimatorInflater
							.loadAnimator(this,R.anim.slide_center_to_left);

					set.setTarget(leftLayout);
					set.start();
					AnimatorSet set2=(AnimatorSet) AnimatorInflater
							.loadAnimator(this,R.anim.slide_centre_to_right);
					set2.setTarget(rightLayout);
					set2.start();
					// The listener is attached after start, and it still receives the end callback
					// because a set with a duration ends on a later frame. The tag is pushed only
					// when the animation finishes, so the stack top stays on this same section tag
					// in the meantime.
					set2.addListener(new AnimatorListener() {	
						@Override
						public void onAnimationStart(Animator animation) { }
						@Override
						public void onAnimationRepeat(Animator animation) { }
						@Override
						public void onAnimationEnd(Animator animation) {		    	    	
							Fragment expertConsultFragment = new ExpertConsultationFragment2();
							Bundle bundle = new Bundle();
							bundle.putString("Transition", "next");
							expertConsultFragment.setArguments(bundle);
							FragmentManager homeFragmentManager = getSupportFragmentManager();
							FragmentTransaction beginTrasaction = homeFragmentManager.beginTransaction();
							beginTrasaction.replace(R.id.fragment_container, expertConsultFragment,fragmentTag);
							stack.add(fragmentTag);  beginTrasaction.commit();}
						@Override
						public void onAnimationCancel(Animator animation) { }
					});
				}
				 else if(Constants.FRAGMENT_COUNTER==3){
					// Counter values do not map to fragment classes in numeric order. Here 3 loads
					// ExpertConsultationFragment4, while 4 loads ExpertConsultationFragment5 and 5
					// loads ExpertConsultationFragment3. The previous-direction branches below use
					// the same mapping, so moving forward and then back shows the same page.
					View view = Constants.currentView;
					final RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.leftLayout);
					final RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rightLayout);
					AnimatorSet set=(AnimatorSet) AnimatorInflater
							.loadAnimator(this,R.anim.slide_center_to_left);

					set.setTarget(leftLayout);
					set.start();
					AnimatorSet set2=(AnimatorSet) AnimatorInflater
							.loadAnimator(this,R.anim.slide_centre_to_right);
					set2.setTarget(rightLayout);
					set2.start();
					set2.addListener(new AnimatorListener() {	
					@Override
							public void onAnimationStart(Animator animation) { }
					@Override
						public void onAnimationRepeat(Animator animation) { }
					@Override
						public void onAnimationEnd(Animator animation) {		    	    	
			    	    	Fragment expertConsultFragment2 = new ExpertConsultationFragment4();
							Bundle bundle2 = new Bundle();
							bundle2.putString("Transition", "next");
							expertConsultFragment2.setArguments(bundle2);
							FragmentManager homeFragmentManager2 = getSupportFragmentManager();
							FragmentTransaction beginTrasaction2 = homeFragmentManager2
							.beginTransaction();
							beginTrasaction2.replace(R.id.fragment_container, expertConsultFragment2,fragmentTag);
							stack.add(fragmentTag);
							beginTrasaction2.commit();}
					@Override
							public void onAnimationCancel(Animator animation) { }
					});
				}
				 else if(Constants.FRAGMENT_COUNTER==4){
					View view = Constants.currentView;
					final RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.leftLayout);
					final RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rightLayout);
					AnimatorSet set=(AnimatorSet) AnimatorInflater
							.loadAnimator(this,R.anim.slide_center_to_left);

					set.setTarget(leftLayout);
					set.start();
					AnimatorSet set2=(AnimatorSet) AnimatorInflater
							.loadAnimator(this,R.anim.slide_centre_to_right);
					set2.setTarget(rightLayout);
					set2.start();
					set2.addListener(new AnimatorListener() {	
						@Override
						public void onAnimationStart(Animator animation) { }
						@Override
						public void onAnimationRepeat(Animator animation) { }
						@Override
						public void onAnimationEnd(Animator animation) {		    	    	
							Fragment expertConsultFragment2 = new ExpertConsultationFragment5();
							Bundle bundle2 = new Bundle();
							bundle2.putString("Transition", "next");
							expertConsultFragment2.setArguments(bundle2);
							FragmentManager homeFragmentManager2 = getSupportFragmentManager();
							FragmentTransaction beginTrasaction2 = homeFragmentManager2
							.beginTransaction();
							beginTrasaction2.replace(R.id.fragment_container, expertConsultFragment2,fragmentTag);
							stack.add(fragmentTag);
							beginTrasaction2.commit();}
						@Override
							public void onAnimationCancel(Animator animation) { }
					});
				}
				 else if(Constants.FRAGMENT_COUNTER==5){
					View view = Constants.currentView;
					final RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.leftLayout);
					final RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rightLayout);
					AnimatorSet set=(AnimatorSet) AnimatorInflater
							.loadAnimator(this,R.anim.slide_center_to_left);

					set.setTarget(leftLayout);
					set.start();
					AnimatorSet set2=(AnimatorSet) AnimatorInflater
							.loadAnimator(this,R.anim.slide_centre_to_right);
					set2.setTarget(rightLayout);
					set2.start();
					set2.addListener(new AnimatorListener() {	
						@Override
						public void onAnimationStart(Animator animation) { }
						@Override
						public void onAnimationRepeat(Animator animation) { }
						@Override
						public void onAnimationEnd(Animator animation) {		    	    	
							Fragment expertConsultFragment2 = new ExpertConsultationFragment3();
							Bundle bundle2 = new Bundle();
							bundle2.putString("Transition", "next");
							expertConsultFragment2.setArguments(bundle2);
							FragmentManager homeFragmentManager2 = getSupportFragmentManager();
							FragmentTransaction beginTrasaction2 = homeFragmentManager2
							.beginTransaction();
							beginTrasaction2.replace(R.id.fragment_container, expertConsultFragment2,fragmentTag);
							stack.add(fragmentTag);
							beginTrasaction2.commit();}
						@Override
							public void onAnimationCancel(Animator animation) { }
					});
				}
				 else if(Constants.FRAGMENT_COUNTER==6){
					View view = Constants.currentView;
					final RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.leftLayout);
					final RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rightLayout);
					AnimatorSet set=(AnimatorSet) AnimatorInflater
							.loadAnimator(this,R.anim.slide_center_to_left);

					set.setTarget(leftLayout);
					set.start();
					AnimatorSet set2=(AnimatorSet) AnimatorInflater
							.loadAnimator(this,R.anim.slide_centre_to_right);
					set2.setTarget(rightLayout);
					set2.start();
					set2.addListener(new AnimatorListener() {	
						@Override
						public void onAnimationStart(Animator animation) { }
						@Override
						public void onAnimationRepeat(Animator animation) { }
						@Override
						public void onAnimationEnd(Animator animation) {		    	    	
			    	    	Fragment expertConsultFragment2 = new ExpertConsultationFragment6();
							Bundle bundle2 = new Bundle();
							bundle2.putString("Transition", "next");
							expertConsultFragment2.setArguments(bundle2);
							FragmentManager homeFragmentManager2 = getSupportFragmentManager();
							FragmentTransaction beginTrasaction2 = homeFragmentManager2
							.beginTransaction();
							beginTrasaction2.replace(R.id.fragment_container, expertConsultFragment2,fragmentTag);
							stack.add(fragmentTag);
							beginTrasaction2.commit();}
						@Override
							public void onAnimationCancel(Animator animation) { }
					});
				}
				 else if (Constants.FRAGMENT_COUNTER==6){
						View view = Constants.currentView;
						final RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.leftLayout);
						final RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rightLayout);
						AnimatorSet set=(AnimatorSet) AnimatorInflater
								.loadAnimator(this,R.anim.slide_center_to_left);

						set.setTarget(leftLayout);
						set.start();
						AnimatorSet set2=(AnimatorSet) AnimatorInflater
								.loadAnimator(this,R.anim.slide_centre_to_right);
						set2.setTarget(rightLayout);
						set2.start();
						set2.addListener(new AnimatorListener() {	
							@Override
							public void onAnimationStart(Animator animation) { }
							@Override
							public void onAnimationRepeat(Animator animation) { }
							@Override
						public void onAnimationEnd(Animator animation) {		    	    	
						Fragment expertConsultFragment2 = new ExpertConsultationFragment6();
						Bundle bundle2 = new Bundle();
						bundle2.putString("Transition", "next");
						expertConsultFragment2.setArguments(bundle2);
						FragmentManager homeFragmentManager2 = getSupportFragmentManager();
						FragmentTransaction beginTrasaction2 = homeFragmentManager2
						.beginTransaction();
						beginTrasaction2.replace(R.id.fragment_container, expertConsultFragment2,fragmentTag);
						stack.add(fragmentTag);
						beginTrasaction2.commit();}
					@Override
						public void onAnimationCancel(Animator animation) { }
					});
					}else if (Constants.FRAGMENT_COUNTER==7){
						View view = Constants.currentView;
						final RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.leftLayout);
						final RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rightLayout);
						AnimatorSet set=(AnimatorSet) AnimatorInflater
								.loadAnimator(this,R.anim.slide_center_to_left);

						set.setTarget(leftLayout);
						set.start();
						AnimatorSet set2=(AnimatorSet) AnimatorInflater
								.loadAnimator(this,R.anim.slide_centre_to_right);
						set2.setTarget(rightLayout);
						set2.start();
						set2.addListener(new AnimatorListener() {	
							@Override
							public void onAnimationStart(Animator animation) { }
							@Override
							public void onAnimationRepeat(Animator animation) { }
							@Override
						public void onAnimationEnd(Animator animation) {		    	    	
						Fragment expertConsultFragment2 = new ExpertConsultationFragment7();
						Bundle bundle2 = new Bundle();
						bundle2.putString("Transition", "next");
						expertConsultFragment2.setArguments(bundle2);
						FragmentManager homeFragmentManager2 = getSupportFragmentManager();
						FragmentTransaction beginTrasaction2 = homeFragmentManager2
						.beginTransaction();
						beginTrasaction2.replace(R.id.fragment_container, expertConsultFragment2,fragmentTag);
						stack.add(fragmentTag);
						beginTrasaction2.commit();}
					@Override
						public void onAnimationCancel(Animator animation) { }
					});
					}else if (Constants.FRAGMENT_COUNTER==8){
						View view = Constants.currentView;
						final RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.leftLayout);
						final RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rightLayout);
						AnimatorSet set=(AnimatorSet) AnimatorInflater
								.loadAnimator(this,R.anim.slide_center_to_left);

						set.setTarget(leftLayout);
						set.start();
						AnimatorSet set2=(AnimatorSet) AnimatorInflater
								.loadAnimator(this,R.anim.slide_centre_to_right);
						set2.setTarget(rightLayout);
						set2.start();
						set2.addListener(new AnimatorListener() {	
							@Override
							public void onAnimationStart(Animator animation) { }
							@Override
							public void onAnimationRepeat(Animator animation) { }
							@Override
						public void onAnimationEnd(Animator animation) {		    	    	
						Fragment expertConsultFragment2 = new ExpertConsultationFragment8();
						Bundle bundle2 = new Bundle();
						bundle2.putString("Transition", "next");
						expertConsultFragment2.setArguments(bundle2);
						FragmentManager homeFragmentManager2 = getSupportFragmentManager();
						FragmentTransaction beginTrasaction2 = homeFragmentManager2
						.beginTransaction();
						beginTrasaction2.replace(R.id.fragment_container, expertConsultFragment2,fragmentTag);
						stack.add(fragmentTag);
						beginTrasaction2.commit();}
					@Override
						public void onAnimationCancel(Animator animation) { }
					});
					}else if (Constants.FRAGMENT_COUNTER==9){
						View view = Constants.currentView;
						final RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.leftLayout);
						final RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rightLayout);
						AnimatorSet set=(AnimatorSet) AnimatorInflater
								.loadAnimator(this,R.anim.slide_center_to_left);

						set.setTarget(leftLayout);
						set.start();
						AnimatorSet set2=(AnimatorSet) AnimatorInflater
								.loadAnimator(this,R.anim.slide_centre_to_right);
						set2.setTarget(rightLayout);
						set2.start();
						set2.addListener(new AnimatorListener() {	
							@Override
							public void onAnimationStart(Animator animation) { }
							@Override
							public void onAnimationRepeat(Animator animation) { }
							@Override
						public void onAnimationEnd(Animator animation) {		    	    	
						Fragment expertConsultFragment2 = new ExpertConsultationFragment9();
						Bundle bundle2 = new Bundle();
						bundle2.putString("Transition", "next");
						expertConsultFragment2.setArguments(bundle2);
						FragmentManager homeFragmentManager2 = getSupportFragmentManager();
						FragmentTransaction beginTrasaction2 = homeFragmentManager2
						.beginTransaction();
						beginTrasaction2.replace(R.id.fragment_container, expertConsultFragment2,fragmentTag);
						stack.add(fragmentTag);
						beginTrasaction2.commit();}
					@Override
						public void onAnimationCancel(Animator animation) { }
					});
					}else if(Constants.FRAGMENT_COUNTER==10){
						View view = Constants.currentView;
						final RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.leftLayout);
						final RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rightLayout);
						AnimatorSet set=(AnimatorSet) AnimatorInflater
								.loadAnimator(this,R.anim.slide_center_to_left);

						set.setTarget(leftLayout);
						set.start();
						AnimatorSet set2=(AnimatorSet) AnimatorInflater
								.loadAnimator(this,R.anim.slide_centre_to_right);
						set2.setTarget(rightLayout);
						set2.start();
						set2.addListener(new AnimatorListener() {	
							@Override
							public void onAnimationStart(Animator animation) { }
							@Override
							public void onAnimationRepeat(Animator animation) { }
							@Override
						public void onAnimationEnd(Animator animation) {		    	    	
						Fragment expertConsultFragment2 = new ExpertConsultationFragment10();
						Bundle bundle2 = new Bundle();
						bundle2.putString("Transition", "next");
						expertConsultFragment2.setArguments(bundle2);
						FragmentManager homeFragmentManager2 = getSupportFragmentManager();
						FragmentTransaction beginTrasaction2 = homeFragmentManager2
						.beginTransaction();
						beginTrasaction2.replace(R.id.fragment_container, expertConsultFragment2,fragmentTag);
						stack.add(fragmentTag);
						beginTrasaction2.commit();}
					@Override
						public void onAnimationCancel(Animator animation) { }
					});
					}
				
			} else {

				// Going back swaps the page immediately, without the split animation or a slide.
				// The bundle marks the direction as "previous" and passes isJump to the new
				// fragment. Counter values outside 1 to 10 only write a debug log, so nothing is
				// replaced and the stack is unchanged.
				if (Constants.FRAGMENT_COUNTER == 1) {

					Fragment expertConsultFragment1 = new ExpertConsultationFragment();
					Bundle bundle1 = new Bundle();
					bundle1.putString("Transition", "previous");
					bundle1.putBoolean("isJump", isJump);
					expertConsultFragment1.setArguments(bundle1);
					FragmentManager homeFragmentManager1 = getSupportFragmentManager();
					FragmentTransaction beginTrasaction1 = homeFragmentManager1
							.beginTransaction();
					beginTrasaction1.replace(R.id.fragment_container,
							expertConsultFragment1, fragmentTag);
					stack.add(fragmentTag);
					beginTrasaction1.commit();
				} else if (Constants.FRAGMENT_COUNTER == 2) {

					Fragment expertConsultFragment1 = new ExpertConsultationFragment2();
					Bundle bundle1 = new Bundle();
					bundle1.putString("Transition", "previous");
					bundle1.putBoolean("isJump", isJump);
					expertConsultFragment1.setArguments(bundle1);
					FragmentManager homeFragmentManager1 = getSupportFragmentManager();
					FragmentTransaction beginTrasaction1 = homeFragmentManager1
							.beginTransaction();
					beginTrasaction1.replace(R.id.fragment_container,
							expertConsultFragment1, fragmentTag);
					stack.add(fragmentTag);
					beginTrasaction1.commit();

				}else if (Constants.FRAGMENT_COUNTER == 3) {

					Fragment expertConsultFragment1 = new ExpertConsultationFragment4();
					Bundle bundle1 = new Bundle();
					bundle1.putString("Transition", "previous");
					bundle1.putBoolean("isJump", isJump);
					expertConsultFragment1.setArguments(bundle1);
					FragmentManager homeFragmentManager1 = getSupportFragmentManager();
					FragmentTransaction beginTrasaction1 = homeFragmentManager1
							.beginTransaction();
					beginTrasaction1.replace(R.id.fragment_container,
							expertConsultFragment1, fragmentTag);
					stack.add(fragmentTag);
					beginTrasaction1.commit();

				}else if (Constants.FRAGMENT_COUNTER == 4) {

					Fragment expertConsultFragment1 = new ExpertConsultationFragment5();
					Bundle bundle1 = new Bundle();
					bundle1.putString("Transition", "previous");
					bundle1.putBoolean("isJump", isJump);
					expertConsultFragment1.setArguments(bundle1);
					FragmentManager homeFragmentManager1 = getSupportFragmentManager();
					FragmentTransaction beginTrasaction1 = homeFragmentManager1
							.beginTransaction();
					beginTrasaction1.replace(R.id.fragment_container,
							expertConsultFragment1, fragmentTag);
					stack.add(fragmentTag);
					beginTrasaction1.commit();

				}else if (Constants.FRAGMENT_COUNTER == 5) {

					Fragment expertConsultFragment1 = new ExpertConsultationFragment3();
					Bundle bundle1 = new Bundle();
					bundle1.putString("Transition", "previous");
					bundle1.putBoolean("isJump", isJump);
					expertConsultFragment1.setArguments(bundle1);
					FragmentManager homeFragmentManager1 = getSupportFragmentManager();
					FragmentTransaction beginTrasaction1 = homeFragmentManager1
							.beginTransaction();
					beginTrasaction1.replace(R.id.fragment_container,
							expertConsultFragment1, fragmentTag);
					stack.add(fragmentTag);
					beginTrasaction1.commit();

				}else if (Constants.FRAGMENT_COUNTER == 6) {

					Fragment expertConsultFragment1 = new ExpertConsultationFragment6();
					Bundle bundle1 = new Bundle();
					bundle1.putString("Transition", "previous");
					bundle1.putBoolean("isJump", isJump);
					expertConsultFragment1.setArguments(bundle1);
					FragmentManager homeFragmentManager1 = getSupportFragmentManager();
					FragmentTransaction beginTrasaction1 = homeFragmentManager1
							.beginTransaction();
					beginTrasaction1.replace(R.id.fragment_container,
							expertConsultFragment1, fragmentTag);
					stack.add(fragmentTag);
					beginTrasaction1.commit();

				}else if (Constants.FRAGMENT_COUNTER == 7) {

					Fragment expertConsultFragment1 = new ExpertConsultationFragment7();
					Bundle bundle1 = new Bundle();
					bundle1.putString("Transition", "previous");
					bundle1.putBoolean("isJump", isJump);
					expertConsultFragment1.setArguments(bundle1);
					FragmentManager homeFragmentManager1 = getSupportFragmentManager();
					FragmentTransaction beginTrasaction1 = homeFragmentManager1
							.beginTransaction();
					beginTrasaction1.replace(R.id.fragment_container,
							expertConsultFragment1, fragmentTag);
					stack.add(fragmentTag);
					beginTrasaction1.commit();

				}else if (Constants.FRAGMENT_COUNTER == 8) {

					Fragment expertConsultFragment1 = new ExpertConsultationFragment8();
					Bundle bundle1 = new Bundle();
					bundle1.putString("Transition", "previous");
					bundle1.putBoolean("isJump", isJump);
					expertConsultFragment1.setArguments(bundle1);
					FragmentManager homeFragmentManager1 = getSupportFragmentManager();
					FragmentTransaction beginTrasaction1 = homeFragmentManager1
							.beginTransaction();
					beginTrasaction1.replace(R.id.fragment_container,
							expertConsultFragment1, fragmentTag);
					stack.add(fragmentTag);
					beginTrasaction1.commit();

				}else if (Constants.FRAGMENT_COUNTER == 9) {

					Fragment expertConsultFragment1 = new ExpertConsultationFragment9();
					Bundle bundle1 = new Bundle();
					bundle1.putString("Transition", "previous");
					bundle1.putBoolean("isJump", isJump);
					expertConsultFragment1.setArguments(bundle1);
					FragmentManager homeFragmentManager1 = getSupportFragmentManager();
					FragmentTransaction beginTrasaction1 = homeFragmentManager1
							.beginTransaction();
					beginTrasaction1.replace(R.id.fragment_container,
							expertConsultFragment1, fragmentTag);
					stack.add(fragmentTag);
					beginTrasaction1.commit();

				}else if (Constants.FRAGMENT_COUNTER == 10) {

					Fragment expertConsultFragment1 = new ExpertConsultationFragment10();
					Bundle bundle1 = new Bundle();
					bundle1.putString("Transition", "previous");
					bundle1.putBoolean("isJump", isJump);
					expertConsultFragment1.setArguments(bundle1);
					FragmentManager homeFragmentManager1 = getSupportFragmentManager();
					FragmentTransaction beginTrasaction1 = homeFragmentManager1
							.beginTransaction();
					beginTrasaction1.replace(R.id.fragment_container,
							expertConsultFragment1, fragmentTag);
					stack.add(fragmentTag);
					beginTrasaction1.commit();

				}else {
					Log.d("MainActivity", "Write some code");
				}

				
				// Cleared once the bundles have read it, so a jump flag affects only a single
				// load.
				isJump = false;
			}
		}// For Products Menu
		else if (fragmentTag.equalsIgnoreCase(Constants.menuArrayListTags.get(Constants.MenuEnum.PRODUCTS.getValue()))) {
			
			// Child 6 is the fourth menu button.
			setMenuButtonColor(6);
			
			Fragment productsFragment = new ProductsFragment();
			FragmentTransaction beginTrasaction = getSupportFragmentManager()
					.beginTransaction();
			
			if (isNextState) {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_right_to_left_enter,
						R.anim.animation_right_to_left_exit);
			} else {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_left_to_right_enter,
						R.anim.animation_left_to_right_exit);
			}
			
			beginTrasaction.replace(R.id.fragment_container, productsFragment,fragmentTag);
			stack.add(fragmentTag);
			beginTrasaction.commit();
			
		}
		// For Services Menu
		else if (fragmentTag.equalsIgnoreCase(Constants.menuArrayListTags.get(Constants.MenuEnum.SERVICES.getValue()))) {
				// Child 8 is the fifth menu button.
				setMenuButtonColor(8);
				
			Fragment servicesFragment = new ServicesFragment();
			FragmentTransaction beginTrasaction = getSupportFragmentManager()
					.beginTransaction();
			
			if (isNextState) {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_right_to_left_enter,
						R.anim.animation_right_to_left_exit);
			} else {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_left_to_right_enter,
						R.anim.animation_left_to_right_exit);
			}
			
			beginTrasaction.replace(R.id.fragment_container, servicesFragment,fragmentTag);
			stack.add(fragmentTag);
			beginTrasaction.commit();
			
		}
		// For Defect Based Solutions Menu
		else if (fragmentTag.equalsIgnoreCase(Constants.menuArrayListTags.get(Constants.MenuEnum.DEFECTBASEDSOLUTION.getValue()))) {
			
				// Child 10 is the sixth menu button.
				setMenuButtonColor(10);
			
			Fragment defectFragment = new DefectFragment();
			FragmentTransaction beginTrasaction = getSupportFragmentManager()
					.beginTransaction();
			
			if (isNextState) {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_right_to_left_enter,
						R.anim.animation_right_to_left_exit);
			} else {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_left_to_right_enter,
						R.anim.animation_left_to_right_exit);
			}
			
			beginTrasaction.replace(R.id.fragment_container, defectFragment,fragmentTag);
			stack.add(fragmentTag);
			beginTrasaction.commit();
			
		}
		// For Warranty Services Menu
		else if (fragmentTag.equalsIgnoreCase(Constants.menuArrayListTags.get(Constants.MenuEnum.WARRANTY.getValue()))) {
				// Child 12 is the seventh menu button.
				setMenuButtonColor(12);
			Fragment servicesFragment = new WarrantyFragment();
			FragmentTransaction beginTrasaction = getSupportFragmentManager()
					.beginTransaction();
			if (isNextState) {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_right_to_left_enter,
						R.anim.animation_right_to_left_exit);
			} else {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_left_to_right_enter,
						R.anim.animation_left_to_right_exit);
			}
			beginTrasaction.replace(R.id.fragment_container, servicesFragment,fragmentTag);
			stack.add(fragmentTag);
			beginTrasaction.commit();
		}
		// For Offers Services Menu
		else if (fragmentTag.equalsIgnoreCase(Constants.menuArrayListTags.get(Constants.MenuEnum.OFFERS.getValue()))) {
			// Child 14 is the eighth menu button.
			setMenuButtonColor(14);
			Fragment offersFragment = new OffersFragment();
			FragmentTransaction beginTrasaction = getSupportFragmentManager()
					.beginTransaction();
			if (isNextState) {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_right_to_left_enter,
						R.anim.animation_right_to_left_exit);
			} else {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_left_to_right_enter,
						R.anim.animation_left_to_right_exit);
			}
			beginTrasaction.replace(R.id.fragment_container, offersFragment,fragmentTag);
			stack.add(fragmentTag);
			beginTrasaction.commit();
			
		}
		// For Campaigns Menu
		else  if (fragmentTag.equalsIgnoreCase(Constants.menuArrayListTags.get(Constants.MenuEnum.CAMPAIGNS.getValue()))) {
				// Child 16 is the ninth menu button.
				setMenuButtonColor(16);
			Fragment campainsFragment = new CampaignsFragment();
			FragmentTransaction beginTrasaction = getSupportFragmentManager()
					.beginTransaction();
			if (isNextState) {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_right_to_left_enter,
						R.anim.animation_right_to_left_exit);
			} else {
				beginTrasaction.setCustomAnimations(
						R.anim.animation_left_to_right_enter,
						R.anim.animation_left_to_right_exit);
			}
			beginTrasaction.replace(R.id.fragment_container, campainsFragment,fragmentTag);
			stack.add(fragmentTag);
			beginTrasaction.commit();
			
		}
		else if(fragmentTag.equalsIgnoreCase(Constants.menuArrayListTags.get(Constants.MenuEnum.NEWSERVICES.getValue()))){
			// Child 18 is the tenth menu button.
			setMenuButtonColor(18);
			
				Fragment newServicesFragment = new NewServicesFragment();
				// Next is hidden when the counter equals the number stored for this tag in
				// menuMapTags. The Integer is unboxed for the comparison, so the tag must be a key
				// of that map exactly as given, or get returns null and the unboxing throws a
				// NullPointerException.
				if (Constants.FRAGMENT_COUNTER == Constants.menuMapTags.get(fragmentTag)) {
					nextButton.setVisibility(View.GONE);
				}
				FragmentTransaction beginTrasaction = getSupportFragmentManager()
						.beginTransaction();
				if (isNextState) {
					beginTrasaction.setCustomAnimations(
							R.anim.animation_right_to_left_enter,
							R.anim.animation_right_to_left_exit);
				} else {
					beginTrasaction.setCustomAnimations(
							R.anim.animation_left_to_right_enter,
							R.anim.animation_left_to_right_exit);
				}
				beginTrasaction.replace(R.id.fragment_container, newServicesFragment,fragmentTag);
				// Pushed before commit, like every other branch, so onClick sees this tag even
				// before the fragment attaches.
				stack.add(fragmentTag);
				beginTrasaction.commit();
			
		}

	}
}
