/*
 * Draws the map in a WebView and implements MapProvider by loading an HTML asset and issuing
 * javascript: URLs that call functions defined in that page. onAttach creates the ReplayHandler,
 * and onCreateView builds the icon factory, configures the WebView, registers MapJavaScriptInterop
 * and loads the page. The page's onMapLoaded callback goes through the ReplayHandler before it
 * sets mIsLoaded and notifies the listener. Marker ids come from a local counter, and the
 * map-driving methods write to mWebView without checking mIsLoaded.
 */
package com.fendavio.app.activity.maps;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.fendavio.app.R;
import com.fendavio.utils.ReplayHandler;

import java.util.Locale;

/**
 * This class is the WebView based alternative to MapNativeFragment, used when play services
 * or external storage are not available.
 */
public class MapWebFragment extends Fragment implements MapProvider {
    private static final String TAG = "MapWebFragment";

    private final String mFileName = "map-google.html";

    WebView mWebView;
    /**
     * Set only by the page's onMapLoaded callback, and reset to false before each page load in
     * onCreateView.
     */
    private boolean mIsLoaded;
    private OnMapLoadedListener mOnMapLoadedListener;

    /**
     * Created in onAttach, so onResume, onPause and the JavaScript callback depend on attach
     * having run first.
     */
    private ReplayHandler mReplayHandler;
    private BitmapDescriptorFactory mBitmapDescriptorFactory;
    private final String mMapUrl = "https://maps.googleapis.com/maps/api/js";
    private final String mDomain = "maps.googleapis.com";
    /**
     * Passed as the base URL to loadDataWithBaseURL, which gives the inline HTML this origin.
     */
    private final String mBaseUrl = "https://" + mDomain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.map_web, container, false);

        // make our images
        mBitmapDescriptorFactory = new WebBitmapDescriptorFactory(getResources());

        mWebView = view.findViewById(R.id.map);

        // setup settings
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);

        // map will not load without JavaScript enabled
        webSettings.setJavaScriptEnabled(true);
        // The page sees MapJavaScriptInterop as the global MapInterop; its @JavascriptInterface
        // methods are invoked on a WebView thread, not the main thread.
        mWebView.addJavascriptInterface(new MapJavaScriptInterop(), "MapInterop");

        // log JavaScript console messages on pre-KitKat devices
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    Log.e(TAG, cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
                    return true;
                }
            });
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        }

        // Cleared before loading so isInitialized stays false until the page calls back.
        mIsLoaded = false;
        mWebView.loadDataWithBaseURL(mBaseUrl, getMapData(getResources()), "text/html", "base64", null);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mReplayHandler.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mReplayHandler.pause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mReplayHandler = new ReplayHandler(new Handler(Looper.getMainLooper()));
    }

    // fills the placeholders of the map html asset
    private String getMapData(Resources resources) {
        // The placeholders receive the API script URL and the default locale's language and
        // country codes, for example en and US.
        return Utils.getStringFromFile(resources, mFileName)
                .replace("{{MAPURL}}", mMapUrl)
                .replace("{{LANGTOKEN}}", Locale.getDefault().getLanguage())
                .replace("{{REGIONTOKEN}}", Locale.getDefault().getCountry());
    }

    // escapes text for use inside a single-quoted JavaScript string
    private static String escapeJs(String text) {
        // Null becomes an empty string, so a missing title, snippet or icon reaches JavaScript as
        // ''.
        if (text == null) {
            return "";
        }
        // Backslashes are escaped first so the ones added for quotes and line breaks are not
        // doubled; for example it's becomes it\'s.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public BitmapDescriptorFactory getBitmapDescriptorFactory() {
        return mBitmapDescriptorFactory;
    }

    @Override
    public boolean isInitialized() {
        return mWebView != null && mIsLoaded;
    }

    @Override
    public void clear() {
        mWebView.loadUrl("javascript:clearMarkers();");
    }

    @Override
    public void setZoom(int zoom) {
        mWebView.loadUrl(String.format(Locale.US, "javascript:setZoom(%1$d);", zoom));
    }

    /**
     * Gives sequential ids 0, 1, 2 for each fragment instance; clear does not reset it, so ids are
     * not reused after clearMarkers.
     */
    private int mMarkerIdCounter = 0;

    @Override
    public Marker addMarker(MarkerOptions options) {
        LatLng position = options.getPosition();
        String title = options.getTitle();
        String subTitle = options.getSnippet();

        int markerId = mMarkerIdCounter++;

        // Requires icons from WebBitmapDescriptorFactory, whose image data is a data URI; with no
        // icon an empty string is sent.
        WebBitmapDescriptor bitmapDescriptor = (WebBitmapDescriptor)options.getIcon();
        String bitmapData = null;
        if(bitmapDescriptor != null) {
            bitmapData = bitmapDescriptor.getImageData();
        }
        // Locale.US keeps a dot as the decimal separator, which JavaScript number literals need;
        // %f prints six decimals, so 51.5074 becomes 51.507400.
        mWebView.loadUrl(String.format(Locale.US, "javascript:addMarkerWithId(%1$f, %2$f, %3$d, '%4$s', '%5$s', '%6$s');", position.latitude, position.longitude, markerId, escapeJs(title), escapeJs(subTitle), escapeJs(bitmapData)));

        Marker result = new Marker(String.valueOf(markerId));
        result.setPosition(position);
        result.setTitle(title);
        result.setSnippet(subTitle);
        result.setIcon(bitmapDescriptor);

        return result;
    }

    @Override
    public void setCenter(LatLng center) {
        mWebView.loadUrl(String.format(Locale.US, "javascript:centerMap(%1$f, %2$f);", center.latitude, center.longitude));
    }

    @Override
    public void setCenterZoom(LatLng center, int zoom) {
        // Issues two separate JavaScript calls, centre first and then zoom, where the native map
        // uses a single camera update.
        setCenter(center);
        setZoom(zoom);
    }

    @Override
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mOnMapLoadedListener = listener;
        // A listener set after loading is called at once, so registering before or after the page
        // loads both work.
        if(mIsLoaded) {
            listener.onMapLoaded(this);
        }
    }

    @Override
    public String getName() {
        return "GOOGLE_MAPS";
    }

    public class MapJavaScriptInterop {

        // Callbacks that are ignored
		@JavascriptInterface
		public void defaultInfoWindowClick(long info) {}

		@JavascriptInterface
		public void markerClick(long info) {}

		@JavascriptInterface
		public void mapClick(double lat, double lng) {}

		@JavascriptInterface
		public void mapMove(double lat, double lng, int zoom) {}

		@JavascriptInterface
		public void getLatLngScreenLocationCallback(int x, int y) {}

		@JavascriptInterface
		public void getBoundsCallback(double north, double east, double south, double west) {}

		@JavascriptInterface
		public void mapCenterCallback(double lat, double lng) {}

		// Handled callbacks
        @JavascriptInterface
        public void onMapLoaded() {
            // Hands the update to the ReplayHandler, which posts to a main-looper Handler and is
            // paused and resumed with the fragment; the mIsLoaded check notifies the listener only
            // once.
            mReplayHandler.delayUntilResumed(()->{
                if(!mIsLoaded) {
                    mIsLoaded = true;
                    if (mOnMapLoadedListener != null) {
                        mOnMapLoadedListener.onMapLoaded(MapWebFragment.this);
                    }
                }
            });
        }

    }
}
