/*
 * Shows testimonial videos stored on external storage, first as a grid of three category folders
 * and then as a grid of the videos in the chosen category. Picking a category lists the files in
 * PitchBook/Testimonials whose names begin with the category name in lower case with spaces turned
 * into underscores, fills videoList and completePathList in matching order, and swaps the folder
 * grid for the video grid. Tapping a video opens VideoActivity with its full path, or shows an
 * alert when the file is missing; the back text restores the folder view and empties both lists.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.VideoActivity;
import com.dratevan.apehs.pitchapp.util.Constants;
import com.dratevan.apehs.pitchapp.util.CustomAlertDialog;
import com.dratevan.apehs.pitchapp.util.OnCustomAlertDialogClickListener;
import com.dratevan.apehs.pitchapp.util.TestimonialAdapter;
import com.dratevan.apehs.pitchapp.util.TestimonialVideoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestimonialsFragment extends Fragment {

	private View testimonialsView;
	ImageView video1, video2;

	private GridView videoGrid, folderView;
	/**
	 * Category labels; the list index is passed to the video adapter and reused to build the file
	 * name prefix.
	 */
	List<String> folderName = new ArrayList<String>();
	/**
	 * videoList holds bare file names and completePathList full paths at the same indices; both
	 * grow on every folder tap and are emptied only by the back action.
	 */
	List<String> videoList = new ArrayList<String>();
	List<String> completePathList = new ArrayList<String>();
	String pitchbookFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PitchBook/Testimonials/";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Layout name is the lower-cased tag followed by the shared counter.
		int resID = getResources().getIdentifier(getTag().toLowerCase() + Constants.FRAGMENT_COUNTER, "layout", getActivity().getPackageName());
		testimonialsView = inflater.inflate(resID, container, false);

		final TextView back = (TextView) testimonialsView.findViewById(R.id.backText);
		final TextView title = (TextView) testimonialsView.findViewById(R.id.testimonialTitle);
		final TextView description = (TextView) testimonialsView.findViewById(R.id.testimonialText);

		videoGrid = (GridView) testimonialsView.findViewById(R.id.video_grid);
		folderView = (GridView) testimonialsView.findViewById(R.id.folder_grid);
		folderName.add("Aquadur PU");
		folderName.add("Royale Aspira");
		folderName.add("Royale Luxury Enamel");

		// Load folders for Aquadur PU, Royale Aspira and Royale Luxury Enamel
		try {
			folderView.setAdapter(new TestimonialAdapter(getActivity(), folderName));

			folderView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {
					// The grids are swapped before the folder is read, so an empty or unreadable
					// folder still shows the video grid, with no adapter set, together with the
					// back text.
					videoGrid.setVisibility(View.VISIBLE);
					folderView.setVisibility(View.GONE);
					back.setVisibility(View.VISIBLE);
					File testimonialsFolder = new File(pitchbookFolderPath);

					File[] videoArray = testimonialsFolder.listFiles();
					// Read videos from folder "PitchBook/Testimonials" on SD card
					if (videoArray != null && videoArray.length > 0) {
						// Keep only videos whose file name starts with the selected
						// folder name in lower case with underscores, e.g.
						// royale_aspira_xyz.mp4
						for (File video : videoArray) {
							if (video.isFile()) {
								System.out.println("File name" + video.getName());
								// A category called "Two Words" matches two_words_clip.mp4;
								// startsWith is case-sensitive, so file names must use the
								// lower-case prefix.
								if (video.getName().startsWith(folderName.get(index).toLowerCase().replace(" ", "_"))) {

									videoList.add(video.getName());
									completePathList.add(pitchbookFolderPath + video.getName());

								}
							}
						}
						videoGrid.setAdapter(new TestimonialVideoAdapter(getActivity(), index, videoList, completePathList));
						description.setVisibility(View.INVISIBLE);
						title.setText(folderName.get(index));

					}
					// The video click listener is replaced on each folder tap and reads videoList
					// at click time.
					videoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

							// The grid position indexes videoList directly, so this relies on the
							// adapter showing videos in list order.
							String videoPath = pitchbookFolderPath + videoList.get(position);
							// Check if Video available then play
							if (VideoActivity.isVideoAvailableOnSDCard(videoPath)) {
								Intent videoIntent = new Intent(getActivity(), VideoActivity.class);
								videoIntent.putExtra("VIDEOPATH", pitchbookFolderPath + videoList.get(position));
								startActivity(videoIntent);
							} else {
								// Dialog to be displayed if video not found
								CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity(), new OnCustomAlertDialogClickListener() {

									@Override
									public void positiveButtonOnClick(Context context) {

									}

									@Override
									public void negativeButtonOnClick(Context context) {

									}

								});
								alertDialog.setTitle("Alert");
								alertDialog.setMessage("Video not found");
								alertDialog.displayDialog(true, "OK", false, null);

							}
							System.out.println("VIDEOPATH " + pitchbookFolderPath + videoList.get(position));
						}
					});
				}
			});

			back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Rebuilding the folder adapter and clearing both lists returns the screen to
					// its first state, so the next category starts from empty lists.
					folderView.setAdapter(new TestimonialAdapter(getActivity(), folderName));
					back.setVisibility(View.GONE);
					description.setVisibility(View.VISIBLE);
					videoGrid.setVisibility(View.GONE);
					folderView.setVisibility(View.VISIBLE);
					title.setText(getResources().getString(R.string.cust_testimonial));
					videoList.clear();
					completePathList.clear();

				}
			});
		} catch (Exception e) {
			// Any exception while wiring the grids is only printed, and the inflated view is still
			// returned.
			System.out.println("Make sure u have added videos in the directry: " + Environment.getExternalStorageDirectory().getAbsolutePath() + "/PitchBook/Testimonials/");
		}

		return testimonialsView;
	}

	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");
		FlurryAgent.onPageView();

		HashMap<String, String> articleParams = new HashMap<String, String>();
		// Logged on every start, keyed by the counter with the device identifier as value.
		articleParams.put("Testimonials " + Constants.FRAGMENT_COUNTER, Constants.USER_DEVICE_IMEI);
		FlurryAgent.logEvent("Testimonials", articleParams);
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(getActivity());
	}

}
