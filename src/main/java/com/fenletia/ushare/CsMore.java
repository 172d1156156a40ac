/*
 * Plain data holder for one share-board entry: an integer id, a drawable resource id and its
 * caption; the share-named accessors read and write the more-prefixed fields.
 */
package com.fenletia.ushare;

public class CsMore {
	private int id;
	private int moreDrawable;// 图标
	private String moreText;// 图标下的文字
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getShareDrawable() {
		return moreDrawable;
	}
	public void setShareDrawable(int shareDrawable) {
		this.moreDrawable = shareDrawable;
	}
	public String getShareText() {
		return moreText;
	}
	public void setShareText(String shareText) {
		this.moreText = shareText;
	}
	@Override
	public String toString() {
		return "CsReportItem [id=" + id + ", moreDrawable=" + moreDrawable
				+ ", moreText=" + moreText + "]";
	}
	

}
