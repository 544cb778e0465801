/*
 * Supplies one image per position for a Gallery, taken from a single entry of the list, which is
 * chosen by index at construction. getCount and getView both read that entry's image list, so
 * index must be a valid position in the list.
 */
package com.dratevan.apehs.pitchapp.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

public class WallmakeoverGalleryAdapter extends BaseAdapter
{
	int imageBackground;
	private Context ctx;
	int index;
	ArrayList<WallmakeoverGalleryItem> list = new ArrayList<WallmakeoverGalleryItem>();

	public WallmakeoverGalleryAdapter(Context c,int index, ArrayList<WallmakeoverGalleryItem> list)
	{
		ctx = c;
		this.list = list;
		this.index = index;
	}
	
	public int getCount()
	{
		return list.get(index).getImageList().size();
	}

	public Object getItem(int position)
	{
	  return position;
	}

	public long getItemId(int position)
	{
	  return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
	  // A new ImageView is created on every call, and convertView is ignored. Each image is
	  // stretched to 160 by 120 px with FIT_XY.
	  ImageView iv = new ImageView(ctx);
	  iv.setImageResource(list.get(index).getImageList().get(position));
	  iv.setScaleType(ImageView.ScaleType.FIT_XY);
	  iv.setLayoutParams(new Gallery.LayoutParams(160, 120));
	  iv.setPadding(20, 15, 15, 0);
	  // On eight-inch devices, the size stays 160 by 120 px, and only the top padding changes from
	  // 15 to 0.
	  if(Constants.isEightInchDevice)
	  {
		  iv.setLayoutParams(new Gallery.LayoutParams(160, 120));
		  iv.setPadding(20, 0, 15, 0);
	  }
	  // Sets the image to full opacity, since 255 is the maximum alpha.
	  iv.getDrawable().setAlpha(255);
	  return iv;
	}
}
