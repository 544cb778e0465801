/*
 * Shows one numbered screen of a painting walkthrough, picking its layout and background image
 * from a shared counter and the device size. For screens 2 to 7 it adds a custom view that draws
 * strokes from a list. A background thread, started after a one second pause, reveals one more
 * stroke per tick by raising a shared count and asking that view to redraw. Screen 3 also chains a
 * sun animation and a rain blink, whose start delays are computed from the same pacing values.
 * Analytics events and sessions are logged on create, start and stop.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.dratevan.apehs.pitchapp.EasyPaintingCCHVideo;
import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.util.Constants;
import com.dratevan.apehs.pitchapp.util.DrawPoints;
import com.dratevan.apehs.pitchapp.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class EasyPaintingFragment extends Fragment implements View.OnTouchListener {
	
	private View view;
	private View productsView;
	private View easypaintingView;
	/**
	 * Inside MyAnimationView this field is hidden by that class's own paint field, so strokes are
	 * not drawn with it.
	 */
	public Paint paint = new Paint();
	/**
	 * Number of leading entries of drawPoints that onDraw paints; it is raised only by MyThread
	 * and read on the UI thread, which is why the thread redraws through postInvalidate.
	 */
	public int count = 0;
	private TextView heading;
	private ImageView smartCareImage;
	private FrameLayout frameLayout;
	MyAnimationView animationView;
	RelativeLayout rightPanel;
	Handler handler = new Handler();
	/**
	 * Strokes are drawn in list order; an entry marked as a curve also needs an Angle in
	 * anglePoints.
	 */
	ArrayList<DrawPoints> drawPoints = new ArrayList<DrawPoints>();
	/**
	 * Keyed by the one-based position of a curve in drawPoints, so a curve at index 0 reads key 1.
	 */
	LinkedHashMap<Integer, Angle> anglePoints = new LinkedHashMap<Integer, EasyPaintingFragment.Angle>();
	private RelativeLayout containerLayout;
	private MyThread thread;
	Animation animBlink;
	/**
	 * One rectangle reused by onDraw for each arc's bounds, so drawing creates no new rectangle
	 * per frame.
	 */
	public RectF rectF = new RectF();
	/**
	 * Milliseconds the thread sleeps before each reveal, so n strokes take n × 200 ms to appear.
	 */
	public long threadSleepTime = 200;
	/**
	 * Milliseconds to wait after the view is created before the reveal thread is started.
	 */
	private long pauseThreadTime = 1000;
	
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
		// The layout name is the tag in lower case plus the counter, so a tag "EasyPainting" with
		// counter 4 looks up layout "easypainting4"; getTag() must not be null here.
		final int layoutId = getResources().getIdentifier(getTag().toLowerCase()+Constants.FRAGMENT_COUNTER, "layout", getActivity().getPackageName());
		easypaintingView = inflater.inflate(layoutId, container, false);
		// getComponent looks views up in easypaintingView, so it has to run after the inflate
		// above.
		getComponent();
		easypaintingView.setOnTouchListener(this);
		HashMap<String , String> hashmap = new HashMap<String, String>();
		// The parameter key includes the counter, so each screen is logged under its own key.
		hashmap.put("Joy of Painting "+Constants.FRAGMENT_COUNTER, Constants.USER_DEVICE_IMEI);
		FlurryAgent.logEvent("Joy of Painting", hashmap);
		
		// Only screens 2 through 7 get the stroke view, the thread and a background image; other
		// counter values return the inflated layout as it is.
		if(Constants.FRAGMENT_COUNTER >= 2 && Constants.FRAGMENT_COUNTER <= 7){
			containerLayout = (RelativeLayout) easypaintingView.findViewById(R.id.containerLayout);
			if(Constants.isEightInchDevice){
				TextView question = (TextView) easypaintingView.findViewById(R.id.questionTxt);
				question.setTextSize(19);
				TextView answer = (TextView) easypaintingView.findViewById(R.id.answerTxt);
				answer.setTextSize(20);
				if(Constants.FRAGMENT_COUNTER == 6){
					answer.setPadding(0, 30, 0, 0);
				}
			}
			
			// Added as a child of the container, so strokes are drawn over the background image
			// that drawPointsCreation sets on it.
			animationView = new MyAnimationView(getActivity());
			containerLayout.addView(animationView);
			Runnable r = new Runnable() {
				
				@Override
				public void run() {
					// The thread is only created when this runnable runs, so the thread field
					// stays null for the first pauseThreadTime milliseconds.
					thread = new MyThread();
					thread.start();	
				}
			};
			handler.postDelayed(r, pauseThreadTime);
			// Runs right away, before the posted runnable, so the list is reset and the background
			// set before the first tick.
			drawPointsCreation();
		}
		return easypaintingView;
	}

	/**
	 * Draws the first count entries of drawPoints, each as a straight line or as an arc, and is
	 * redrawn each time the thread raises count.
	 */
	public class MyAnimationView extends View {
		private Paint paint = new Paint();
		private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		AnimatorSet animation = null;

		public MyAnimationView(Context context) {
			super(context);
			// Replaces the field's initial paint: lines are drawn solid black, 2 px wide.
			paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(2);
			paint.setColor(Color.BLACK);
			
			// Replaces the paint built with the anti-alias flag; setAntiAlias below turns
			// smoothing back on, and STROKE style with round caps makes arcs plain outlines.
			arcPaint = new Paint();
			arcPaint.setColor(Color.BLACK);
			arcPaint.setStrokeWidth(2);
			arcPaint.setAntiAlias(true);
			arcPaint.setStrokeCap(Paint.Cap.ROUND);
			arcPaint.setStrokeJoin(Paint.Join.ROUND);
			arcPaint.setStyle(Paint.Style.STROKE);
		}

		@Override
		protected void onDraw(Canvas canvas) {

				// count never exceeds drawPoints.size() because the thread stops raising it at
				// that size; the size check below skips drawing when the list is empty.
				for(int arrayIndex = 0; arrayIndex < count; arrayIndex++){
					if(drawPoints.size() > 0){
						DrawPoints drawPoint = drawPoints.get(arrayIndex);
						if(drawPoint.isCurve()){
							// For a curve, the start and stop points are opposite corners of the
							// oval the arc lies on, not the arc's end points.
							rectF.set(drawPoint.getStartX(), drawPoint.getStartY(), drawPoint.getStopX(),drawPoint.getStopY());
							// Every curve entry needs an Angle stored under its index plus one.
							Angle angle = anglePoints.get(arrayIndex+1);
							// Canvas angles are in degrees, clockwise from the 3 o'clock
							// direction; useCenter false draws only the arc, with no lines to the
							// centre.
							canvas.drawArc(rectF,angle.getStartAngle(),angle.getSweepAngle(),false, arcPaint);
						}else{
							canvas.drawLine(drawPoint.getStartX(), drawPoint.getStartY(), drawPoint.getStopX(), drawPoint.getStopY(), paint);
						}
					}
				}
			}
		}

	/**
	 * Start angle and sweep, in whole degrees, of one arc drawn by MyAnimationView.
	 */
	class Angle{
		int startAngle;
		int sweepAngle;
		
		/**
		 * @param startAngle
		 * @param sweepAngle
		 */
		public Angle(int startAngle, int sweepAngle) {
			super();
			this.startAngle = startAngle;
			this.sweepAngle = sweepAngle;
		}

		/**
		 * @return the startAngle
		 */
		public int getStartAngle() {
			return startAngle;
		}

		/**
		 * @param startAngle the startAngle to set
		 */
		public void setStartAngle(int startAngle) {
			this.startAngle = startAngle;
		}

		/**
		 * @return the sweepAngle
		 */
		public int getSweepAngle() {
			return sweepAngle;
		}

		/**
		 * @param sweepAngle the sweepAngle to set
		 */
		public void setSweepAngle(int sweepAngle) {
			this.sweepAngle = sweepAngle;
		}
	}

	/**
	 * Reveals one more stroke per tick until all draw points are shown.
	 */
	public class MyThread extends Thread {
        
        /**
         * Cleared once every stroke is shown, which ends the loop.
         */
        private boolean isRunning = true;
        Object monitor = new Object();
        @Override
        public void run() {
        		synchronized (monitor) {
                while(isRunning) {
                    try {
                        // The sleep comes before the first reveal, so the first stroke appears
                        // threadSleepTime after the thread starts, about 1200 ms after
                        // onCreateView.
                        sleep(threadSleepTime);
                        // With 5 points, count goes 1 to 5 over five ticks, and the sixth tick
                        // finds count equal to the size and stops; with an empty list it stops
                        // after the first sleep.
                        if (count < drawPoints.size() ) {
                            count++;
                            animationView.postInvalidate(); 
                            
							} else {
                            isRunning = false;
                            return;
                        }

                    } catch (InterruptedException e) {
                        // An interrupt does not end the loop; it is only logged and the ticks
                        // continue.
                        e.printStackTrace();
                    }
                   
                }
            }
        }
	}
	
	
	private void drawPointsCreation(){
		// Emptied first, so each call starts with no strokes in the list.
		drawPoints.clear();
		if(Constants.FRAGMENT_COUNTER == 2){
			Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "easypainting2.jpg");
			containerLayout.setBackgroundDrawable(backgroundDrawable);
		}else if(Constants.FRAGMENT_COUNTER == 3){
			
			ImageView imageSun = (ImageView) easypaintingView.findViewById(R.id.imageSun);
			// The rain images are final because the sun listener below reads them.
			final ImageView rain1 = (ImageView) easypaintingView.findViewById(R.id.rain1);
			final ImageView rain2 = (ImageView) easypaintingView.findViewById(R.id.rain2);
			final ImageView rain3 = (ImageView) easypaintingView.findViewById(R.id.rain3);
			final ImageView rain4 = (ImageView) easypaintingView.findViewById(R.id.rain4);
			if(Constants.isEightInchDevice){
				Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "easypainting3_8inch.jpg");
				containerLayout.setBackgroundDrawable(backgroundDrawable);
				RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Margins are in pixels and place the sun and the four drops for the 8-inch layout
				// only; the other branch keeps the positions from the layout file.
				param1.setMargins(180, 100, 0, 0);
				imageSun.setLayoutParams(param1);
				
				RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				param2.setMargins(690, 65, 0, 0);
				rain1.setLayoutParams(param2);
				
				RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				param3.setMargins(715, 65, 0, 0);
				rain2.setLayoutParams(param3);
				
				RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				param4.setMargins(553, 200, 0, 0);
				rain3.setLayoutParams(param4);
				
				RelativeLayout.LayoutParams param5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				param5.setMargins(583, 200, 0, 0);
				rain4.setLayoutParams(param5);
				
				// The sun moves 60 px left and 80.62 px up while growing to 135 %, all four
				// changes running together over 2000 ms.
				ObjectAnimator transX = ObjectAnimator.ofFloat(imageSun, "translationX", 0f,-60f);
				ObjectAnimator transY = ObjectAnimator.ofFloat(imageSun, "translationY", 0f,-80.62f);
				ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageSun, "scaleX", 1f,1.35f);
				ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageSun, "scaleY", 1f,1.35f);
				
				AnimatorSet sunAnim = new AnimatorSet();
				sunAnim.playTogether(transX,transY,scaleX,scaleY);
				sunAnim.setDuration(2000);
				// The delay is strokes × 200 ms + 1000 ms, the time the thread needs to reveal
				// every stroke; 10 strokes give 3000 ms. The list size is read at this moment.
				sunAnim.setStartDelay(drawPoints.size() * (threadSleepTime) + pauseThreadTime);
				sunAnim.start();
				
				// Adding the listener after start() still catches the end, since the animation
				// cannot finish before this method returns on the UI thread.
				sunAnim.addListener(new Animator.AnimatorListener() {
					
					@Override
					public void onAnimationStart(Animator animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animator animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animator animation) {
						// The drops become visible only once the sun animation has ended.
						rain1.setVisibility(View.VISIBLE);
						rain2.setVisibility(View.VISIBLE);
						rain3.setVisibility(View.VISIBLE);
						rain4.setVisibility(View.VISIBLE);
					}
					
					@Override
					public void onAnimationCancel(Animator animation) {
						
					}
				});
				// A repeat count of 8 means 9 plays of 100 ms each, so about 900 ms of blinking.
				int repeatcount = 8;
				ObjectAnimator alpha1 = ObjectAnimator.ofFloat(rain1, "alpha", 0f,1f);
				alpha1.setRepeatCount(repeatcount);
				// Drops 1 and 3 fade in while 2 and 4 fade out, so the two pairs alternate.
				ObjectAnimator alpha2 = ObjectAnimator.ofFloat(rain2, "alpha", 1f,0f);
				alpha2.setRepeatCount(repeatcount);
				ObjectAnimator alpha3 = ObjectAnimator.ofFloat(rain3, "alpha", 0f,1f);
				alpha3.setRepeatCount(repeatcount);
				ObjectAnimator alpha4 = ObjectAnimator.ofFloat(rain4, "alpha", 1f,0f);
				alpha4.setRepeatCount(repeatcount);
				
				AnimatorSet rainAnim = new AnimatorSet();
				rainAnim.playTogether(alpha1,alpha2,alpha3,alpha4);
				rainAnim.setDuration(100);
				// The extra 2000 ms equals the sun duration, so blinking begins when the sun stops
				// and the drops are made visible.
				rainAnim.setStartDelay(drawPoints.size() * (threadSleepTime) + 2000 + pauseThreadTime);
				rainAnim.start();
			}else{
				// The same sun and rain sequence as the 8-inch branch, with image positions taken
				// from the layout file.
				Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "easypainting3_10inch.jpg");
				containerLayout.setBackgroundDrawable(backgroundDrawable);
				
				ObjectAnimator transX = ObjectAnimator.ofFloat(imageSun, "translationX", 0f,-60f);
				ObjectAnimator transY = ObjectAnimator.ofFloat(imageSun, "translationY", 0f,-80.62f);
				ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageSun, "scaleX", 1f,1.35f);
				ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageSun, "scaleY", 1f,1.35f);
				AnimatorSet sunAnim = new AnimatorSet();
				sunAnim.playTogether(transX,transY,scaleX,scaleY);
				sunAnim.setDuration(2000);
				sunAnim.setStartDelay(drawPoints.size() * (threadSleepTime) + pauseThreadTime);
				sunAnim.start();
				
				sunAnim.addListener(new Animator.AnimatorListener() {
					
					@Override
					public void onAnimationStart(Animator animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animator animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animator animation) {
						rain1.setVisibility(View.VISIBLE);
						rain2.setVisibility(View.VISIBLE);
						rain3.setVisibility(View.VISIBLE);
						rain4.setVisibility(View.VISIBLE);
					}
					
					@Override
					public void onAnimationCancel(Animator animation) {
						
					}
				});
				int repeatcount = 8;
				ObjectAnimator alpha1 = ObjectAnimator.ofFloat(rain1, "alpha", 0f,1f);
				alpha1.setRepeatCount(repeatcount);
				ObjectAnimator alpha2 = ObjectAnimator.ofFloat(rain2, "alpha", 1f,0f);
				alpha2.setRepeatCount(repeatcount);
				ObjectAnimator alpha3 = ObjectAnimator.ofFloat(rain3, "alpha", 0f,1f);
				alpha3.setRepeatCount(repeatcount);
				ObjectAnimator alpha4 = ObjectAnimator.ofFloat(rain4, "alpha", 1f,0f);
				alpha4.setRepeatCount(repeatcount);
				
				AnimatorSet rainAnim = new AnimatorSet();
				rainAnim.playTogether(alpha1,alpha2,alpha3,alpha4);
				rainAnim.setDuration(100);
				rainAnim.setStartDelay(drawPoints.size() * (threadSleepTime) + 2000 + pauseThreadTime);
				rainAnim.start();
			}
		}else if(Constants.FRAGMENT_COUNTER == 4){
			// Screens 4 to 7 only choose a background image by device size.
			if(Constants.isEightInchDevice){
				Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "easypainting4_8inch.jpg");
				containerLayout.setBackgroundDrawable(backgroundDrawable);
			}else{
				Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "easypainting4_10inch.jpg");
				containerLayout.setBackgroundDrawable(backgroundDrawable);
			}
		}else if(Constants.FRAGMENT_COUNTER == 5){
			if(Constants.isEightInchDevice){
				Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "easypainting5_8inch.jpg");
				containerLayout.setBackgroundDrawable(backgroundDrawable);
			}else{
				Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "easypainting5_10inch.jpg");
				containerLayout.setBackgroundDrawable(backgroundDrawable);
			}
		}else if(Constants.FRAGMENT_COUNTER == 6){
			if(Constants.isEightInchDevice){
				Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "easypainting6_8inch.jpg");
				containerLayout.setBackgroundDrawable(backgroundDrawable);
			}else{
				Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "easypainting6_10inch.jpg");
				containerLayout.setBackgroundDrawable(backgroundDrawable);
			}
		}else if(Constants.FRAGMENT_COUNTER == 7){
			if(Constants.isEightInchDevice){
				Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "easypainting7_8inch.jpg");
				containerLayout.setBackgroundDrawable(backgroundDrawable);
			}else{
				Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "easypainting7_10inch.jpg");
				containerLayout.setBackgroundDrawable(backgroundDrawable);
			}
		}
	}

	private void getComponent(){
		// Runs for every counter above 1, a wider range than the 2 to 7 that onCreateView handles.
		if(Constants.FRAGMENT_COUNTER > 1){
			if(Constants.FRAGMENT_COUNTER == 6){
				// Only screen 6 gets the blinking loader and the clickable circle that opens the
				// video screen.
				animBlink = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
				ImageView loaderImage = (ImageView) easypaintingView.findViewById(R.id.loaderImage);
				loaderImage.setAnimation(animBlink);
				
				frameLayout = (FrameLayout) easypaintingView.findViewById(R.id.circleanimation);
				frameLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The shared counter is read again at click time, so the video opens only
						// if the counter is still 6.
						if(Constants.FRAGMENT_COUNTER == 6){
							final Intent intent = new Intent(getActivity(), EasyPaintingCCHVideo.class);
							startActivity(intent);
						}
					}
				});
			}
			
			
			// This local variable hides the rightPanel field, which is never assigned.
			RelativeLayout rightPanel = (RelativeLayout) easypaintingView.findViewById(R.id.relativeLayout);
			// Fades the panel from invisible to fully opaque over 4 s, starting at once.
			ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(rightPanel, "alpha", 0f,1f);
			AnimatorSet animationSet = new AnimatorSet();
			animationSet.play(rightAnimator);
			animationSet.setDuration(4000);
			animationSet.start();
		}
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Logs the touch position; returning false leaves the event unconsumed, so the view's own
		// touch handling still runs.
		Log.v("Point X"+event.getX(), "Point Y"+event.getY());
		return false;
	}
	

	@Override
	public void onStart() {
	    super.onStart();
	    // The session opened here is closed in onStop, so each start is paired with a stop.
	    FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");
	    FlurryAgent.onPageView();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(getActivity());
	}
}
