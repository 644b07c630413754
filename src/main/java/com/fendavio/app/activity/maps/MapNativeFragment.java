/*
 * Adapts a Play services SupportMapFragment to MapProvider, translating the app's LatLng,
 * MarkerOptions and icon types into their Play services counterparts. onCreateView creates the
 * icon factory and requests the map asynchronously; the callback stores the GoogleMap, hides the
 * zoom and my-location buttons, and notifies a listener registered before then. clear, setZoom,
 * addMarker, setCenter and setCenterZoom dereference the stored GoogleMap directly, so callers
 * must wait for isInitialized or the loaded callback.
 */
package com.fendavio.app.activity.maps;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;

public class MapNativeFragment extends SupportMapFragment implements MapProvider {
	private GoogleMap mGoogleMap;
	private OnMapLoadedListener mOnMapLoadedListener;
	private BitmapDescriptorFactory mBitmapDescriptorFactory;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);

		mBitmapDescriptorFactory = new NativeBitmapDescriptorFactory();

		final MapProvider thiz = this;

		this.getMapAsync(googleMap -> {
			// If no map comes back or the fragment has already left its activity, mGoogleMap stays
			// null and no listener fires.
			if(googleMap == null || MapNativeFragment.this.getActivity() == null)
				return;

			MapNativeFragment.this.mGoogleMap = googleMap;
			UiSettings mapUiSettings = mGoogleMap.getUiSettings();
			mapUiSettings.setZoomControlsEnabled(false);
			mapUiSettings.setMyLocationButtonEnabled(false);

			// A listener registered after this callback is never called, because
			// setOnMapLoadedListener only stores it.
			if(mOnMapLoadedListener != null) {
				mOnMapLoadedListener.onMapLoaded(thiz);
			}
		});

		return v;
	}

	@Override
	public BitmapDescriptorFactory getBitmapDescriptorFactory() {
		return mBitmapDescriptorFactory;
	}

	@Override
	public boolean isInitialized() {
		// Both checks are needed because the map arrives asynchronously and the fragment can
		// detach in between.
		return mGoogleMap != null && this.getActivity() != null;
	}

	@Override
	public void clear() {
		mGoogleMap.clear();
	}

    @Override
    public void setZoom(int zoom) {
        mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    @Override
	public Marker addMarker(MarkerOptions options) {
		// save bitmap descriptor in case we need it later
		LatLng position = options.getPosition();
		String title = options.getTitle();
		String subTitle = options.getSnippet();

		com.google.android.gms.maps.model.MarkerOptions googleOptions = new com.google.android.gms.maps.model.MarkerOptions();
		googleOptions.position(new com.google.android.gms.maps.model.LatLng(position.latitude, position.longitude));
		// Null or empty title and snippet are left unset on the Play services options.
		if(!TextUtils.isEmpty(title))
			googleOptions.title(title);
		if(!TextUtils.isEmpty(subTitle))
			googleOptions.snippet(subTitle);
		// The cast requires icons made by NativeBitmapDescriptorFactory; any other
		// BitmapDescriptor throws ClassCastException.
		NativeBitmapDescriptor nativeBitmapDescriptor = (NativeBitmapDescriptor)options.getIcon();
		com.google.android.gms.maps.model.BitmapDescriptor icon = null;
		if(nativeBitmapDescriptor != null) {
			icon = nativeBitmapDescriptor.getHandle();
		}
		if(icon != null) {
			googleOptions.icon(icon);
		}

		com.google.android.gms.maps.model.Marker googleMarker = mGoogleMap.addMarker(googleOptions);

		// The returned Marker carries the Play services marker id, the unfiltered title and
		// snippet, and the wrapper icon.
		Marker result = new Marker(googleMarker.getId());
		result.setPosition(position);
		result.setTitle(title);
		result.setSnippet(subTitle);
		result.setIcon(nativeBitmapDescriptor);

		return result;
	}

	@Override
	public void setCenter(LatLng center) {
		mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(center.latitude, center.longitude)));
	}

	@Override
	public void setCenterZoom(LatLng center, int zoom) {
		mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(center.latitude, center.longitude), zoom));
	}

    @Override
	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		mOnMapLoadedListener = listener;
	}

	@Override
	public String getName() {
		return "NATIVE_MAPS";
	}

}
