/*
 * Shows the albums of an XML photo feed as a horizontal strip of thumbnails. The feed URL and the
 * header title come from the launching intent's "url" and "title" extras. onCreate binds four
 * panels (loading, content, empty, error) and starts PhotoDataModel when a network is reachable;
 * otherwise a toast appears and the loading panel stays up. The task parses the feed on a worker
 * thread, then on the UI thread stores the albums in the static gallery list. ImageAdapter and
 * both item listeners index that list by position. Selecting an album shows its title, and tapping
 * one opens AlbumDisplay.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.renlevel.mobile.android.parsers.PhotoAlbumInfo;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

import in.ixvevan.utils.ImageDownloader;
import in.ixvevan.utils.UnicodeUtils;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.cache.CacheResponseStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.ContentEncodingHttpClient;
import org.apache.http.impl.client.cache.CacheConfig;
import org.apache.http.impl.client.cache.CachingHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PhotoGallery extends Activity implements ViewSwitcher.ViewFactory{
	
	
	/**
	 * Static, so every instance of this activity shares it. onPostExecute replaces it wholesale,
	 * and it becomes null when parsing fails; ImageAdapter.getCount treats null as zero items.
	 */
	public static List<PhotoAlbumInfo> gallery = new ArrayList<PhotoAlbumInfo>();
	
	/**
	 * One downloader per activity instance; getView hands it every thumbnail URL.
	 */
	private final ImageDownloader imageDownloader = new ImageDownloader();
	Gallery galleryView;
	TextView textView,title;
	ImageView logoView;
	RelativeLayout listView,loadingView,errorView,emptyView;
	Bundle extras;
	String galleryTitle,galleryUrl;
	
	/**
	 * Returns false when there is no active network (getActiveNetworkInfo gives null). Otherwise
	 * it returns true only if that network is connected or in the middle of connecting.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager)
	    getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = cm.getActiveNetworkInfo();
	        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	            return true;
	        }
	        return false;
	    }
	
	
	//Loading Animation Display Functions
	 private void showLoading() {
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * Like showLoading, showEmpty and showError, this shows exactly one of the four panels and
	 * hides the other three, so the calls can come in any order. All four panels must already be
	 * bound, or these methods fail on a null view.
	 */
	private void showContent() {
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
	}

	private void showEmpty() {
		emptyView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		
	}

	private void showError() {
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
	}
	
	@Override
	public void onStart() {
	   super.onStart();
	   // The analytics sessions started here are ended in onStop, so each start is paired with a
	   // stop.
	   FlurryAgent.onStartSession(this, getString(R.string.flurry));
	   EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onResume() {
	   super.onResume();
	}

	@Override
	public void onStop() {
	   super.onStop();
	   FlurryAgent.onEndSession(this);
	   EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void onPause() {
	   super.onPause();
	}

	@Override
	public void onDestroy() {
	   super.onDestroy();
	}
	 
	 @Override
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		i.setBackgroundColor(Color.BLACK);
		return i;
	}
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        // The layout must be set before any findViewById, and the four panels must be bound
	        // before showLoading, which touches all of them.
	        super.onCreate(savedInstanceState);
	        this.setContentView(R.layout.photogallery);
			AdView adView = (AdView)this.findViewById(R.id.adView);
			listView = (RelativeLayout)findViewById(R.id.listView);
			loadingView = (RelativeLayout)findViewById(R.id.loadingView);
			errorView = (RelativeLayout)findViewById(R.id.errorView);
			emptyView = (RelativeLayout)findViewById(R.id.emptyView);
			
			showLoading();
			
			// One typeface, loaded from the asset named by a string resource, is shared by the
			// header title and the album caption.
			Typeface tf = Typeface.createFromAsset(getAssets(), getString(R.string.font));
		
			//Get Gallery Url and Title from the Bundle
			extras = getIntent().getExtras();
			// Both extras are read without a fallback, so the caller must supply "url" and
			// "title".
			galleryUrl = extras.getString("url");
			galleryTitle = extras.getString("title");
			
			//Set the Gallery title ,logo img and Menu Button
			
			textView = (TextView)findViewById(R.id.titleView);
			textView.setVisibility(View.VISIBLE);
			textView.setTypeface(tf);
			textView.setText(UnicodeUtils.unicode2tsc(galleryTitle));
			
			logoView = (ImageView)findViewById(R.id.logoView);
			logoView.setVisibility(View.GONE);
			
			ImageButton icon1 = (ImageButton)findViewById(R.id.icon_1);
			icon1.setVisibility(View.VISIBLE);
			icon1.setBackgroundResource(R.drawable.actionbar_menu);
			icon1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showMenu();
					
				}
			});
			
			galleryView=(Gallery) findViewById(R.id.Gallery01);
			
			// Caption under the gallery; the selection listener fills it with the selected album's
			// title.
			title=(TextView)findViewById(R.id.photo_gallery_title);
			title.setTypeface(tf);
			
			// The download starts only when isOnline is true.
			if(isOnline()){
			 new PhotoDataModel(this).execute();
			}else{
				Toast.makeText(getApplicationContext(), "Network unreachable. Please try again.", Toast.LENGTH_SHORT).show();
			}
	}
	 
	 private void showMenu() {
			// CLEAR_TOP removes any activities above an existing Main, and finish() drops this
			// screen too. The "hidesplash" extra is passed along to Main.
			Intent mainMenu = new Intent(PhotoGallery.this, Main.class);
			mainMenu.putExtra("hidesplash", true);
			mainMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainMenu);
			finish();
		}
	 

	/**
	 * Fetches and parses the feed. doInBackground runs on a worker thread, while onPreExecute and
	 * onPostExecute run on the UI thread. hasException is set in the background and read
	 * afterwards to choose between the error and empty panels.
	 */
	private class PhotoDataModel extends AsyncTask<Void, Void, List<PhotoAlbumInfo>>{
		ImageAdapter imageAdapter;
		Activity context;
		boolean hasException;
		boolean isGzipEncoding;
		
		public PhotoDataModel(Activity context) {
			this.context = context;
		}
		/**
		 * Sends a GET through a caching client wrapped around a content-encoding client. The cache
		 * holds 0 entries and objects of at most 8192 bytes. The method records whether the
		 * response is gzip-encoded, prints the cache status that the client stores in the context
		 * attribute, and returns the raw body stream.
		 */
		protected InputStream getData(String sourceUrl) throws Exception {
			
			
			CacheConfig cacheConfig = new CacheConfig();            
            cacheConfig.setMaxCacheEntries(0);
            cacheConfig.setMaxObjectSizeBytes(8192);
            AbstractHttpClient httpClient = new ContentEncodingHttpClient();
            CachingHttpClient cachingHttpClient = new CachingHttpClient(httpClient, cacheConfig);
            HttpContext httpContext =  new BasicHttpContext();
            HttpGet httpGet = new HttpGet(new URI(sourceUrl));
            httpGet.setHeader("User-Agent", "BPlatform/1.0 gzip");
            httpGet.setHeader("Connection", "Keep-Alive");
            httpGet.removeHeaders("Via");
            HttpResponse httpResponse = cachingHttpClient.execute(httpGet, httpContext);
            Header contentEncoding = httpResponse.getFirstHeader("Content-Encoding");
	         // The match ignores case, so "GZIP" counts as gzip; with no Content-Encoding header
	         // the flag is false.
	         isGzipEncoding = contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip");
	         CacheResponseStatus responseStatus = (CacheResponseStatus) httpContext.getAttribute("http.cache.response.status");
	         switch(responseStatus){
	              case CACHE_HIT:
	                   System.out.println("A response was generated from the cache with no requests sent upstream");
	                   break;
	              case CACHE_MODULE_RESPONSE:
	                   System.out.println("The response was generated directly by the caching module");
	                   break;
	              case CACHE_MISS:
	                   System.out.println("The response came from an upstream server");
	                   break;
	              case VALIDATED:
	                   System.out.println("The response was generated from the cache after validating the entry with the origin server");
	                   break;
	         }
	         return httpResponse.getEntity().getContent();
			
		}
		@Override
		protected void onPreExecute() {       
		     // Cleared before the work starts, so onPostExecute sees only this run's failure.
		     hasException = false;	
		     showLoading();
		}
		@Override
		protected void onPostExecute(List<PhotoAlbumInfo> result) {
			// The result is null after a failure; storing it makes getCount return 0, so the
			// branch at the end picks the error panel.
			gallery = result;
			imageAdapter =new ImageAdapter(context);
			galleryView.setAdapter(imageAdapter);
			galleryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					
					Intent intent = new Intent(PhotoGallery.this, AlbumDisplay.class);
					// The position indexes the same list that sized the adapter, so the tapped
					// album and its URL match.
					intent.putExtra("albumUrl", gallery.get(position).albumUrl);
					startActivity(intent);

				}
			});
			
			galleryView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent,
						View selectedView, int position, long id) {
					PhotoAlbumInfo pai = gallery.get(position);
					// Keeps the caption in step with the centred album whenever the selection
					// changes.
					title.setText(UnicodeUtils.unicode2tsc(pai.title));
					if(selectedView!=null)
						selectedView.invalidate();
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
				
			});

			// Albums present → content. Zero <item> elements → an empty list with hasException
			// false → empty panel. Any exception → null list with hasException true → error panel.
			if(imageAdapter != null &&  !imageAdapter.isEmpty()) {
				showContent();
			} else if(hasException) {
				showError();
			} else {
				showEmpty();
			}
		}


		@Override
		protected List<PhotoAlbumInfo> doInBackground(Void... params) {
			List<PhotoAlbumInfo> albumList	=	null;
			
			try {
				albumList = new ArrayList<PhotoAlbumInfo>();
				
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
				// Keep the remote feed from pulling in external entities
				try {
					dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (ParserConfigurationException ignored) {
					// feature not supported by this parser
				}
				// Entity references stay as reference nodes in the tree instead of being replaced
				// by their text.
				dbFactory.setExpandEntityReferences(false);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				Document doc = dBuilder.parse(galleryUrl);
	
				// Merges adjacent text nodes and drops empty ones before the text is read.
				doc.getDocumentElement().normalize();
	
				// Finds <item> elements at any depth, in document order.
				NodeList rssItems = doc.getElementsByTagName("item");
	
				for (int i = 0; i < rssItems.getLength(); i++) {
					Node node = rssItems.item(i);
	
					if (node.getNodeType() == Node.ELEMENT_NODE) {
						Element element = (Element) node;
						PhotoAlbumInfo albumInfo = new PhotoAlbumInfo();
						
						// If an item lacks one of these tags, item(0) is null and the call throws.
						// The catch below then discards the whole list, including albums already
						// parsed.
						albumInfo.title = element.getElementsByTagName("title").item(0).getTextContent();
						albumInfo.description = element.getElementsByTagName("description").item(0).getTextContent();
						albumInfo.albumUrl = element.getElementsByTagName("albumurl").item(0).getTextContent();
						// Only spaces are escaped: "my pic.jpg" becomes "my%20pic.jpg", and other
						// characters pass through unchanged.
						albumInfo.thumbnailUrl = element.getElementsByTagName("thumbnailUrl").item(0).getTextContent().replace(" ", "%20");
						albumList.add(albumInfo);
					}
					
				}
			} catch (Exception e) {
				// Network, parse and missing-tag failures all end here. They yield null and set
				// the flag that onPostExecute uses to show the error panel.
				e.printStackTrace();
				hasException = true;
				albumList = null;
			}
			return albumList;        
		}
	}

	/**
	 * Adapter over the static gallery list. Each view is a new LinearLayout holding one square
	 * thumbnail.
	 */
	public class ImageAdapter extends BaseAdapter {
		int galItemBg;
		private Context ctx;

		public ImageAdapter(Context c) {
			ctx = c;
			// Reads the theme's gallery item background resource, or 0 if the attribute is unset.
			// The TypedArray is recycled right after reading.
			TypedArray typArray = obtainStyledAttributes(R.styleable.GalleryTheme);
            galItemBg = typArray.getResourceId(R.styleable.GalleryTheme_android_galleryItemBackground, 0);
            typArray.recycle();
		}

		public int getCount() {
			return gallery != null ? gallery.size() : 0;
		}

		public Object getItem(int position) {
			// Items have no object of their own: both getItem and getItemId return the position.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			    LinearLayout linearLayout = new LinearLayout(ctx);         
				ImageView i = new ImageView(ctx);
				i.setScaleType(ImageView.ScaleType.CENTER_CROP);
				final DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
				// 200 dp converted to pixels for this screen, e.g. 400 px at density 2.0 and 300
				// px at density 1.5.
				final int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, metrics);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
				i.setLayoutParams(layoutParams);
				linearLayout.addView(i);
				String img=gallery.get(position).thumbnailUrl;
				// Both a null URL and the literal text "null" count as no thumbnail and show the
				// app logo instead.
				if(img!=null && !"null".equals(img)){
				i.setTag(img);
				imageDownloader.download(img, i);
				}else{
					i.setImageResource(R.drawable.logo);
				}
				return linearLayout;
			
		}
	}
}
