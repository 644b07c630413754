/*
 * Fluent builder for a marker's position, title, snippet and icon; each setter returns this, and
 * an unset title, snippet or icon stays null, which both addMarker implementations treat as
 * absent.
 */
package com.fendavio.app.activity.maps;

public class MarkerOptions {

	private LatLng mLatLng;
	private String mTitle;
	private String mSnippet;
	private BitmapDescriptor mIcon;

	public LatLng getPosition() {
		return mLatLng;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getSnippet() {
		return mSnippet;
	}

	public BitmapDescriptor getIcon() {
		return mIcon;
	}
	
	public MarkerOptions position(LatLng latLng) {
		mLatLng = latLng;
		return this;
	}

	public MarkerOptions title(String title) {
		mTitle = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		mSnippet = snippet;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		mIcon = icon;
		return this;
	}

}
