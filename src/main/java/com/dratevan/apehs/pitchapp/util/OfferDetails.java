/*
 * Holds one offer as plain strings, each null until its setter runs. Setters store values as
 * given, with no parsing or checks. Durations are kept as text rather than dates, and OfferAdapter
 * shows them exactly as stored. OfferAdapter reads the discount, eligibility, duration and promo
 * code fields to fill a row.
 */
package com.dratevan.apehs.pitchapp.util;

public class OfferDetails 
{
	private String Unit_Code;
	private String Unit_Name;
	/**
	 * Kept as a string and shown in a TextView as is, so any percent sign or formatting must
	 * already be part of the value.
	 */
	private String Discount_Percent;
	private String Discount_Name;
	private String Discount_Title;
	private String Discount_Detail;
	private String Eligibility;
	private String Duration_From;
	private String Duration_To;
	private String Promo_Code;
	private String Pic_Name;
	
	
	public String getUnit_Code() {
		return Unit_Code;
	}
	public void setUnit_Code(String unit_Code) {
		Unit_Code = unit_Code;
	}
	public String getUnit_Name() {
		return Unit_Name;
	}
	public void setUnit_Name(String unit_Name) {
		Unit_Name = unit_Name;
	}


	public String getDiscount_Percent() {
		return Discount_Percent;
	}
	public void setDiscount_Percent(String discount_Percent) {
		Discount_Percent = discount_Percent;
	}
	
	public String getDiscount_Name() {
		return Discount_Name;
	}
	public void setDiscount_Name(String discount_Name) {
		Discount_Name = discount_Name;
	}
	
	public String getDiscount_Title() {
		return Discount_Title;
	}
	public void setDiscount_Title(String discount_Title) {
		Discount_Title = discount_Title;
	}
	
	public String getDiscount_Detail() {
		return Discount_Detail;
	}
	public void setDiscount_Detail(String discount_Detail) {
		Discount_Detail = discount_Detail;
	}
	public String getEligibility() {
		return Eligibility;
	}
	public void setEligibility(String eligibility) {
		Eligibility = eligibility;
	}
	public String getDuration_From() {
		return Duration_From;
	}
	public void setDuration_From(String duration_From) {
		Duration_From = duration_From;
	}
	public String getDuration_To() {
		return Duration_To;
	}
	public void setDuration_To(String duration_To) {
		Duration_To = duration_To;
	}
	
	public String getPromo_Code() {
		return Promo_Code;
	}
	public void setPromo_Code(String promo_Code) {
		Promo_Code = promo_Code;
	}
	
	public String getPic_Name() {
		return Pic_Name;
	}
	public void setPic_Name(String pic_Name) {
		Pic_Name = pic_Name;
	}
	
	
}
