/*
 * Binds ProductFeature entries to product_feature_list rows. getCount follows the list size, and
 * getView sets each row's background image from the feature's drawable resource id. It then sets
 * the feature text, parsed as HTML, in a font loaded from "fonts/" plus a string resource.
 */
package com.dratevan.apehs.pitchapp.util;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.R;

import java.util.ArrayList;

public class ProductFeatureAdapter extends BaseAdapter
{
	Context context;
	ArrayList<ProductFeature> featureArray;

	public ProductFeatureAdapter(Context context, ArrayList<ProductFeature> featureArray)
	{
		this.featureArray = featureArray;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return featureArray.size();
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
		// A view is inflated only when no recycled row is offered. Both the image and the text are
		// overwritten below, so a reused row keeps nothing from its previous feature.
		if(convertView == null)
			convertView = inflater.inflate(R.layout.product_feature_list, null);
		
		ImageView featureImage = (ImageView) convertView.findViewById(R.id.featureImage);
		// getImage must yield a valid drawable resource id, because it is passed straight to
		// getDrawable.
		featureImage.setBackgroundDrawable(context.getResources().getDrawable(featureArray.get(position).getImage()));
		
		TextView featureText = (TextView) convertView.findViewById(R.id.feturetext);
		FontHelper.applyFont(this.context, featureText, "fonts/"+context.getResources().getString(R.string.stagsansThin2));
		// The feature text is parsed as HTML, so its markup controls bold text, line breaks and
		// similar formatting.
		featureText.setText(Html.fromHtml(featureArray.get(position).getFeatureText()));
		
		
		return convertView;
	}
}
