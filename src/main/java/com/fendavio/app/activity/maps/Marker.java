/*
 * Returned by MapProvider.addMarker. It holds the provider's marker id with the position, title,
 * snippet and icon the marker was created with; the package-private constructor and getIcon limit
 * creation and icon access to this package.
 */
package com.fendavio.app.activity.maps;

public class Marker {
	private LatLng mLatLng;
	private BitmapDescriptor mBitmapDescriptor;
	private String mTitle;
	private String mSnippet;
	private String mId;

	Marker(String id) {
		mId = id;
	}

	public String getId() {
		return mId;
	}

	public LatLng getPosition() {
		return mLatLng;
	}

	public void setPosition(LatLng mLatLng) {
		this.mLatLng = mLatLng;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public String getSnippet() {
		return mSnippet;
	}

	public void setSnippet(String mSnippet) {
		this.mSnippet = mSnippet;
	}

	public void setIcon(BitmapDescriptor icon) {
		mBitmapDescriptor = icon;
	}

	BitmapDescriptor getIcon() {
		return mBitmapDescriptor;
	}
}
