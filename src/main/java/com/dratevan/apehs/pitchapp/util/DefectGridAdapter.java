/*
 * Feeds a grid with one cell per DefectDetails, showing its image and name, and opens a detail
 * dialog when a cell is tapped. getView binds each cell, drawing a rounded placeholder when the
 * image file is absent from the app's files directory. displayDialog builds a two-page dialog: the
 * first page shows the image, name and causes, and a button flips to the second, which lists each
 * step with its products and their descriptions; a back button flips again. layout1 and layout2
 * are fields shared between displayDialog and its flip listeners. DefectProductAdapter builds rows
 * for a plain product list.
 */
package com.dratevan.apehs.pitchapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.R;

import java.io.File;
import java.util.List;

public class DefectGridAdapter extends BaseAdapter {

	private Context context;
	private List<DefectDetails> defectList;
	public RelativeLayout container;
	/**
	 * Reassigned on every displayDialog call; the flip listeners read these fields when tapped, so
	 * they act on the pages of the dialog opened last.
	 */
	LinearLayout layout1, layout2;

	/**
	 * Caches a cell's two views in its tag so a recycled cell skips findViewById.
	 */
	private static class Holder {
		TextView cardName;
		ImageView cardImage;
	}

	public DefectGridAdapter(Context context, List<DefectDetails> defect_list) {
		this.context = context;
		this.defectList = defect_list;
	}

	@Override
	public int getCount() {
		return defectList.size();
	}

	/**
	 * Returns the position itself, not the DefectDetails, so users of getItem must index
	 * defectList themselves.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder holder = null;
		View view = convertView;
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.defect_grid_item, null);
			holder.cardImage = (ImageView) view
					.findViewById(R.id.defect_grid_image);
			holder.cardName = (TextView) view.findViewById(R.id.defect_grid_text);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}


		// The image name is resolved against the app's internal files directory; when no such file
		// exists, the placeholder is drawn with corner radius 25 instead.
		File f = new File(context.getFilesDir(), defectList.get(position)
				.getDefectImage());
		if (f.exists()) {

			holder.cardImage.setImageURI(Uri.fromFile(f));
		} else {
			Bitmap bmp1 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.no_image_available);
			Bitmap mbmp1 = getRoundCornerBitmap(bmp1, 25);
			holder.cardImage.setImageBitmap(mbmp1);
		}
		holder.cardName.setText(defectList.get(position).getDefectType());
		
		// Set on every bind, not only on first inflate, so a recycled cell opens the dialog for
		// its current position.
		view.setOnClickListener(new View.OnClickListener() 
		   {
			    @Override
				public void onClick(View v) 
				{
					displayDialog(defectList, position);
				}
		  });

		return view;
	}

	/**
	 * Returns a copy whose top two corners are rounded with the given radius and whose bottom
	 * corners stay square. The rounded rectangle forms the mask and the first SRC_IN draw clips
	 * the image to it; the plain rectangle from y = pixels to the bottom then fills that band
	 * opaquely, and the second SRC_IN draw paints the image over it. For a 200 by 100 image and
	 * radius 25, only the two top corners stay transparent. The input bitmap is recycled, so
	 * callers must not use it afterwards.
	 */
	public static Bitmap getRoundCornerBitmap(Bitmap bitmap, int pixels) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final RectF rectF = new RectF(0, 0, w, h);

		canvas.drawRoundRect(rectF, pixels, pixels, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, null, rectF, paint);

		Rect rectBottom = new Rect(0, pixels, w, h);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		canvas.drawRect(rectBottom, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, null, rectF, paint);

		bitmap.recycle();

		return output;
	}
	
	/*
	 * Displaying Grid Details 
	 */
	
	public void displayDialog(List<DefectDetails> defectList, int position)
	{
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.flip_view);
		
		
		Window window = dialog.getWindow();
		// The context must be an Activity here, or the cast throws ClassCastException.
		Display display = (((Activity) context).getWindowManager()
				.getDefaultDisplay());
		
		// Integer arithmetic sizes the window to a third of the screen width and six sevenths of
		// its height, e.g. 1200 by 1920 gives 400 by 1645.
		window.setLayout(display.getWidth() * 1 / 3,
				display.getHeight() * 6 / 7);
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawableResource(android.R.color.transparent);
	
		layout1 = (LinearLayout) dialog.findViewById(R.id.defect_dialogone);
		layout2 = (LinearLayout) dialog.findViewById(R.id.defect_dialogtwo);
		
		ImageView defect_dialog_image = (ImageView) layout1.findViewById(R.id.defect_dialog_image);
		// The drawable returned must be a BitmapDrawable for this cast to succeed.
		Bitmap bmp = ((BitmapDrawable) Utility.getBackgroundDrawable(context,defectList.get(position).getDefectImage())).getBitmap();
		if(bmp != null){
			defect_dialog_image.setImageBitmap(bmp);
		}else{
			
			Bitmap bmp2 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.no_image_available);
			Bitmap bitmap = getRoundCornerBitmap(bmp2, 22);
			defect_dialog_image.setImageBitmap(bitmap);
		}
	
	TextView defect_title = (TextView) layout1.findViewById(R.id.defect_title);
	TextView defect_reson = (TextView) layout1.findViewById(R.id.defect_grid_cause);
	
	defect_title.setText(defectList.get(position).getDefectType());
	
	List<String> reasonList = defectList.get(position).getReason();
	// Each cause is followed by a newline, so causes "Dust" and "Damp" become "Dust\nDamp\n".
	final StringBuilder resonText = new StringBuilder();
	for(String reason : reasonList)
	{
		resonText.append(reason).append("\n");
	}
	
	defect_reson.setText(resonText);
	
	TextView defect_btn = (TextView) layout1.findViewById(R.id.defect_btn);
	
	defect_btn.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			layout1.setVisibility(View.GONE);
			layout2.setVisibility(View.VISIBLE);
		}
	});
	 
	// Steps and step titles are read together by index; a step without a matching title throws
	// inside the try below, which stops adding further steps while the dialog still opens.
	List<List<DefectDetails.ProductForDefect>> stepList = defectList.get(position).getSteps();
	List<String> stepTitleList = defectList.get(position) .getStepTitle();
	
	LinearLayout product_list = (LinearLayout) layout2.findViewById(R.id.defect_linear_layout);
	final LayoutInflater inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	int count=0;
	
	try {
		for(List<DefectDetails.ProductForDefect> productList:stepList)
		{
			 View stepView = inflater.inflate(R.layout.defect_list_item, null); // get defect_list_item.xml view
			 TextView step_tilte_text = (TextView) stepView.findViewById(R.id.stepTitle);
			 
			 // Renders e.g. "Step 2 <b>Primer</b>", with a one-based step number and the title in
			 // bold.
			 Spanned text = Html.fromHtml("Step "+(count+1)+" <b>"+stepTitleList.get(count)+"</b>");
			 step_tilte_text.setText(text);
			 count++;
				
			 LinearLayout stepLinear = (LinearLayout) stepView.findViewById(R.id.defect_product_list_layout);
			 
			 for(DefectDetails.ProductForDefect product : productList)
			 {
				 View productView = inflater.inflate(R.layout.defect_product_list_view, null);
				 TextView productName = (TextView)productView.findViewById(R.id.defect_product_name);
				 ImageView tin_image = (ImageView)productView.findViewById(R.id.defect_product_image);
				 
				// A null product still adds its row as the layout defines it, with no image, name
				// or descriptions set.
				if (product != null) 
				{
					// The image name is looked up as a drawable resource; getIdentifier returns 0
					// when none matches, which selects the no_image fallback.
					int resID=context.getResources().getIdentifier( product.getProductImage(), "drawable", context.getPackageName());
					 	if(resID!=0)
						{
					           tin_image.setImageResource(resID);
						}
					    else
						{
							tin_image.setImageResource(R.drawable.no_image);
						}
					 	 productName.setText(product.getProductName());
				 
					 	 LinearLayout descLayout = (LinearLayout) productView.findViewById(R.id.defect_prod_desc);
					 	 List<String> description = product.getProductDesc();
						 for(String desc : description)
						 {
							 TextView descText = new TextView(context);
								FontHelper.applyFont(
										context,
										descText,
										"fonts/"
												+ context.getResources()
														.getString(
																R.string.stagsansbook2));
								descText.setPadding(5, 5, 5, 5);
								descText.setTextSize(14);
								descText.setText("* " + desc);
								descLayout.addView(descText);
						 }
				}
				stepLinear.addView(productView);
			 }
			 
			 product_list.addView(stepView);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	TextView defect_btn_back = (TextView) layout2.findViewById(R.id.defect_btn_back);
	defect_btn_back.setOnClickListener(new View.OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			layout1.setVisibility(View.VISIBLE);
			layout2.setVisibility(View.GONE);
		}
	});
	
	dialog.show();
	}
	
	/**
	 * Builds one row per product with its name, bulleted descriptions and a fixed image. The
	 * constructor reads element 0, so the list must not be empty.
	 */
	class DefectProductAdapter extends BaseAdapter
	{
		private List<DefectDetails.ProductForDefect> productList;

		public DefectProductAdapter(List<DefectDetails.ProductForDefect> productList)
		{
			this.productList = productList;
			
			System.out.println("ProductName "+productList.get(0).getProductName());
			System.out.println(""+productList.get(0).getProductDesc().toString());
					
		}
		
		@Override
		public int getCount() {
			return productList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// A recycled convertView still shows its earlier product, so the row is built again.
			if (convertView == null)
			{
			View rowView = inflater.inflate(R.layout.defect_list_item, null); // get defect_list_item.xml view
			TextView productName = (TextView) rowView.findViewById(R.id.defect_product_name);
			ImageView tin_image = (ImageView) rowView.findViewById(R.id.defect_product_image);
			
			productName.setText(productList.get(position).getProductName());
			
			LinearLayout descLayout = (LinearLayout) rowView.findViewById(R.id.defect_prod_desc);
			List<String> description = productList.get(position).getProductDesc();
			
			for(String desc : description)
			{
				TextView descText = new TextView(context);
				descText.setText(desc);
				descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bullet, 0, 0, 0);
				descLayout.addView(descText);
			}
			
			tin_image.setImageResource(R.drawable.ace_exterior_emulsion);
			return rowView;
			}
			else
			{
				// Recurses once with a null convertView, which takes the branch above and returns
				// a newly built row.
				return getView(position, null, parent);
			}
	     }
	}
}
