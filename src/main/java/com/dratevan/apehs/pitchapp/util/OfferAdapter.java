/*
 * Binds a list of OfferDetails to the rows of a list view. getCount reports the list size, and
 * getView fills one offer_details row per position from that position's offer. The list is kept by
 * reference, so later changes to it show up on the next redraw. Row layout is adjusted for the
 * global Constants.isEightInchDevice flag.
 */
package com.dratevan.apehs.pitchapp.util;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.R;

import java.util.List;

public class OfferAdapter extends BaseAdapter
{
	Context context;
	List<OfferDetails> offerlist;

	public OfferAdapter(Context context, List<OfferDetails> offer_list)
	{
		this.context = context;
		offerlist = offer_list;
		// offer_list must not be null, because its size is read here and a null list fails at
		// construction.
		System.out.println("OfferAdapter constructor "+offer_list.size());
	}

	@Override
	public int getCount()
	{
		return offerlist.size();
	}

	/**
	 * Rows expose no item and every id is 0, so a caller that needs an offer must index the list
	 * it passed in.
	 */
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
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


		// A view is inflated only when no recycled row is offered. Every text field below is
		// overwritten, so a reused row shows nothing from its previous offer.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.offer_details, null);
		}
		TextView Discount_Percent = (TextView) convertView.findViewById(R.id.offersText);
		
		TextView Discount_Name = (TextView) convertView.findViewById(R.id.offer_product);
		
		TextView Discount_Title = (TextView) convertView.findViewById(R.id.offerTitle);
		
		TextView Discount_Detail = (TextView) convertView.findViewById(R.id.offerDescription);
		
		TextView Eligibility = (TextView) convertView.findViewById(R.id.offerEligibility);
		
		TextView Duration_From = (TextView) convertView.findViewById(R.id.durationfrom);
		
		TextView Duration_To = (TextView) convertView.findViewById(R.id.durationTo);
		
		TextView Promo_Code = (TextView) convertView.findViewById(R.id.promotionalCode);
		
		
		
		Discount_Percent.setText(offerlist.get(position).getDiscount_Percent());
		Discount_Name.setText(offerlist.get(position).getDiscount_Name());
		Discount_Title.setText(offerlist.get(position).getDiscount_Title());
		
		Discount_Detail.setText(offerlist.get(position).getDiscount_Detail());
		
		// Html.fromHtml renders the label in bold ahead of the raw value. For an eligibility of
		// "Students", the row shows a bold "Eligibility:" followed directly by "Students", with no
		// space between them.
		Eligibility.setText(Html.fromHtml("<b>Eligibility:</b>"+offerlist.get(position).getEligibility()));
		Duration_From.setText(offerlist.get(position).getDuration_From());	
		Duration_To.setText(offerlist.get(position).getDuration_To());
		
		Promo_Code.setText(offerlist.get(position).getPromo_Code());

		RelativeLayout relLayout = (RelativeLayout) convertView
				.findViewById(R.id.listlayout);
RelativeLayout     productImage  = (RelativeLayout) convertView
        .findViewById(R.id.relproductImage);
		// Sets a left padding of 40 px and a top padding of 10 px, reapplied on every bind.
		relLayout.setPadding(40, 10, 0, 0);

		// Only on eight-inch devices is the product image block forced to 200 by 250 px. The flag
		// is global, so every row in the list gets the same size.
		if (Constants.isEightInchDevice) {
			
			RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(200, 250);
			
			
			productImage.setLayoutParams(param2);

		}

		return convertView;

	}
	
}
