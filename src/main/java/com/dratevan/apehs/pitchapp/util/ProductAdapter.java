/*
 * Binds ProductLib entries to product_listitem rows. Each row shows the upper-cased title, an
 * image from a drawable resource id, and HTML sub-items, each with a font loaded from "fonts/"
 * plus a string resource. For four named products, a click handler is attached that opens a video
 * from external storage in VideoActivity, or shows a "Video not found" alert when the file is
 * absent. Constants.productMenu and Constants.isEightInchDevice then adjust the fonts, padding and
 * text size.
 */
package com.dratevan.apehs.pitchapp.util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.VideoActivity;

import java.util.ArrayList;

public class ProductAdapter extends BaseAdapter
{
	Context context;
	ArrayList<ProductLib> productArray;

	/**
	 * The list is kept by reference and read on every getCount and getView call.
	 */
	public ProductAdapter(Context context, ArrayList<ProductLib> productArray)
	{
		this.productArray = productArray;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return productArray.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(convertView == null)
			convertView = inflater.inflate(R.layout.product_listitem, null);

		TextView productTitle = (TextView) convertView.findViewById(R.id.productTitle);
		
		// The title must not be null, because it is upper-cased here. For example, "royale aspira"
		// is shown as "ROYALE ASPIRA".
		productTitle.setText(productArray.get(position).getTitle().toUpperCase());
		
		FontHelper.applyFont(this.context, productTitle, "fonts/"+context.getResources().getString(R.string.stagsansbook));
		
		ImageView productImage = (ImageView) convertView.findViewById(R.id.productImage);
		// getImage returns an Integer that is unboxed into a resource id, so a product with no
		// image set throws here.
		productImage.setBackgroundDrawable(context.getResources().getDrawable(productArray.get(position).getImage()));

		TextView productSubTitle = (TextView) convertView.findViewById(R.id.productSubTitle);
		// The subtitle is always hidden, but its font is still applied so it is ready if it is
		// shown.
		productSubTitle.setVisibility(View.GONE);	
		FontHelper.applyFont(this.context, productSubTitle, "fonts/"+context.getResources().getString(R.string.stagsanslight));
		
		TextView productSubItems = (TextView) convertView.findViewById(R.id.productSubItems);
		
		FontHelper.applyFont(this.context, productSubItems, "fonts/"+context.getResources().getString(R.string.stagsansThin2));
		// productItems is parsed as HTML, so tags such as <br> in the string become formatting.
		productSubItems.setText(Html.fromHtml(productArray.get(position).getProductItems()));
		ImageView playVideo = (ImageView) convertView.findViewById(R.id.playVideo);
		String product_title = productArray.get(position).getTitle();
		// The title is compared ignoring case against four fixed names. Only these products get a
		// click handler.
		if(product_title.equalsIgnoreCase("woodtech emporio pu range") || product_title.equalsIgnoreCase("woodtech aquadur pu range") || product_title.equalsIgnoreCase("royale luxury enamel")
				|| product_title.equalsIgnoreCase("royale aspira"))
		{
			playVideo.setVisibility(View.GONE);

			
			// A new listener replaces the old one on each bind. The final position it captures
			// makes a recycled row open the video of its current product.
			playVideo.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					// The path is built from the title in lower case with spaces turned into
					// underscores. "Royale Aspira" becomes <external
					// storage>/PitchBook/Products/royale_aspira.mp4.
					String videoPath = Environment.getExternalStorageDirectory()+"/PitchBook/Products/"+productArray.get(position).getTitle().toLowerCase().replace(" ", "_")+".mp4";
					
					if(VideoActivity.isVideoAvailableOnSDCard(videoPath))
					{
						// VideoActivity receives the file path under the "VIDEOPATH" extra.
						Intent videoIntent = new Intent(context,VideoActivity.class);
						videoIntent.putExtra("VIDEOPATH", videoPath);
						context.startActivity(videoIntent);
					}
					else
					{
						// Both callbacks are empty, so pressing a button only closes the alert's
						// flow and has no other effect.
						CustomAlertDialog alertDialog = new  CustomAlertDialog(context, new OnCustomAlertDialogClickListener()
						{
							@Override
							public void positiveButtonOnClick(Context context)
							{
							}
							
							@Override
							public void negativeButtonOnClick(Context context)
							{
							}
						});
						
						alertDialog.setTitle("Alert");
						alertDialog.setMessage("Video not found");
						
						alertDialog.displayDialog(true, "OK", false, null);
							
					}
				}
			});
		}
		else
			playVideo.setVisibility(View.GONE);
		
		// Outside the SMARTCARE menu, the fonts are applied again and the subtitle stays hidden.
		if(Constants.productMenu.getValue() != Constants.ProductMenuEnum.SMARTCARE.getValue())
		{


			FontHelper.applyFont(this.context, productSubItems, "fonts/"+context.getResources().getString(R.string.stagsansThin2));
			productSubTitle.setVisibility(View.GONE);	
			FontHelper.applyFont(this.context, productTitle, "fonts/"+context.getResources().getString(R.string.stagsansbook));
			
			
			// On eight-inch devices, the sub-items get 10 px of left padding, the star layout gets
			// 50 px of left padding and 3 px of bottom padding, and both texts are set to size 19
			// (in sp, the TextView default unit).
			if(Constants.isEightInchDevice){
				productSubItems.setPadding(10, 0, 0, 0);

				RelativeLayout  relLayout = (RelativeLayout) convertView.findViewById(R.id.starLayout);
				relLayout.setPadding(50, 0, 0, 3);

				productSubItems.setTextSize(19);
				
				productTitle.setTextSize(19);


			}
		}
	
		return convertView;
	}
}
