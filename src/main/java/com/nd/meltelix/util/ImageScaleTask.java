/*
 * Scales a batch of image files in the background and shows progress in a modal dialog.
 * doInBackground hands the paths to scaleAll, which compresses each one into a new file in the
 * capture folder through PhotoUtil.compressImage. Every step is published as a ProgressUpdate. On
 * the UI thread, updates with integer args rewrite the dialog text, and updates carrying a
 * LocalBitmapInfo are passed to the callback. onPreExecute shows the dialog, and onPostExecute or
 * onCancelled dismisses it; onPostExecute also toasts the failure count.
 */
package com.nd.meltelix.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LocalBitmapInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Scales the given images into the capture folder and shows the progress in a dialog.
 */
final class ImageScaleTask extends AsyncTask<String, ProgressUpdate, LocalBitmapInfo[]>
{
    private final Activity activity;
    /**
     * May be null; images are then still scaled and written, but no one is told about them.
     */
    private ScaleCallback callback;
    /**
     * Volatile because it is incremented on the background thread and read by onProgressUpdate and
     * onPostExecute on the UI thread.
     */
    private volatile int failCount = 0;
    /**
     * When true, a source file is deleted only after its scaled copy was written; sources that
     * failed to scale are kept.
     */
    private boolean deleteSource;
    /**
     * Set in onPreExecute and stays null if showing the dialog failed, which is why each dismiss
     * is wrapped in a try.
     */
    private ProgressDialog progressDialog;

    public ImageScaleTask(Activity mActivity, ScaleCallback callback, boolean deleteSource)
    {
        activity = mActivity;
        this.callback = callback;
        this.deleteSource = deleteSource;
    }

    private static ProgressUpdate progressOf(LocalBitmapInfo info, Integer... progressArgs)
    {
        return new ProgressUpdate(info, progressArgs);
    }

    /**
     * Sleeps 100 ms between steps; an interrupt is swallowed and the caller carries on.
     */
    private static void pauseBriefly()
    {
        try
        {
            Thread.sleep(100L);
        }
        catch (Throwable e)
        {
        }
    }

    // Progress args: state (0 scaling, 1 failed, 2 complete), total, current index, fail count
    private LocalBitmapInfo[] scaleAll(String... srcImgPathArray)
    {
        // A null or empty batch returns null without publishing anything, so the dialog keeps its
        // loading text until onPostExecute dismisses it.
        if (srcImgPathArray != null && srcImgPathArray.length != 0)
        {
            pauseBriefly();
            List<LocalBitmapInfo> arrayList = new ArrayList<LocalBitmapInfo>();
            int total = srcImgPathArray.length;
            for (int srcImgIndex = 0; srcImgIndex < total; srcImgIndex++)
            {
                // One-based, so the message for the first of three images reads as 1 of 3.
                int curImgIndex = 1 + srcImgIndex;
                publishProgress(new ProgressUpdate[]
                {
                    progressOf(null, new Integer[]
                    {
                        Integer.valueOf(0), Integer.valueOf(total), Integer.valueOf(curImgIndex)
                    })
                });
                pauseBriefly();
                try
                {
                    String srcImgPath = srcImgPathArray[srcImgIndex];
                    // A fresh random name per image keeps outputs from overwriting each other or
                    // earlier results.
                    String dstImgName = PhotoUtil.newScaledName();
                    File dstImg = PhotoUtil.getCaptureFile(activity, dstImgName);
                    String dstImgPath = dstImg.getAbsolutePath();
                    if (PhotoUtil.compressImage(srcImgPath, dstImgPath))
                    {
                        if (deleteSource)
                        {
                            try
                            {
                                new File(srcImgPath).delete();
                            }
                            catch (Throwable e)
                            {
                                e.printStackTrace();
                            }
                        }
                        LocalBitmapInfo info = new LocalBitmapInfo(dstImgPath);
                        arrayList.add(info);
                        // The success update has an empty args array, so onProgressUpdate leaves
                        // the dialog text alone and only forwards the info to the callback.
                        publishProgress(new ProgressUpdate[]
                        {
                            progressOf(info, new Integer[0])
                        });
                    }
                    else
                    {
                        // A false return from compressImage counts as a failure; the running count
                        // travels in the fourth arg.
                        this.failCount = (1 + this.failCount);
                        publishProgress(new ProgressUpdate[]
                        {
                            progressOf(null, new Integer[]
                            {
                                Integer.valueOf(1), Integer.valueOf(total), Integer.valueOf(curImgIndex), Integer.valueOf(this.failCount)
                            })
                        });
                    }
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                    // Any exception is counted as a failure just like a false return, so one bad
                    // file never stops the rest of the batch.
                    this.failCount = (1 + this.failCount);
                    publishProgress(new ProgressUpdate[]
                    {
                        progressOf(null, new Integer[]
                        {
                            Integer.valueOf(1), Integer.valueOf(total), Integer.valueOf(curImgIndex), Integer.valueOf(this.failCount)
                        })
                    });
                    pauseBriefly();
                }
                finally
                {
                    pauseBriefly();
                }
            }
            // State 2 carries no total, index or count, so the dialog falls back to the failCount
            // field for the failure line.
            publishProgress(new ProgressUpdate[]
            {
                progressOf(null, new Integer[]
                {
                    Integer.valueOf(2)
                })
            });
            // Only successes, in input order; three paths where the second fails give two entries
            // and a failCount of 1.
            LocalBitmapInfo[] result = arrayList.toArray(new LocalBitmapInfo[arrayList.size()]);
            pauseBriefly();
            return result;
        }
        return null;
    }

    @Override
    protected final LocalBitmapInfo[] doInBackground(String... srcPathArray)
    {
        return scaleAll(srcPathArray);
    }

    @Override
    protected final void onCancelled()
    {
        super.onCancelled();
        try
        {
            this.progressDialog.dismiss();
        }
        catch (Throwable e)
        {
        }
    }

    @Override
    protected final void onPostExecute(LocalBitmapInfo[] result)
    {
        super.onPostExecute(result);
        try
        {
            this.progressDialog.dismiss();
        }
        catch (Exception e)
        {
        }
        try
        {
            // The toast repeats the failure total after the dialog is gone, since the dialog text
            // disappears with it.
            if (this.failCount != 0)
            {
                String str = this.activity.getString(R.string.scale_progress_fail_count_x, new Object[]
                    {
                        Integer.valueOf(this.failCount)
                    });
                Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
            }
        }
        catch (Throwable e)
        {
        }
        if (this.callback != null)
        {
            ScaleCallback scaleCallback = this.callback;
        }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        try
        {
            String str = this.activity.getString(R.string.loading);
            this.progressDialog = ProgressDialog.show(this.activity, null, str);
        }
        catch (Throwable e)
        {
        }
    }

    @Override
    protected final void onProgressUpdate(ProgressUpdate... values)
    {
        if ((values == null) || (values.length == 0))
            return;
        ProgressUpdate update = values[0];
        Integer[] getProgress = update.progressArgs;
        // Info-only updates have empty args and skip straight to the callback below.
        if ((getProgress != null) && (getProgress.length > 0))
        {
            int i = -1;
            int j = -1;
            int k = -1;
            int currentFailCount;
            String fail_count_msg;
            if (getProgress.length > 0)
                i = getProgress[0];
            if (getProgress.length > 1)
                j = getProgress[1];
            if (getProgress.length > 2)
                k = getProgress[2];
            if (getProgress.length > 3)
                currentFailCount = getProgress[3];
            else
                currentFailCount = this.failCount;
            // Default text, kept for any state other than 0, 1 or 2.
            fail_count_msg = activity.getString(R.string.scale_progress_ing);
            // For example, args {0, 3, 2} give the scaling x/y message with 2 and 3; a batch of
            // one uses the plain message without numbers.
            if (i == 0)
            {
                if (j == 1)
                    fail_count_msg = activity.getString(R.string.scale_progress_ing);
                else
                    fail_count_msg = activity.getString(R.string.scale_progress_x_y_ing, Integer.valueOf(k),
                        Integer.valueOf(j));
            }
            else if (i == 1)
            {
                // Same split for failures: a single-image batch gets the plain fail message,
                // otherwise the x/y fail message with index and total.
                if (j == 1)
                    fail_count_msg = activity.getString(R.string.scale_progress_fail);
                else
                    fail_count_msg = activity.getString(R.string.scale_progress_x_y_fail, Integer.valueOf(k), Integer.valueOf(j));
            }
            else if (i == 2)
                fail_count_msg = activity.getString(R.string.scale_progress_complete);
            // Any failures so far are appended after a blank line, so progress and failure count
            // show together.
            if (currentFailCount > 0)
            {
                String str2 = activity.getString(R.string.scale_progress_fail_count_x, Integer.valueOf(currentFailCount));
                fail_count_msg = fail_count_msg + "\n\n" + str2;
            }
            this.progressDialog.setMessage(fail_count_msg);
        }
        // Runs on the UI thread, once for each image that scaled.
        if ((update.info != null) && (this.callback != null))
            this.callback.onScaled(update.info);
    }
}
