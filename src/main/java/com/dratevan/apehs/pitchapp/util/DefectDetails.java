/*
 * Holds one defect's name, image file name, causes and remedy steps, filled by repeated setter
 * calls. Setters of list fields append rather than replace, and getters return the live lists, so
 * changes made through a getter alter this object. StepTitle and Steps are parallel: title i names
 * the product list of step i, and DefectGridAdapter reads them together by index.
 */
package com.dratevan.apehs.pitchapp.util;

import java.util.ArrayList;
import java.util.List;

public class DefectDetails {

	private String DefectType;
	private String DefectImage;
	private List<String> Reason = new ArrayList<String>();
	private List<String> StepTitle = new ArrayList<String>();
	private List<List<ProductForDefect>> Steps = new ArrayList<List<ProductForDefect>>();
	private List<ProductForDefect> Product = new ArrayList<ProductForDefect>();

	public List<String> getStepTitle() {
		return StepTitle;
	}

	public void setStepTitle(String stepTitle) {
		StepTitle.add(stepTitle);
	}

	public List<ProductForDefect> getProduct() {
		return Product;
	}

	public List<List<ProductForDefect>> getSteps() {
		return Steps;
	}

	public void setSteps(List<ProductForDefect> steps) {
		Steps.add(steps);
	}

	public void setProduct(ProductForDefect product) {
		Product.add(product);
	}

	public List<String> getReason() {
		return Reason;
	}

	public void setReason(String reason) {
		Reason.add(reason);
	}

	public String getDefectType() {
		return DefectType;
	}

	public void setDefectType(String defectType) {
		DefectType = defectType;
	}

	public String getDefectImage() {
		return DefectImage;
	}

	public void setDefectImage(String defectImage) {
		DefectImage = defectImage;
	}

	/**
	 * Non-static inner class, so an instance needs an outer DefectDetails, e.g. details.new
	 * ProductForDefect(); setProductDesc appends one description line per call.
	 */
	public class ProductForDefect {
		private String ProductName;
		private List<String> ProductDesc = new ArrayList<String>();
		private String ProductImage;

		public String getProductName() {
			return ProductName;
		}

		public void setProductName(String productName) {
			ProductName = productName;
		}

		public List<String> getProductDesc() {
			return ProductDesc;
		}

		public void setProductDesc(String productDesc) {
			ProductDesc.add(productDesc);
		}

		public String getProductImage() {
			return ProductImage;
		}

		public void setProductImage(String productImage) {
			ProductImage = productImage;
		}
	}
}
