/*
 * Shows a home page whose layout is picked by tag and Constants.FRAGMENT_COUNTER, and offers a
 * login form on the first page. A click reads the fields and runs LoginTask. Its doInBackground
 * checks the network and non-empty input, and doOnlineLogin posts a JSON request with a Basic
 * Authorization header. A "SUCCESS" reply saves user codes to the activity's private preferences,
 * after which readAPKXFile decrypts entries from the main expansion zip. The isLoginSuccess flag
 * and errorMessage carry the outcome to onPostExecute, which hides the form or shows a dialog.
 * Flurry sessions open in onStart and close in onStop.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.flurry.android.FlurryAgent;
import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.util.Constants;
import com.dratevan.apehs.pitchapp.util.CustomAlertDialog;
import com.dratevan.apehs.pitchapp.util.OnCustomAlertDialogClickListener;
import com.dratevan.apehs.pitchapp.util.Utility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
	private View homeView;
	private EditText userNameEditText, passwordEditText ;
	private Button bLogin;
	private LinearLayout loginLayout;
	/**
	 * Set on the UI thread by doLogin and read later by the background task.
	 */
	private String userName,password;
	private SharedPreferences sharedPrefs;
	/**
	 * Filled by the background checks or request and shown by onPostExecute when login fails.
	 */
	private String errorMessage;
	/**
	 * True when the activity's preferences already hold a non-empty "UserName".
	 */
	private Boolean isUsernamePresent;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 // Builds a layout name from the lowercased tag plus the counter, for example tag "Home"
		 // with counter 2 gives "home2". getTag() must be non-null. An unknown name yields id 0,
		 // whose inflate fails and falls into the catch below.
		 int resourceId = getResources().getIdentifier(getTag().toLowerCase()+Constants.FRAGMENT_COUNTER, "layout", getActivity().getPackageName());
		try{
			homeView = inflater.inflate(resourceId, container, false);
		}catch(Exception e){
			e.printStackTrace();
			// The fallback also resets the shared counter and menu position to home, so the checks
			// below treat this as page 1.
			homeView = inflater.inflate(R.layout.home1, container, false);
			Constants.FRAGMENT_COUNTER = 1;
			Constants.menuArrayListPosition = Constants.MenuEnum.HOME.getValue();
		}

		// Must run before the preference read because it assigns sharedPrefs.
		getComponent();
		String userName = sharedPrefs.getString("UserName", "");
		isUsernamePresent= (!("".equals(userName)));
		// Only page 1 wires the login button; a remembered user name hides the form, but the
		// listener is still attached.
		if(Constants.FRAGMENT_COUNTER==1){
			if(isUsernamePresent){
				loginLayout.setVisibility(View.GONE);
			}
			bLogin.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					doLogin();
				}
			});
		}

		HashMap<String,String> event=new HashMap<String,String>();
		// The event key carries the page number and the value is the device IMEI from Constants.
		event.put("Home " + Constants.FRAGMENT_COUNTER, Constants.USER_DEVICE_IMEI);
		FlurryAgent.logEvent("Home Page",event);
		
		return homeView;

	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Opened on every start and paired with onEndSession in onStop.
		FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");
		FlurryAgent.onPageView();
	}

	/**
	 * 
	 * User define function which will get the View Component */
	private void getComponent() {
		// The activity's own preferences, the same store doOnlineLogin writes to, so a saved login
		// is seen on the next visit.
		sharedPrefs=getActivity().getPreferences(Context.MODE_PRIVATE);
		userNameEditText = (EditText) homeView.findViewById(R.id.userNameeditText);
		passwordEditText = (EditText) homeView.findViewById(R.id.passwordeditText);
		bLogin=(Button) homeView.findViewById(R.id.button);
		loginLayout = (LinearLayout) homeView.findViewById(R.id.rlayout);
		
	} 

	/**
	 * 
	 * User Define Function which reads the credentials and starts the login task */
	private void doLogin() {
		// The name is trimmed and upper-cased for both the request and the saved preference; the
		// password is only trimmed.
		userName=userNameEditText.getEditableText().toString().trim().toUpperCase();
		password=passwordEditText.getEditableText().toString().trim();

		// A fresh task per click, since an AsyncTask instance can execute only once.
		new LoginTask().execute();
	}
	 
	/**
	 * 
	 * 	Class to make a webservice call in background  */
	public class LoginTask extends AsyncTask<String, String, Boolean>{

		/**
		 * Starts false and is set true only by doOnlineLogin on a 200 reply whose status is
		 * "SUCCESS"; onPostExecute reads this field.
		 */
		boolean isLoginSuccess = false;
		private ProgressDialog progressDialog;
		

		@Override
		protected void onPreExecute() {
			progressDialog =new ProgressDialog(getActivity());
			progressDialog.setTitle("Please wait");
			progressDialog.setMessage("Authenticating user");
			// Not cancelable, so the UI stays blocked until onPostExecute dismisses it, after any
			// decryption has finished.
			progressDialog.setCancelable(false);
			progressDialog.show();

			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
			// Triggered by each publishProgress in readAPKXFile, which is one per encrypted entry.
			progressDialog.setMessage("Decrypting Files");
		}

		@Override
		protected Boolean doInBackground(String... params) {

			try{
				ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService
						(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
				// Checks run in order: network, then user name, then password. The first failure
				// sets errorMessage and skips the request.
				if (activeNetwork != null && activeNetwork.isConnected()) {
					if("".equals(userName)){
						errorMessage="Kindly provide valid username";
					}else if("".equals(password)){
						errorMessage="Kindly provide valid password";
					}else{
						isLoginSuccess = false;
						doOnlineLogin();
					}
				} else{
				
					errorMessage = "No network";

				}

			}catch (Exception e) {
				// Any unexpected exception becomes the dialog text through its toString.
				errorMessage = e.toString();
				e.printStackTrace();
			}
			
			if(isLoginSuccess){
				// Decryption runs on the background thread only after a successful login.
				readAPKXFile();
			}

			return isLoginSuccess;
		}

		public void readAPKXFile() {			
			
			String[] assettFiles = null;
			ZipResourceFile expansionFile = null;
			ZipResourceFile.ZipEntryRO[] entries = null;
			
			try {
				int versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
				// The shared main expansion version is passed as the main version and the app's
				// versionCode as the patch version.
				expansionFile = APKExpansionSupport.getAPKExpansionZipFile(getActivity(), Constants.MAIN_EXPANSION_FILE_VERSION_CODE, versionCode);
				entries = expansionFile.getAllEntries();
				assettFiles =  new String[entries.length];
				for (int i = 0; i <entries.length; i++){
					// Drops everything up to the first slash, for example
					// "assets/encryptedlogo.jpg" becomes "encryptedlogo.jpg". With no slash,
					// indexOf gives -1 and the whole name is kept.
					assettFiles[i] = entries[i].mFileName.substring(entries[i].mFileName.indexOf("/")+1);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} 
			
			// If opening or listing the zip failed, assettFiles stays null and nothing is
			// decrypted, while the login still counts as successful.
			if(assettFiles != null && assettFiles.length> 0){

				for(int i=0; i<assettFiles.length; i++){

					try{

						// assettFiles and entries share indexes, so entries[i] gives the full zip
						// path. substring(9) drops the nine-letter "encrypted" prefix, turning
						// "encryptedlogo.jpg" into "logo.jpg". A failure on one entry does not
						// stop the others.
						if(assettFiles[i].startsWith("encrypted")){
							publishProgress();
							InputStream in = expansionFile.getInputStream(entries[i].mFileName);
							Utility.decriptFiles(in,assettFiles[i] ,assettFiles[i].substring(9), getActivity());
						}						
						
					}catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		}

		/**
		 * Joins the asset's lines without separators; after an IOException it returns whatever was
		 * read, possibly "".
		 */
		public String readFileFromAsset(String filename)
		{		
			StringBuffer encriptedData = new StringBuffer();
			InputStream is;
			try {
				is = getActivity().getAssets().open(filename);
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						is));
				String line = null;
				while ((line = reader.readLine()) != null) {
					encriptedData.append(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return encriptedData.toString();
		}
		
		/**
		 * Writes the text in the platform default charset to the app's private files, replacing
		 * any existing file. It returns the absolute path even when the write failed.
		 */
		private String saveToInternalStorage(String text, String filename){
				    	
		    	File  file = new File(getActivity().getFilesDir(), filename);
		    	
		    	
		    	try{
		    	FileOutputStream outputStream =   getActivity().openFileOutput(filename, Context.MODE_PRIVATE);
		    	outputStream.write(text.getBytes());
		    	outputStream.close();   
		    	}catch (Exception e) {
		    		e.printStackTrace();
				}
		    	
		    	return file.getAbsolutePath();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
			if(isLoginSuccess){
				loginLayout.setVisibility(View.GONE);
			}else{

				// Its OK button clears the password field so the user can retry.
				CustomAlertDialog alert = new CustomAlertDialog(getActivity(), new OnCustomAlertDialogClickListener() {
					
					@Override
					public void positiveButtonOnClick(Context context) {
						passwordEditText.setText(""); 
						if(progressDialog!=null){
							progressDialog.dismiss();
						}
					}
					
					@Override
					public void negativeButtonOnClick(Context context) {
						
					}
				});

				alert.setTitle("Login");
				alert.setMessage(errorMessage);
				alert.displayDialog(true, "OK", false, null);
			}

		}

		/**
		 * Sends a "transaction"/"userProfile"/"fetch" request with an empty data array. On 200
		 * plus "SUCCESS", the first data element supplies unitCode and userCode, with optString
		 * giving "" when a key is absent. Any other code or status sets "Authentication error",
		 * and JSON or I/O failures set a retry message.
		 */
		public void doOnlineLogin(){

			try {
				URL  baseURL = new URL("https://gateway.example/integration-server/RequestGateway");
				JSONObject RequestJson = new JSONObject();
				JSONArray DataArray = new JSONArray();

				RequestJson.put("type", "transaction");
				RequestJson.put("entity", "userProfile");
				RequestJson.put("action", "fetch");
				RequestJson.put("data", DataArray);
				RequestJson.put("type", "transaction");

				HttpURLConnection con = (HttpURLConnection) baseURL.openConnection();
				con.addRequestProperty("Authorization", getBasicAuthData(userName,password));
				con.addRequestProperty("Content-type", "application/json");
				con.setRequestMethod("POST");
				con.addRequestProperty("Content-length", Integer.toString(RequestJson.toString().getBytes().length));
				con.setDoOutput(true);
				con.connect();

				OutputStream oStream = con.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(oStream, "UTF-8"));
				writer.write(RequestJson.toString(), 0, RequestJson.toString().getBytes().length);
				writer.close();
				// getResponseCode completes the exchange here; later calls return the cached code.
				Log.v("RequestData "+con.getResponseCode(), RequestJson.toString());
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
				StringBuffer ResponseData = new StringBuffer();
				String line = null;
				while ((line = bufferedReader.readLine()) != null) {
					ResponseData.append(line);
				}
				bufferedReader.close();	

				Log.v("ResponseData "+con.getResponseCode(), ResponseData.toString());
				
				if(con.getResponseCode()==200){
					JSONObject jresponse = new JSONObject(ResponseData.toString());

					if(jresponse.getString("status").equalsIgnoreCase("SUCCESS")){

						isLoginSuccess = true;

						JSONArray jdata = jresponse.getJSONArray("data");
						JSONObject jObj = jdata.getJSONObject(0);
						String unitCode = jObj.optString("unitCode");
						String userCode = jObj.optString("userCode");

						SharedPreferences sharedData = getActivity().getPreferences(Context.MODE_PRIVATE);
						SharedPreferences.Editor sharedDataEdit = sharedData.edit();

						sharedDataEdit.putString("UserCode",userCode);
						sharedDataEdit.putString("UserName", userName.trim());
						// Only codes and the trimmed name are kept; any stored "Password" key is
						// deleted.
						sharedDataEdit.remove("Password");
						sharedDataEdit.putString("UnitCode", unitCode);
						// commit writes synchronously, which is acceptable because this runs on
						// the background thread.
						sharedDataEdit.commit();		

						Log.v("UNIT CODE "+con.getResponseCode(), unitCode);

						// Check for last focused view
						if(getActivity().getCurrentFocus()!=null){
							InputMethodManager imm = (InputMethodManager) getActivity().
									getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
						}
					}else{
						errorMessage="Authentication error";
					}
				}else{
					errorMessage="Authentication error";
				}
			} catch (JSONException e) {
				errorMessage = "Please try again";
				e.printStackTrace();
			} catch (IOException e) {
				errorMessage="Please try again\n";
				e.printStackTrace();
			}
		}
		/**
		 *  Returns the Basic authorization header value with Base64 encoded credentials */
		private String getBasicAuthData(String loginId, String password) {

			String loginData = loginId + ":" + password;
			// NO_WRAP keeps the encoded credentials on one line without a trailing newline, as a
			// header value requires.
			byte[] encodedLogin = Base64.encode(loginData.getBytes(), Base64.NO_WRAP);
			return "Basic " + new String(encodedLogin);

		}
	}

	@Override
	public void onStop() {
		
		 super.onStop();
	     //Stop the Flurry Session on stop
	     FlurryAgent.onEndSession(getActivity());
	}
}
