/*
 * Lets the user pick up to maxCount images, first from a list of albums and then from a grid of
 * one album's images, and returns the picked paths. onCreate builds both views and a Handler, then
 * starts a thread that posts album loading to that handler. Tapping an album loads its grid the
 * same way, and back returns from the grid to the list. Picked paths live in selectedPaths in pick
 * order, while each Album keeps its own selected count for the row and title texts.
 */
package com.meltelix.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.common.util.CacheUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nd.meltelix.view.CommonHeadLMR;
import com.nd.meltelix.R;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class GalleryActivity extends Activity implements ImageCallback
{
	ListView albumList;
	GridView imageGrid;
	AlbumAdapter albumAdapter;
	ImageAdapter imageAdapter;
	/**
	 * Created in onCreate on the activity's thread; both loader threads post their tasks to it.
	 */
	Handler handler;

	/**
	 * onCreate keeps an intent value from 1 to 8 and uses 9 for anything else.
	 */
	private int maxCount = 9; // 最多可选图片数
	private CommonHeadLMR titleBar;
	private ImageLoader imageLoader;
	private ImageView noMediaView;

	/**
	 * Keeps insertion order and holds each path at most once, so the result array lists picks in
	 * the order they were made.
	 */
	final Set<String> selectedPaths = new LinkedHashSet<String>();

	void setEmptyState(View listView, boolean empty)
	{
		if (empty)
		{
			listView.setVisibility(View.GONE);
			noMediaView.setVisibility(View.VISIBLE);
		}
		else
		{
			listView.setVisibility(View.VISIBLE);
			noMediaView.setVisibility(View.GONE);
		}
	}

	protected void updateCounter(int current, int max)
	{
		// E.g. 2 picked with a limit of 9 gives the OK text followed by "(2/9)".
		StringBuilder sb = new StringBuilder(this.getString(R.string.mip_pick_ok));
		sb.append("(").append(current).append("/").append(max).append(")");
		this.titleBar.setRightText(sb.toString());
	}

    @Override
    public final void onSelectionChanged(View view, int position)
	{
		// The second image.selected test below reads the flag after refreshView has run, so the
		// path is added or removed according to the state refreshView leaves.
		boolean legal = true;
		ImageItem image = this.imageAdapter.getImage(position);

		if (image.selected)
		{
			imageAdapter.refreshView(view, position);
		}
		else if (this.selectedPaths.size() >= maxCount)
		{
			// With the limit reached, tapping an unselected image only shows a toast and the set
			// and counts stay as they are; e.g. maxCount 9 with 9 paths already picked.
			legal = false;
			Toast.makeText(this, getString(R.string.mip_selected_limit_with_x, maxCount), Toast.LENGTH_SHORT).show();
		}
		else
		{
			imageAdapter.refreshView(view, position);
		}

		if (legal)
		{
			if (image.selected)
			{
				this.selectedPaths.add(image.path);
				++image.album.selectedCount;
			}
			else
			{
				this.selectedPaths.remove(image.path);
				--image.album.selectedCount;
			}

			// Title shows the album name with selected/total, e.g. "Camera(3/15)".
			StringBuilder sb = new StringBuilder(image.album.name);
			sb.append("(").append(image.album.selectedCount).append("/").append(image.album.count).append(")");
			setTitle(sb.toString());

			updateCounter(this.selectedPaths.size(), this.maxCount);
		}
	}

	public void onImageClicked(View view, int position, ImageItem image)
	{
		onSelectionChanged(view, position);
	}

	protected void setTitle(String title)
	{
		this.titleBar.setTitleText(title);
	}

	@Override
	public void displayImage(String uri, ImageView imageView)
	{
		// Passes no options or listeners, so the default display options set in createImageLoader
		// apply.
		imageLoader.displayImage(uri, new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(imageView), null, null, null);
	}

	@Override
	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options, com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener,
			com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener progressListener)
	{
		imageLoader.displayImage(uri, imageView, options, listener, progressListener);
	}

	protected final LinearLayout getRootView()
	{
		return (LinearLayout) findViewById(R.id.mip_rootView);
	}

	protected void initTitleBar()
	{
		this.titleBar = new CommonHeadLMR(this);
		this.titleBar.setLeftIcon(R.drawable.mip_sl_btn_return);
		this.titleBar.setLeftClickListener(new BackClickListener(this));
		this.titleBar.setTitleResId(R.string.mip_pick_photo);
		this.titleBar.setRightText(R.string.mip_pick_ok);
		// confirmListener is a field set when the object is constructed, so it is already non-null
		// when onCreate calls this method.
		this.titleBar.setRightClickListener(confirmListener);
		getRootView().addView(this.titleBar, 0);
	}

    private View.OnClickListener confirmListener = new ConfirmClickListener(this);
    private AdapterView.OnItemClickListener imageClickListener = new MultiSelectClickListener(this);
    private AdapterView.OnItemClickListener singleClickListener = new SingleSelectClickListener(this);

	protected final View.OnClickListener getConfirmListener()
	{
		return confirmListener;
	}

	protected ImageLoader createImageLoader()
	{
		ImageLoader imageLoader = null;
		try
		{
			// The disk cache lives under .temp_tmp on external storage; mkdirs makes sure the
			// directory exists before the cache is opened on it.
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp_tmp";
			File cacheDir = new File(path);
			cacheDir.mkdirs();

			File dirFile = CacheUtils.getDiskCache(getBaseContext(), path);
			// Images are cached in memory, decoded as RGB_565 and loaded after a 5 ms delay.
			DisplayImageOptions config = new DisplayImageOptions.Builder().cacheInMemory(true).delayBeforeLoading(5).bitmapConfig(Bitmap.Config.RGB_565)
					.build();
			com.nostra13.universalimageloader.core.ImageLoaderConfiguration imageLoaderConfig = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(getBaseContext()).defaultDisplayImageOptions(config).diskCache(
					new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(dirFile)).memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache()).build();

			imageLoader = ImageLoader.getInstance();
			imageLoader.init(imageLoaderConfig);
		}
		catch (Exception e)
		{
			// Any failure is logged and null is returned, which makes onCreate finish the
			// activity.
			Log.e("GalleryActivity", "Image loader creation failed", e);
		}

		return imageLoader;
	}

	public final void goBackOrFinish()
	{
		// The grid is showing and albums exist, so go back to the list; on the list, or with no
		// albums, the activity finishes.
		if (albumList.getVisibility() == View.GONE && !this.albumAdapter.isEmpty())
		{
			this.imageGrid.setVisibility(View.GONE);
			this.albumList.setVisibility(View.VISIBLE);
			// Redraws the rows so that per-album selected counts changed in the grid show up.
			this.albumAdapter.notifyDataSetChanged();
			setTitle(this.getString(R.string.mip_pick_photo));
			setEmptyState(this.albumList, this.albumAdapter.isEmpty());
		}
		else
		{
			this.finish();
		}
	}

	public final void confirmSelection()
	{
		// With no picks this gives an empty array rather than null.
		String[] choices = this.selectedPaths.toArray(new String[this.selectedPaths.size()]);
		setResult(Activity.RESULT_OK, new Intent().putExtra("key_all_paths", choices));
		this.finish();
	}

	@Override
	public final void onBackPressed()
	{
		goBackOrFinish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Must come before setContentView, because window features cannot be requested once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mip_gallery_4_meltelix);

		Intent intent = this.getIntent();
		if (intent != null)
		{
			// MIN_VALUE marks a missing extra, so the default of 9 is kept.
			int max = intent.getIntExtra("key_max_images", Integer.MIN_VALUE);
			if (max != Integer.MIN_VALUE)
			{
				this.maxCount = max;
			}
		}

		// E.g. 5 stays 5, while 0, -3, 9 or 20 all become 9.
		this.maxCount = (this.maxCount > 0 && this.maxCount < 9) ? this.maxCount : 9;
		this.imageLoader = createImageLoader();
		// Without a loader no image can be shown, so the activity closes before any view is set
		// up.
		if (this.imageLoader == null)
		{
			finish();
			return;
		}

		// Must exist before AlbumLoaderThread starts, because that thread posts to it.
		this.handler = new Handler();
		this.noMediaView = (ImageView) findViewById(R.id.mip_imgNoMedia);

		this.imageGrid = (GridView) findViewById(R.id.mip_gridGallery);
		this.imageGrid.setFastScrollEnabled(true);
		com.nostra13.universalimageloader.core.listener.PauseOnScrollListener listener = new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(this.imageLoader, true, true);
		this.imageGrid.setOnScrollListener(listener);
		this.imageAdapter = new ImageAdapter(this, this);

		// After clamping, maxCount is between 1 and 9, so one of these two branches always sets
		// the listener.
		if (this.maxCount > 1)
		{
			this.imageGrid.setOnItemClickListener(this.imageClickListener);
		}
		else if (this.maxCount == 1)
		{
			this.imageGrid.setOnItemClickListener(this.singleClickListener);
		}
		this.imageGrid.setAdapter(this.imageAdapter);

		this.albumList = (ListView) findViewById(R.id.mip_list_view);
		this.albumList.setFastScrollEnabled(true);
		com.nostra13.universalimageloader.core.listener.PauseOnScrollListener pauseOnListScrollListener = new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(this.imageLoader, true, true);
		this.albumList.setOnScrollListener(pauseOnListScrollListener);
		this.albumAdapter = new AlbumAdapter(this, this);
		this.albumList.setAdapter(this.albumAdapter);
		this.albumList.setOnItemClickListener(new AlbumClickListener(this));

		initTitleBar();
		// Started only after both adapters and views are in place, because AlbumLoadTask uses
		// them.
		new AlbumLoaderThread(this).start();

		updateCounter(this.selectedPaths.size(), this.maxCount);
	}
}
