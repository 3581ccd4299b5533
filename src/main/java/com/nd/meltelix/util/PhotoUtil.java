/*
 * Starts a camera capture (request 1001) or an image pick (request 1000), then turns the returned
 * result into an ImageScaleTask in handleResult. startCapture stores the capture file name in the
 * static pendingCapturePath, which handleResult reads and clears, so only one capture can be
 * pending at a time. compressImage, run by the task for each image, downsamples to the screen
 * size, applies the EXIF rotation and writes a JPEG through saveJpeg. All state here is static and
 * shared by every caller.
 */
package com.nd.meltelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.activity.MultipleImagePickActivity;
import com.nd.meltelix.data.structure.LocalBitmapInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public final class PhotoUtil
{
	/**
	 * Quality used by compressImage when it calls saveJpeg.
	 */
	private static int jpegQuality = 80;
	public static int maxSide = 100;
	private static boolean pickBusy = false;
	/**
	 * Bare file name inside the capture folder, not a full path; empty means no capture is
	 * pending.
	 */
	private static String pendingCapturePath = "";

	/**
	 * A null list is ignored; each delete result is discarded.
	 */
	public static void deleteFiles(List<LocalBitmapInfo> infoList)
	{
		if (infoList != null)
		{
			for (LocalBitmapInfo info : infoList)
				new File(info.getOriginalStorage()).delete();
		}
	}

	public static void startCapture(Context context, Fragment fragment)
	{
		if (context != null)
		{
			StringBuilder nameBuilder = new StringBuilder(String.valueOf(UUID.randomUUID().toString()));
			// The random name, such as a UUID followed by .original.jpg, keeps separate captures
			// apart.
			pendingCapturePath = nameBuilder.append(".original.jpg").toString();
			File captureFile = getCaptureFile(context, pendingCapturePath);
			Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
			Uri captureUri = Uri.fromFile(captureFile);
			// This is the IMAGE_CAPTURE output extra, so the camera writes the full-size photo
			// straight into the capture file.
			captureIntent.putExtra("output", captureUri);
			new ActivityLauncher(fragment).launch(context, captureIntent, 1001);
		}
	}

	public static void startPick(Context context, Fragment fragment, int maxImages)
	{
		if (context != null)
		{
			// Negative or oversized limits become 9; a limit of 0 passes through unchanged.
			if ((maxImages < 0) || (maxImages > 9))
				maxImages = 9;
			SourceType sourceType = SourceConfig.defaultSource;
			// The system picker returns one image, so only the custom picker receives the limit.
			if (SourceType.SYSYEM.equals(sourceType))
			{
				Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				new ActivityLauncher(fragment).launch(context, pickIntent, 1000);
			}
			else if (SourceType.CUSTOM.equals(sourceType))
			{
				Intent multiPickIntent = new Intent(context, MultipleImagePickActivity.class);
				multiPickIntent.putExtra("key_max_images", maxImages);
				new ActivityLauncher(fragment).launch(context, multiPickIntent, 1000);
			}
			else
				Log.e("PickType", "unkown PickType.");
		}
	}

	/**
	 * Maps the EXIF orientation codes 6, 3 and 8 to 90, 180 and 270 degrees; any other code, or a
	 * file that cannot be read, gives 0.
	 */
	private static int readExifRotation(String path)
	{
		int i = 0;
		ExifInterface exifInterface = null;
		try
		{
			exifInterface = new ExifInterface(path);
		}
		catch (IOException e)
		{
		}
		if (exifInterface != null)
			switch (exifInterface.getAttributeInt("Orientation", 1))
			{
			default:
				break;
			case 6:
				i = 90;
				break;
			case 3:
				i = 180;
				break;
			case 8:
				i = 270;
			}
		return i;
	}

	/**
	 * Reads the _data column of the first row for the picked content URI; the cursor is closed on
	 * every path, including when a step throws.
	 */
	private static String queryDataPath(Context context, Uri uri)
	{
		Cursor cursor = null;
		try
		{
			String[] projection = new String[1];
			projection[0] = "_data";
			cursor = context.getContentResolver().query(uri, projection, null, null, null);
			int i = cursor.getColumnIndexOrThrow("_data");
			cursor.moveToFirst();
			return cursor.getString(i);
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}
	}

	public static File getCaptureFile(Context mContext, String filename)
	{
		// Only builds the File; the image is written later by the camera or by saveJpeg.
		File dir = ViewUtil.getSubDir(mContext, "capture-images");
		return new File(dir, filename);
	}

	public static String newScaledName()
	{
		return new StringBuilder(String.valueOf(UUID.randomUUID().toString())).append(".scaled.jpg").toString();
	}

	public static File getPicturesDir(Context context)
	{
		File photodir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		File picturesDir = new File(photodir, name);
		// The public Pictures folder gets a subfolder named after the app label, created if
		// missing.
		picturesDir.mkdirs();
		return picturesDir;
	}

	// Handles the pick (1000) and capture (1001) results; returns whether the request code was one of them
	public static boolean handleResult(Activity activity, int requestCode, int resultCode, Intent data, ScaleCallback callback)
	{
		ImageScaleTask scaleTask = null;
		boolean fromReq;
		
		if ((requestCode == 1000) || (requestCode == 1001))
			fromReq = true;
		else
			fromReq = false;
		// A recognised request with a null callback is reported as handled, but nothing is scaled.
		if ((!fromReq) || (callback == null))
			return fromReq;
		if (requestCode == 1000)
		{
			if ((resultCode == Activity.RESULT_OK) && (data != null))
			{
				SourceType sourceType = SourceConfig.defaultSource;
				String[] sourceImgPath = null;
				if (SourceType.SYSYEM.equals(sourceType))
				{
					String[] pickedPaths = new String[1];
					pickedPaths[0] = queryDataPath(activity, data.getData());
					sourceImgPath = pickedPaths;
				}
				else if (SourceType.CUSTOM.equals(sourceType))
					sourceImgPath = data.getStringArrayExtra("key_all_paths");
				if ((sourceImgPath != null) && (sourceImgPath.length != 0))
				{
					// Picked gallery files belong to the user, so deleteSource is false and they
					// are kept.
					scaleTask = new ImageScaleTask(activity, callback, false);
					scaleTask.execute(sourceImgPath);
				}
			}
		}
		else if (requestCode == 1001 && resultCode == Activity.RESULT_OK)
		{
			try
			{
				// Relies on the name stored by the startCapture call that launched this request.
				File captureFile = getCaptureFile(activity, pendingCapturePath);
				String[] capturedPaths = new String[1];
				// True removes the temporary .original.jpg once its scaled copy exists.
				scaleTask = new ImageScaleTask(activity, callback, true);
				String dstImgPath = captureFile.getAbsolutePath();
				capturedPaths[0] = dstImgPath;
				scaleTask.execute(capturedPaths);
				return fromReq;
			}
			finally
			{
				// Cleared even if starting the task throws, so a later result never reuses a stale
				// name.
				pendingCapturePath = "";
			}
		}
		return fromReq;
	}

	// Decodes the image scaled down to the screen, applies the EXIF rotation and saves it as JPEG
	public static boolean compressImage(String sourcePath, String dstPath)
	{
		Bitmap bitmap = null;
		int angle = readExifRotation(sourcePath);
		// a quarter turn swaps width and height
		boolean quarterTurn = (angle == 90) || (angle == 270);
		Log.d("MediaUtil", "X: exifOrientation=" + angle);
		int screenWidth = ViewUtil.getScreenWidth();
		int screenHeight = MelteLixApp.getInstance().getResources().getDisplayMetrics().heightPixels;
		Log.d("MediaUtil", "X: decodeFileInSampleSizeWithRatio()");
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(sourcePath, opt);
		Log.d("MediaUtil", "A: compress bitmap : outWidth=" + opt.outWidth + ", outHeight=" + opt.outHeight);
		int bitmapHeight;
		if (quarterTurn)
			bitmapHeight = opt.outWidth;
		else
			bitmapHeight = opt.outHeight;
		int bitmapWidth;
		if (quarterTurn)
			bitmapWidth = opt.outHeight;
		else
			bitmapWidth = opt.outWidth;
		// Example: a 4000x3000 photo on a 1080x1920 screen gives round(3000/1920)=2 and
		// round(4000/1080)=4, so 4 is used and roughly 1000x750 is decoded.
		int sampleSize = 1;
		if ((bitmapHeight > screenHeight) || (bitmapWidth > screenWidth))
		{
			int sampleSizeH = Math.round((float)bitmapHeight / screenHeight);
			int sampleSizeW = Math.round((float)bitmapWidth / screenWidth);
			sampleSize = sampleSizeW;
			if (sampleSizeH >= sampleSizeW)
				sampleSize = sampleSizeH;
		}
		opt.inSampleSize = sampleSize;
		Log.d("MediaUtil", "B: compress bitmap : outWidth=" + opt.outWidth + ", outHeight=" + opt.outHeight + ", inSampleSize=" + opt.inSampleSize);
		opt.inJustDecodeBounds = false;
		try
		{
			bitmap = BitmapFactory.decodeFile(sourcePath, opt);
			if (bitmap == null)
				return false;

			Log.d("MediaUtil", "C: compress bitmap getRowBytes=" + bitmap.getRowBytes() + ", getWidth=" + bitmap.getWidth() + ", getHeight=" + bitmap.getHeight());
			int w;
			if (quarterTurn)
				w = bitmap.getHeight();
			else
				w = bitmap.getWidth();
			int h;
			if (quarterTurn)
				h = bitmap.getWidth();
			else
				h = bitmap.getHeight();
			// A second, exact scale runs only when the decoded image is still larger than the
			// screen in both directions.
			if ((w > screenWidth) && (h > screenHeight))
			{
				// Keeps the aspect ratio at screen width; for example, 2000x2400 on a 1080-wide
				// screen gives 2400*1080/2000 = 1296.
				int newH = h * screenWidth / w;
				Bitmap scaledBitmap;
				if (quarterTurn)
				{
					Log.d("MediaUtil", "A: createScaledBitmap bitmap : dstWidth=" + newH + ", dstHeight=" + screenWidth);
					// The bitmap is still unrotated here, so its stored height becomes the screen
					// width it will have after the quarter turn.
					scaledBitmap = Bitmap.createScaledBitmap(bitmap, newH, screenWidth, true);
					Log.d("MediaUtil", "B: createScaledBitmap bitmap done : dstWidth=" + newH + ", dstHeight=" + screenWidth);
				}
				else
				{
					Log.d("MediaUtil", "A: createScaledBitmap bitmap : dstWidth=" + screenWidth + ", dstHeight=" + newH);
					scaledBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, newH, true);
					Log.d("MediaUtil", "B: createScaledBitmap bitmap done : dstWidth=" + newH + ", dstHeight=" + screenWidth);
				}
				bitmap.recycle();
				bitmap = scaledBitmap;
			}
			// Rotating after scaling keeps the rotation working on the smaller bitmap.
			if (angle != 0)
			{
				Matrix matrix = new Matrix();
				matrix.postRotate(angle);
				Log.d("MediaUtil", "A: postRotate bitmap : take exifOrientation=" + angle);
				Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
				Log.d("MediaUtil", "B: postRotate bitmap : done... exifOrientation=" + angle);
				bitmap.recycle();
				bitmap = rotatedBitmap;
			}
			return saveJpeg(bitmap, dstPath, jpegQuality);
		}
		finally
		{
			// Recycles the final bitmap once it is saved; no Bitmap leaves this method.
			if (bitmap != null)
				bitmap.recycle();
		}
	}

	public static boolean saveJpeg(Bitmap bitmap, String imgPath, int quality)
	{
		FileOutputStream bos = null;
		ByteArrayOutputStream bArrayOutputStream = null;
		try
		{
			// Opening the stream first creates or truncates the target file, even if compression
			// then fails.
			bos = new FileOutputStream(imgPath);
			bArrayOutputStream = new ByteArrayOutputStream();
			Log.d("MediaUtil", "A: saveBitmapToSdcard=" + imgPath);
			// The JPEG is built in memory and then written in one go; the return value is the
			// compress result, and any exception gives false.
			boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bArrayOutputStream);
			bArrayOutputStream.writeTo(bos);
			Log.d("MediaUtil", "B: saveBitmapToSdcard, quality=" + quality + ",size=" + bArrayOutputStream.size());
			return compressed;
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
			return false;
		}
		finally
		{
			if (bArrayOutputStream != null)
			{
				try
				{
					bArrayOutputStream.close();
				}
				catch (Exception e)
				{
				}
			}
			if (bos != null)
			{
				try
				{
					bos.close();
				}
				catch (Exception e)
				{
				}
			}
		}
	}
}
