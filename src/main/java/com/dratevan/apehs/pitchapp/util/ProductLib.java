/*
 * A Serializable record for one product. It holds an image resource id, a title, an HTML sub-item
 * string, technical details kept as strings, and an integer star rating. The no-arg constructor
 * leaves every object field null and the rating at 0. The full constructor sets every field.
 * ProductAdapter reads the title, image and productItems to build a row.
 */
package com.dratevan.apehs.pitchapp.util;

import java.io.Serializable;

public class ProductLib implements Serializable
{

	/**
	 * An Integer, not an int, so it can be null. ProductAdapter unboxes it for getDrawable, so it
	 * must be set before the product is shown.
	 */
	Integer image;
	String title;
	String productId;
	/**
	 * Holds HTML that ProductAdapter renders through Html.fromHtml.
	 */
	String productItems;
	String productCode;
	String oneCoatCoverage;
	String twoCoatCoverage;
	/**
	 * Written by the constructor's last argument, ratingStar2, and read through getRatingStar2.
	 */
	int star2;
	String dilutionRatio;
	String thinnerUsed;
	String packSize;
	String surface;
	String shade;
	
	public ProductLib(){}

	/**
	 * ratingStar2 comes last in the parameter list, although star2 is declared before
	 * dilutionRatio. Arguments must follow this parameter order, not the field order.
	 */
	public ProductLib(Integer image, String title, String productId, String productItems, String productCode,
			String oneCoatCoverage, String twoCoatCoverage, String dilutionRatio, String thinnerUsed, String packSize, String surface, String shade, int ratingStar2)
	{
		this.image = image;
		this.title = title;
		this.productId = productId;
		this.productItems = productItems;
		this.productCode = productCode;
		this.oneCoatCoverage = oneCoatCoverage;
		this.twoCoatCoverage = twoCoatCoverage;
		this.dilutionRatio = dilutionRatio;
		this.thinnerUsed = thinnerUsed;
		this.packSize = packSize;
		this.surface = surface;
		this.shade = shade;
		this.star2 = ratingStar2;
	}

	public Integer getImage()
	{
		return image;
	}

	public void setImage(Integer image)
	{
		this.image = image;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getProductId()
	{
		return productId;
	}

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public String getProductItems()
	{
		return productItems;
	}

	public void setProductItems(String productItems)
	{
		this.productItems = productItems;
	}

	public String getProductCode()
	{
		return productCode;
	}

	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}

	public String getOneCoatCoverage()
	{
		return oneCoatCoverage;
	}

	public void setOneCoatCoverage(String oneCoatCoverage)
	{
		this.oneCoatCoverage = oneCoatCoverage;
	}

	public String getTwoCoatCoverage()
	{
		return twoCoatCoverage;
	}

	public void setTwoCoatCoverage(String twoCoatCoverage)
	{
		this.twoCoatCoverage = twoCoatCoverage;
	}

	public String getDilutionRatio()
	{
		return dilutionRatio;
	}

	public void setDilutionRatio(String dilutionRatio)
	{
		this.dilutionRatio = dilutionRatio;
	}

	public String getThinnerUsed()
	{
		return thinnerUsed;
	}

	public void setThinnerUsed(String thinnerUsed)
	{
		this.thinnerUsed = thinnerUsed;
	}

	public String getPackSize()
	{
		return packSize;
	}

	public void setPackSize(String packSize)
	{
		this.packSize = packSize;
	}

	public String getSurface()
	{
		return surface;
	}

	public void setSurface(String surface)
	{
		this.surface = surface;
	}

	/**
	 * Reads the field named shade. setNoOfShade writes the same field.
	 */
	public String getNoOfShade()
	{
		return shade;
	}

	public void setNoOfShade(String shade)
	{
		this.shade = shade;
	}

	public int getRatingStar2()
	{
		return star2;
	}

	public void setRatingStar2(int ratingStar2)
	{
		this.star2 = ratingStar2;
	}
	
}
