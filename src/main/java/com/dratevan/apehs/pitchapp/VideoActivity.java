/*
 * Plays a video whose location string arrives in the "VIDEOPATH" intent extra, in a window without
 * a title bar and with on-screen playback controls. The activity finishes itself when playback
 * completes, and onStop halts any playback still running. isVideoAvailableOnSDCard lets a caller
 * check that a file path exists before starting this activity.
 */
package com.dratevan.apehs.pitchapp;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

public class VideoActivity extends Activity {
	VideoView videoView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_testimonial_video);

		//return value from intent.
		Intent intent= getIntent();
		Bundle bundle = intent.getExtras();
		String path = bundle.getString("VIDEOPATH");


		videoView = (VideoView) this.findViewById(R.id.videoTestimonial);
		MediaController mediaController = new MediaController(this);
		mediaController.setAnchorView(videoView);
		Uri video = Uri.parse(path);

		videoView.setVideoURI(video);
		videoView.setMediaController(mediaController);
		videoView.start();

		// Finishing on completion returns the user to the screen that started the video.
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mp) {
				finish();
			}

		});
	}

	//method for checking whether the video file exists at the given path
	public static boolean isVideoAvailableOnSDCard(String videoPath){

		return new File(videoPath).exists();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Only stops the player if it is still playing.
		if(videoView.isPlaying())
		{
			videoView.stopPlayback();
		}
	}

}
