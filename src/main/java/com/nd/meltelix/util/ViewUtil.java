/*
 * Static helpers for the UI layer sit here beside an instance-based collector of app and device
 * details. The static side turns timestamps into relative Chinese labels through isSameDay and
 * formatDate, and shows custom toasts through showToastIcon and showToastGroup. It also loads
 * images through loadImageFull, configures the update agent, and starts image uploads at index 0.
 * Several static helpers use the application singleton instead of a passed Context. The instance
 * side needs init to be called first: init stores the application context and the DeviceConfig
 * that cleanValue, hasPermission and most other instance methods read, and fills the fields the
 * getters return. One static mutable field, compressedSize, is written by compress and shared by
 * all callers.
 */
package com.nd.meltelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.CacheUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nd.meltelix.ImageListenerWrapper;
import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.R;
import com.nd.meltelix.callback.PageLoadListener;
import com.nd.meltelix.callback.SimpleListener;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.receiver.push.PostPointAction;
import com.sdk.config.DeviceConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.Deflater;

/**
 * 对View进行各种扩展
 */
public class ViewUtil {

    /**
     * Converts using the display density of the given Resources, so 10 dp at density 2.0 gives
     * 20.0 px. The result is a float, and callers that cast it to int truncate it.
     */
    public static float dpToPx(Resources resources, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Builds the path <files>/www-files/workspace and prefers a "files" directory beside the cache
     * directory. Only the parent directories are created here; the returned workspace directory
     * itself is not made.
     */
    public static File getWorkspaceDir(Context context) {

        File dir = CacheUtils.getCacheDirectory(context, true);
        File targetDir = null;
        if (dir == null) {
            targetDir = context.getFilesDir();
        } else {
            // Uses the sibling of the cache directory, so a cache at <app>/cache gives
            // <app>/files.
            File parentDir = dir.getParentFile();
            targetDir = new File(parentDir, "files");
        }

        // Reached only when getFilesDir also returned null, so a fixed internal-storage path under
        // the package name is the last resort.
        if (targetDir == null) {
            String path = "/data/data/" + context.getPackageName() + "/files/";
            com.nostra13.universalimageloader.utils.L.w("Can't define system files directory! '%s' will be used.", path);
            targetDir = new File(path);
        }

        // The result of mkdirs is ignored, so the later steps still build paths under targetDir
        // even if creating it failed.
        targetDir.mkdirs();

        File wwwFilesRoot = new File(targetDir, "www-files");
        // If www-files can be neither found nor created, the workspace sits directly under
        // targetDir instead.
        if (wwwFilesRoot.exists() || wwwFilesRoot.mkdirs()) {
            targetDir = wwwFilesRoot;
        }

        return new File(targetDir, "workspace");
    }

    /**
     * Returns a subdirectory of the cache directory and creates it on demand. If it can be neither
     * found nor created, the cache root itself is returned, and callers can't tell which of the
     * two they got.
     */
    public static File getSubDir(Context context, String subDirName) {

        File directoryRoot = CacheUtils.getCacheDirectory(context, true);
        File subDirectory = new File(directoryRoot, subDirName);
        File resultDirectory;
        if (subDirectory.exists() || subDirectory.mkdirs()) {
            resultDirectory = subDirectory;
        } else {
            resultDirectory = directoryRoot;
        }

        return resultDirectory;
    }

    /**
     * Labels a timestamp relative to now as today, yesterday, the day before, N days, N months or
     * N years ago, or else a short date. Any time after now on a later day gets the full
     * yyyy-MM-dd.
     */
    public static String getRelativeDate(long timeMillis) {
        Calendar thisCal = Calendar.getInstance();
        thisCal.clear();
        // After clear, setTimeInMillis leaves thisCal holding exactly timeMillis in the default
        // time zone.
        thisCal.setTimeInMillis(timeMillis);

        Calendar nowCal = Calendar.getInstance();

        // Checked before the after() test, so a time later today still gets the today label.
        if (isSameDay(thisCal, nowCal)) {
            return "今天";
        }

        if (thisCal.after(nowCal)) {
            //明天及以后
            return formatDate(thisCal.getTime(), "yyyy-MM-dd");
        }

        // nowCal becomes today's midnight, so every later check measures distance from a midnight
        // and not from the current instant.
        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);

        // Any time from yesterday's midnight up to today's midnight lies within 24 h of today's
        // midnight. With now at the 10th 15:00 and a time of the 9th 02:00, the gap is 22 h, which
        // gives 昨天.
        long dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
        long oneDayInMillis = 1000L * 3600L * 24L;
        if (dayDiff <= oneDayInMillis) {
            //昨天
            return "昨天";
        }

        // nowCal moves to yesterday's midnight. Times from yesterday were already caught, so
        // "within 24 h" now means the day before yesterday. With now on the 10th and a time of the
        // 8th 09:00, the gap to the 9th 00:00 is 15 h, which gives 前天.
        nowCal.add(Calendar.DAY_OF_MONTH, -1);
        dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
        if (dayDiff <= oneDayInMillis) {
            //前天
            return "前天";
        }

        // The day loop is bounded by the length of the month that contains yesterday, for example
        // 31, so the labels run from 3天前 up to maxDay+1天前.
        int maxDay = nowCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int count = 1;
        do {
            // Trace for a time of the 5th 09:00 with now on the 10th. Count 2 sets nowCal to the
            // 8th 00:00 (gap 2d15h), count 3 to the 7th (1d15h), and count 4 to the 6th 00:00 (gap
            // 15 h), so it returns count+1 = 5, which is 5天前.
            count++;
            nowCal.add(Calendar.DAY_OF_MONTH, -1);
            dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
            if (dayDiff <= oneDayInMillis) {
                return String.format("%d天前", count + 1);
            }
        } while (count < maxDay);

        // The month steps continue from where the day loop left nowCal, about a month back, not
        // from today. The first step that puts nowCal before the time returns that count, up to 12
        // months.
        count = 0;
        do {
            count++;
            nowCal.add(Calendar.MONTH, -1);

            if (thisCal.after(nowCal)) {
                return String.format("%d个月前", count);
            }
        } while (count < 12);

        // The year steps start from the month loop's end position and go at most 3 years; anything
        // older falls through to a yy/MM/dd date.
        count = 0;
        do {
            count++;
            nowCal.add(Calendar.YEAR, -1);

            if (thisCal.after(nowCal)) {
                return String.format("%d年前", count);
            }
        } while (count < 3);

        return formatDate(thisCal.getTime(), "yy/MM/dd");
    }

    /**
     * Errors are swallowed, so an invalid pattern or a null date gives an empty string instead of
     * an exception. The Chinese locale applies to text fields such as month names and the am/pm
     * marker.
     */
    public static String formatDate(Date date, String pattern) {
        String dateStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
            dateStr = sdf.format(date);
        } catch (Exception e) {

        }

        return dateStr;
    }

    /**
     * Returns null when the text doesn't match the pattern or either argument can't be used, so
     * callers must check for null.
     */
    public static Date parseDate(String dateStr, String pattern) {

        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
            date = sdf.parse(dateStr);
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * A missing string resource becomes an empty string, which is not null, so a toast with empty
     * text is still shown.
     */
    public static void showToastResource(Context context, int iconResource, int content) {
        String c = "";

        try {
            c = context.getString(content);
        } catch (Exception e) {

        }

        showToastIcon(context, iconResource, c);
    }

    /**
     * Shows nothing for a null context or null content.
     */
    public static void showToastIcon(Context context, int iconResource, String content) {
        if (context != null) {
            if (content != null) {
                try {
                    // Probes the icon id first. If it can't be loaded, this falls back to a plain
                    // system text toast without the custom layout.
                    context.getResources().getDrawable(iconResource);
                } catch (Throwable th) {
                    Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
                    return;
                }

                View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
                ImageView image = (ImageView) view.findViewById(R.id.icon);
                image.setImageResource(iconResource);
                TextView tip = (TextView) view.findViewById(R.id.tip);
                tip.setText(content);

                Toast toast = new Toast(context);
                toast.setGravity(Gravity.CENTER, 0, 0);
                // 0 is the value of Toast.LENGTH_SHORT.
                toast.setDuration(0);
                toast.setView(view);
                toast.show();
            }
        }
    }

    public static void showToastMessage(Context context, String content) {
        showToastIcon(context, R.drawable.icon_toast, content);
    }

    public static void showTickToast(Context context, String content) {
        showToastIcon(context, R.drawable.icon_tick, content);
    }

    /**
     * Asks for the soft keyboard only if the view actually took focus; for a view that can't be
     * focused, the keyboard is left as it is.
     */
    public static void showKeyboard(Context context, View v) {
        if (v.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The update agent's settings and listeners are process-wide, so this method, checkUpdate and
     * checkUpdateOnStart each overwrite what the last call set. setDefault resets them first. This
     * path turns auto popup on, passes the caller's dialog listener and forces the check.
     */
    public static void forceUpdate(Context context, UmengDialogButtonListener listener) {
        UpdateReturnListener updateReturnListener = new UpdateReturnListener(context);
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateListener(updateReturnListener);
        UmengUpdateAgent.setUpdateAutoPopup(true);
        UmengUpdateAgent.setDialogListener(listener);
        UmengUpdateAgent.forceUpdate(context);
    }

    /**
     * Same setup as forceUpdate, but auto popup is off and the dialog listener is cleared. The
     * caller's listener is handed to SafeUpdateListener before being registered, and update runs
     * the non-forced check.
     */
    public static void checkUpdate(Context context, UmengUpdateListener listener) {
        //在这里注册自动更新监听
        SafeUpdateListener updateReturnListenerWrapper = new SafeUpdateListener(
                listener);
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateListener(updateReturnListenerWrapper);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setDialogListener(null);
        UmengUpdateAgent.update(context);
    }

    /**
     * Adds every given view to the container of one toast layout, centred vertically and filling
     * the width. An empty list shows no toast at all.
     */
    private static void showToastGroup(Context context, List<View> viewList) {
        if (!viewList.isEmpty()) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_pop, null);
            LinearLayout container = (LinearLayout) view.findViewById(R.id.container);
            for (View childView : viewList) {
                container.addView(childView);
            }
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
            toast.setDuration(0);
            toast.setView(view);

            toast.show();

            //显示半透明背景
            Drawable bgDrawable = view.getBackground();
            int alpha = 150; // 透明度 0~255
            // The alpha is set after show; 150 of 255 is about 59% opacity.
            bgDrawable.setAlpha(alpha);
        }
    }

    /**
     * Measures a view that has not been laid out yet, so its measured width and height can be read
     * before layout. A view without LayoutParams is treated as match_parent wide and wrap_content
     * high.
     */
    public static void measureView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 means UNSPECIFIED with size 0. A fixed width therefore becomes
        // EXACTLY that width, while match_parent and wrap_content give no fixed width.
        int w = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int h = layoutParams.height;
        int mh;
        // Only a positive height is enforced exactly. wrap_content (-2), match_parent (-1) and 0
        // are all measured unconstrained, so the view reports its natural height.
        if (h > 0) {
            mh = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        } else {
            mh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(w, mh);
    }

    /**
     * Acts only when the view has margin-capable LayoutParams. top is given in dp and converted,
     * so 8 at density 2 gives 16 px. Integer.MIN_VALUE keeps the current top margin, which is
     * already in pixels.
     */
    public static void setTopMargin(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                Resources resources = view.getResources();
                int leftMargin = (int) dpToPx(resources, 0);
                if (top != Integer.MIN_VALUE) {
                    top = (int) dpToPx(resources, top);
                } else {
                    top = marginLayoutParams.topMargin;
                }

                int rightMargin = (int) dpToPx(resources, 0);
                int bottomMargin = (int) dpToPx(resources, 0);
                marginLayoutParams.setMargins(leftMargin, top, rightMargin, bottomMargin);
                // The new margins only take effect after the layout pass that this requests.
                view.requestLayout();
            }
        }
    }

    /**
     * Registers the listener for global layout events, which fire on every layout pass of the
     * tree. This method never removes it, so calling it twice for the same view registers two
     * listeners.
     */
    public static void setLayoutCallback(View underView, SimpleListener callback) {
        KeyboardVisibilityListener visibilityListener = new KeyboardVisibilityListener(underView,
                callback);
        ViewTreeObserver viewTreeObserver = underView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(visibilityListener);
    }

    public static void showImage(ImageView iv, String url) {
        loadImageFull(url, iv, null, null, null);
    }

    /**
     * Does nothing for a null post or a null view. FREE_SHARE and NOTE_SHARE set their tag
     * drawable as the background and make the view visible. Every other type hides it with GONE,
     * which also gives up its space.
     */
    public static void setPostTypeIcon(Post post, ImageView tagImageView) {
        if ((post != null) && (tagImageView != null)) {
            PostType postType = post.getPostType();

            switch (postType) {
                case FREE_SHARE: {
                    tagImageView.setBackgroundResource(R.drawable.icon_tag_share);
                    tagImageView.setVisibility(View.VISIBLE);
                    break;
                }

                case NOTE_SHARE: {
                    tagImageView.setBackgroundResource(R.drawable.icon_tag_dialy);
                    tagImageView.setVisibility(View.VISIBLE);
                    break;
                }

                default: {
                    tagImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * With no tasks, nothing is created and the listener is not touched. The gate's count equals
     * the number of tasks, null entries included, and the gate is started before any task receives
     * it.
     */
    public static void runTasks(CountdownCallback listener, GateListener... tasks) {
        if (tasks.length != 0) {
            CountdownGate taskGroup = new CountdownGate(listener, tasks.length);
            taskGroup.start();
            for (GateListener task : tasks) {
                // A null entry still occupies a slot, so it is counted down at once instead of
                // waiting for a task that will never report.
                if (task == null) {
                    try {
                        taskGroup.countDown();
                    } finally {
                        // In finally, so the slot is still finished when countDown throws.
                        taskGroup.tryFinish();
                    }
                } else {
                    // A non-null task receives the gate, and finishing its slot is left to that
                    // task.
                    task.onGateChanged(taskGroup);
                }
            }
        }
    }

    /**
     * Each call returns a new formatter instance; the same holds for the other create methods
     * below.
     */
    public static TimeFormatter createDateOnlyFormatter() {
        return new DateOnlyFormatter();
    }

    public static TimeFormatter createTimeOnlyFormatter() {
        return new TimeOnlyFormatter();
    }

    public static TimeFormatter createDateTimeFormatter() {
        return new DateTimeFormatter();
    }

    public static TimeFormatter createElapsedTimeFormatter() {
        return new ElapsedTimeFormatter();
    }

    public static TimeFormatter createFullDateTimeFormatter() {
        return new FullDateTimeFormatter();
    }

    /**
     * Does nothing for a null or missing file; otherwise a FileDeleter is constructed for it and
     * started.
     */
    public static void startFileTask(File file) {
        if ((file != null) && file.exists()) {
            FileDeleter deleteTask = new FileDeleter(file);
            deleteTask.start();
        }
    }

    public static void loadImage(String url, ImageView imageView) {
        loadImageFull(url, imageView, null, null, null);
    }

    public static void loadImageWithListener(String url, ImageView imageView,
            DisplayImageOptions options) {
        loadImageFull(url, imageView, options, null, null);
    }

    /**
     * Central image-loading path. A null, empty or unparsable URL returns without touching the
     * ImageView, so any earlier image stays in place. The last parameter is passed to the loader
     * as its progress listener.
     */
    public static void loadImageFull(String url, ImageView imageView, DisplayImageOptions options,
            com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener, com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener failListener) {

        String protocol = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                protocol = new URL(url).getProtocol();
            } catch (Exception e) {
                Log.w(ViewUtil.class.getSimpleName(), "错误的照片URL:" + e);
            }
        }

        if (protocol != null) {
            boolean isNetwork = false;
            // Only http, https and ftp count as network. Any other scheme that parses, such as
            // file, gets its options through CacheUtils.getLocalOptions.
            if ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol)
                    || "ftp".equalsIgnoreCase(protocol)) {
                isNetwork = true;
            }

            if (!isNetwork) {
                options = CacheUtils.getLocalOptions(options);
            }

            // The caller's listener, which may be null, is wrapped before use.
            com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener = ImageListenerWrapper
                    .wrapDefault(listener);

            ImageLoader imageLoader = ImageLoader.getInstance();
            try {
                imageLoader.displayImage(url, imageView, options, imageLoadingListener, failListener);
            } catch (Throwable th) {
                th.printStackTrace(System.err);
                // Only an OutOfMemoryError triggers the extra clearMemoryCache() call. Any other
                // failure, and any failure inside clearMemoryCache(), is only printed.
                if (th instanceof OutOfMemoryError) {
                    try {
                        imageLoader.clearMemoryCache();
                    } catch (Throwable th2) {
                        th2.printStackTrace(System.err);
                    }
                }
            }
        }
    }

    public static void loadImageWithOptions(String url, ImageView imageView,
            com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener) {
        loadImageFull(url, imageView, null, listener, null);
    }

    /**
     * 上传图片
     */
    public static void uploadImages(List<String> localImages,
            final PageLoadListener listener) {
        // Raw-typed, so the same list can be passed as uploadImageAt's List<Long> parameter.
        final List imageIds = new ArrayList();

        // For empty input, the listener gets onLoadStart and then onUrlsLoaded with the empty
        // list, synchronously and with no request. The listener must not be null here.
        if (localImages.isEmpty()) {
            listener.onLoadStart();
            listener.onUrlsLoaded(imageIds);
        } else {
            String baseUrl = RpcRequests.getBaseUrl();
            String uploadUrl = baseUrl + "/upload_api/image";
            com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
            // Every request from this client carries the API key and secret, a fixed cloud id, and
            // the session's user id and token, all read once when the client is built.
            client.addHeader("WEIBO-API-KEY", RpcRequests.config.getApiKey());
            client.addHeader("WEIBO-API-SECRET", RpcRequests.config.getApiSecret());
            client.addHeader("CLOUD-ID", "flower");
            client.addHeader("USERID", String.valueOf(UserSessionManager.INSTANCE.getUserId()));
            client.addHeader("TOKEN", UserSessionManager.INSTANCE.getToken());

            // Only the image at index 0 is posted from here.
            uploadImageAt(client, uploadUrl, localImages, 0, imageIds, listener);
        }

    }

    /**
     * Posts the single image at currentIndex as the multipart field "image". currentIndex must be
     * a valid index into localImages.
     */
    static void uploadImageAt(final com.loopj.android.http.AsyncHttpClient client, final String api,
            final List<String> localImages, final int currentIndex, final List<Long> imageIds,
            final PageLoadListener listener) {
        final File file = new File(localImages.get(currentIndex));

        RequestParams param = new RequestParams();
        try {
            param.put("image", file);
        } catch (Exception e) {
            if (listener != null) {
                listener.onLoadEnd();
            }
            return;
        }

        final ImageIdJsonHandler handler = new ImageIdJsonHandler(listener, currentIndex,
                localImages, imageIds, client, api);
        client.post(api, param, handler);
    }

    /**
     * Builds one toast row per nonzero reward. Rank, points and experience show as "+n", so
     * addRank 2 and addExp 5 give two rows, "+2" and "+5". A null payload shows nothing.
     */
    public static void showGradeReward(PostPointAction payload) {
        // Uses the application instance as the Context, so the method needs no Activity.
        final MelteLixApp app = MelteLixApp.getInstance();
        if (payload != null) {
            List<View> viewList = new ArrayList<View>();
            int i = payload.addRank;
            LayoutInflater layoutInflater = LayoutInflater.from(app);
            if (i != 0) {
                View view = layoutInflater.inflate(R.layout.view_grade_new, null);
                ((TextView) view.findViewById(R.id.view_grade_count_tv)).setText("+" + i);
                viewList.add(view);
            }

            i = payload.addPoint;
            if (i != 0) {
                View view = layoutInflater.inflate(R.layout.view_fan_new, null);
                ((TextView) view.findViewById(R.id.view_fan_count_tv)).setText("+" + i);
                viewList.add(view);
            }

            i = payload.addExp;
            if (i != 0) {
                View view = layoutInflater.inflate(R.layout.view_experience_new, null);
                ((TextView) view.findViewById(R.id.view_experience_count_tv)).setText("+" + i);
                viewList.add(view);
            }

            i = payload.addHonor;
            String str = payload.honorName;
            // The honour row needs both a nonzero addHonor and a non-empty honorName, and it shows
            // the name, not the number.
            if ((i != 0) && (!TextUtils.isEmpty(str))) {
                View view = layoutInflater.inflate(R.layout.view_promote_new, null);
                ((TextView) view.findViewById(R.id.honorname)).setText(str);
                viewList.add(view);
            }

            // When every value is zero the list is empty, and showToastGroup then shows nothing.
            ViewUtil.showToastGroup(app, viewList);
        }

    }

    public static int getScreenWidth() {
        return MelteLixApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Refreshes the online configuration first. When RpcRequests reports a local config, the
     * update agent runs: a forced update if the online version requirement is above ours,
     * otherwise a normal check with popup. Any other config goes to ResourceUpdater.promptUpdate.
     */
    public static void checkUpdateOnStart(Context context) {
        MobclickAgent.updateOnlineConfig(context);
        if (RpcRequests.isLocalConfig()) {
            UpdateDialogClickListener dialogListener = new UpdateDialogClickListener(
                    context);
            if (needsCompelUpdate(context)) {
                ViewUtil.forceUpdate(context, dialogListener);
            } else {
                UpdateResponseListener updateListener = new UpdateResponseListener(
                        context, dialogListener);
                UmengUpdateAgent.setDefault();
                UmengUpdateAgent.setUpdateOnlyWifi(false);
                UmengUpdateAgent.setUpdateListener(updateListener);
                UmengUpdateAgent.setUpdateAutoPopup(true);
                UmengUpdateAgent.setDialogListener(dialogListener);
                UmengUpdateAgent.update(context);
            }
        } else {
            ResourceUpdater.promptUpdate(context);
        }
    }

    /**
    * 上传本地图片列表，返回新图片ID
    */
    public static void uploadLocalImages(List<LocalBitmapInfo> localImages,
            final PageLoadListener listener) {

        // The ids here are strings, unlike the List<Long> that uploadImages uses.
        ArrayList<String> imageIds = new ArrayList<String>();

        // For empty input, the listener gets onLoadStart and then onUrlsLoaded with the empty
        // list, and no request is made.
        if (localImages.isEmpty()) {
            listener.onLoadStart();
            listener.onUrlsLoaded(imageIds);
        } else {
            // No headers are added to this client, unlike the one built in uploadImages.
            com.loopj.android.http.AsyncHttpClient httpClient = new com.loopj.android.http.AsyncHttpClient();
            String baseUrl = RpcRequests.getAppSecret();
            uploadLocalImageAt(httpClient, baseUrl, localImages, 0, imageIds, listener);
        }

    }

    /**
     * Posts the original stored file of the entry at currentIndex as the field "image". Only
     * FileNotFoundException is handled here; any other failure propagates to the caller.
     */
    static void uploadLocalImageAt(final com.loopj.android.http.AsyncHttpClient httpClient, final String url,
            final List<LocalBitmapInfo> localImages, final int currentIndex,
            final List<String> imageIds, final PageLoadListener listener) {
        File file = new File(localImages.get(currentIndex).getOriginalStorage());

        RequestParams params = new RequestParams();
        try {
            params.put("image", file);
        } catch (FileNotFoundException e) {
            if (listener != null) {
                listener.onLoadEnd();
            }
            return;
        }
        StringResponseHandler handler = new StringResponseHandler(listener, currentIndex,
                localImages, imageIds, httpClient, url);
        httpClient.post(url, params, handler);

    }

    /**
     * A shorter variant: recent times today become 刚刚, minutes or hours, then come day labels up
     * to 8天前, then month/day or a short date with the year.
     */
    public static String getRelativeDateShort(long timeMillis) {
        Calendar thisCal = Calendar.getInstance();
        thisCal.clear();
        thisCal.setTimeInMillis(timeMillis);

        Calendar nowCal = Calendar.getInstance();

        if (isSameDay(thisCal, nowCal)) {
            long dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
            // A time later today that is at most 15 minutes ahead counts as now (dayDiff 0 gives
            // 刚刚); one further ahead shows the full date and time.
            if (thisCal.after(nowCal)) {
                //今天稍后的时间
                if (dayDiff > 1000L * 60L * 15) {
                    return formatDate(thisCal.getTime(), "yyyy-MM-dd HH:mm:ss");
                } else {
                    dayDiff = 0L;
                }
            }

            // Uses truncating division. Exactly 60 s is still 刚刚, 59 min 59 s gives 59分钟前, and 2 h
            // 30 min gives 2小时前.
            if (dayDiff <= 1000L * 60L) {
                return "刚刚";
            } else if (dayDiff <= 1000L * 3600L) {
                return String.format("%d分钟前", (int) (dayDiff / (1000L * 60L)));
            } else {
                return String.format("%d小时前", (int) (dayDiff / (1000L * 3600L)));
            }

        }

        if (thisCal.after(nowCal)) {
            //明天及以后
            return formatDate(thisCal.getTime(), "yyyy-MM-dd HH:mm:ss");
        }

        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);

        long dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
        long oneDayInMillis = 1000L * 3600L * 24L;
        if (dayDiff <= oneDayInMillis) {
            //昨天
            return "昨天";
        }

        nowCal.add(Calendar.DAY_OF_MONTH, -1);
        dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
        if (dayDiff <= oneDayInMillis) {
            //前天
            return "前天";
        }

        // count runs from 2 to 7, so the labels go from 3天前 to 8天前: a fixed week instead of a
        // month length.
        int count = 1;
        do {
            count++;
            nowCal.add(Calendar.DAY_OF_MONTH, -1);
            dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
            if (dayDiff <= oneDayInMillis) {
                return String.format("%d天前", count + 1);
            }
        } while (count < 7);

        // nowCal is now a year before the midnight eight days back. Times after it get MM/dd
        // without a year, and older ones get yy/MM/dd.
        nowCal.add(Calendar.YEAR, -1);

        if (thisCal.after(nowCal)) {
            return formatDate(thisCal.getTime(), "MM/dd");
        } else {
            return formatDate(thisCal.getTime(), "yy/MM/dd");
        }
    }

    /**
     * When CacheUtils reports no network, this shows the usual toast with the network_unavailable
     * text and returns false; otherwise it returns true silently.
     */
    public static boolean checkNetwork(Context context) {
        if (!CacheUtils.isNetworkAvailable(context)) {
            showToastIcon(context, R.drawable.icon_toast,
                    context.getString(R.string.network_unavailable));
            return false;
        }

        return true;
    }

    /**
     * Compares year, month and day of month as each Calendar sees them in its own time zone; every
     * caller here builds both with Calendar.getInstance, which uses the default zone.
     */
    protected static boolean isSameDay(Calendar thisCal, Calendar nowCal) {
        if ((thisCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR))
                && (thisCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH))
                && (thisCal.get(Calendar.DAY_OF_MONTH) == nowCal.get(Calendar.DAY_OF_MONTH))) {
            //同一天
            return true;
        }

        return false;
    }

    /**
     * getConfigInt gives 0 for a missing or non-numeric parameter, so a forced update happens only
     * when the parameter parses to more than the version code. For example, current 12 with "15"
     * gives true, and with "12" gives false.
     */
    static boolean needsCompelUpdate(final Context context) {
        int currentVersion = AppUtils.getVersionCode(context);
        int requireVersion = getConfigInt(context, "compel_update_version");

        return currentVersion < requireVersion;
    }

    /**
     * Any parse failure, including a null or empty value, is printed and yields 0, so callers
     * can't tell a real 0 from a missing value.
     */
    public static int getConfigInt(final Context context, String configKey) {
        int configVersion = 0;

        try {
            configVersion = Integer.parseInt(MobclickAgent.getConfigParams(context, configKey));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return configVersion;
    }

    /** 数据缓冲块byte */
    private static final int BUFFER_SIZE = 8 * 1024;
    /** 最近一次压缩输出的字节数 */
    public static int compressedSize = 0;

    /**
     * Deflates with the default Deflater settings, which produce zlib-format output. Null or empty
     * input returns null, not an empty array. compressedSize is reset and ends equal to the
     * returned length; it is static, so concurrent calls overwrite each other's value.
     */
    public static byte[] compress(byte[] data) throws IOException {
        byte[] output = null;

        if ((data != null) && (data.length > 0)) {
            Deflater compresser = new Deflater();
            compresser.setInput(data);
            compresser.finish();

            byte[] buf = new byte[BUFFER_SIZE];
            int cp = 0;
            compressedSize = 0;

            ByteArrayOutputStream bos = null;

            try {
                bos = new ByteArrayOutputStream();
                // deflate runs until all input is consumed and the stream end is written. Each
                // pass writes at most BUFFER_SIZE bytes, so 20 KB of output takes three passes.
                while (!compresser.finished()) {
                    cp = compresser.deflate(buf);
                    compressedSize += cp;
                    bos.write(buf, 0, cp);
                }

                compresser.end();
            } catch (Throwable th) {
                // On failure the stream is closed and the same throwable is rethrown to the
                // caller.
                if (bos != null) {
                    bos.close();
                }
                throw th;
            }
            bos.close();

            output = bos.toByteArray();
        }

        return output;
    }

    public static int getDownloadNotificationId(Context context) {
        return c.b.c_2.a(context).c("umeng_common_download_notification");
    }

    /**
     * Like getRelativeDate, but with a clock time and Chinese am/pm words added, for example "昨天
     * 下午 3:05". Same-day times in the same half of the day and under an hour away show minutes;
     * otherwise they show "今天" plus the time.
     */
    public static String getRelativeDateAmPm(long timeMillis) {
        Calendar thisCal = Calendar.getInstance();
        thisCal.clear();
        thisCal.setTimeInMillis(timeMillis);

        Calendar nowCal = Calendar.getInstance();

        if (isSameDay(thisCal, nowCal)) {
            long dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
            if (thisCal.after(nowCal)) {
                //今天稍后的时间
                if (dayDiff > 1000L * 60L * 15) {
                    return formatDate(thisCal.getTime(), "yyyy-MM-dd HH:mm:ss");
                } else {
                    dayDiff = 0L;
                }
            }

            if (dayDiff <= 1000L * 60L) {
                return "刚刚";
            } else if ((thisCal.get(Calendar.AM_PM) == nowCal.get(Calendar.AM_PM))
                    && (dayDiff <= 1000L * 3600L)) {
                return String.format("%d分钟前", (int) (dayDiff / (1000L * 60L)));
            } else {
                String todayStr = "今天";
                String timeStr = formatDate(thisCal.getTime(), "a h:mm");
                return todayStr + "  " + replaceAmPm(timeStr);
            }
        }

        if (thisCal.after(nowCal)) {
            //明天及以后
            return formatDate(thisCal.getTime(), "yyyy-MM-dd HH:mm:ss");
        }

        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);

        long dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
        long oneDayInMillis = 1000L * 3600L * 24L;
        if (dayDiff <= oneDayInMillis) {
            //昨天
            String timeStr = formatDate(thisCal.getTime(), "a h:mm");
            return "昨天" + "  " + replaceAmPm(timeStr);
        }

        nowCal.add(Calendar.DAY_OF_MONTH, -1);
        dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
        if (dayDiff <= oneDayInMillis) {
            //前天
            String timeStr = formatDate(thisCal.getTime(), "a h:mm");
            return "前天" + "  " + replaceAmPm(timeStr);
        }

        // The day loop is bounded by the month length as in getRelativeDate. After it, one year
        // back decides between MM/dd with a time and a yy/MM/dd date without one.
        final int maxDay = nowCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int count = 1;
        do {
            count++;
            nowCal.add(Calendar.DAY_OF_MONTH, -1);
            dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
            if (dayDiff <= oneDayInMillis) {
                String c = String.format("%d天前", count + 1);
                String timeStr = formatDate(thisCal.getTime(), "a h:mm");
                return c + "  " + replaceAmPm(timeStr);
            }
        } while (count < maxDay);

        nowCal.add(Calendar.YEAR, -1);

        if (thisCal.after(nowCal)) {
            return replaceAmPm(formatDate(thisCal.getTime(), "MM/dd  a h:mm"));
        } else {
            return formatDate(thisCal.getTime(), "yy/MM/dd");
        }
    }

    /**
     * Replaces every occurrence of "am"/"AM" and "pm"/"PM" in the whole text; mixed case such as
     * "Am" and other text are left as they are.
     */
    public static String replaceAmPm(String text) {
        return text.replaceAll("am", "上午").replaceAll("AM", "上午").replaceAll("pm", "下午").replaceAll("PM",
                "下午");
    }

    /**
     * Combines getRelativeDateShort's same-day labels (刚刚, minutes, hours) with getRelativeDate's
     * day, month and year steps and its month-length day bound.
     */
    public static String getRelativeDateTime(long timeMillis) {
        Calendar thisCal = Calendar.getInstance();
        thisCal.clear();
        thisCal.setTimeInMillis(timeMillis);

        Calendar nowCal = Calendar.getInstance();

        if (isSameDay(thisCal, nowCal)) {
            long dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
            if (thisCal.after(nowCal)) {
                //今天稍后的时间
                if (dayDiff > 1000L * 60L * 15) {
                    return formatDate(thisCal.getTime(), "yyyy-MM-dd HH:mm:ss");
                } else {
                    dayDiff = 0L;
                }
            }

            if (dayDiff <= 1000L * 60L) {
                return "刚刚";
            } else if (dayDiff <= 1000L * 3600L) {
                return String.format("%d分钟前", (int) (dayDiff / (1000L * 60L)));
            } else {
                return String.format("%d小时前", (int) (dayDiff / (1000L * 3600L)));
            }

        }

        if (thisCal.after(nowCal)) {
            //明天及以后
            return formatDate(thisCal.getTime(), "yyyy-MM-dd HH:mm:ss");
        }

        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);

        long dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
        long oneDayInMillis = 1000L * 3600L * 24L;
        if (dayDiff <= oneDayInMillis) {
            //昨天
            return "昨天";
        }

        nowCal.add(Calendar.DAY_OF_MONTH, -1);
        dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
        if (dayDiff <= oneDayInMillis) {
            //前天
            return "前天";
        }

        final int maxDay = nowCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int count = 1;
        do {
            count++;
            nowCal.add(Calendar.DAY_OF_MONTH, -1);
            dayDiff = Math.abs(thisCal.getTimeInMillis() - nowCal.getTimeInMillis());
            if (dayDiff <= oneDayInMillis) {
                return String.format("%d天前", count + 1);
            }
        } while (count < maxDay);

        count = 0;
        do {
            count++;
            nowCal.add(Calendar.MONTH, -1);

            if (thisCal.after(nowCal)) {
                return String.format("%d个月前", count);
            }
        } while (count < 12);

        count = 0;
        do {
            count++;
            nowCal.add(Calendar.YEAR, -1);

            if (thisCal.after(nowCal)) {
                return String.format("%d年前", count);
            }
        } while (count < 3);

        return formatDate(thisCal.getTime(), "yy/MM/dd");
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(final Context context, View view) {
        // The view only supplies its window's token, so it need not be the view that has focus.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

    /**
     * 手指在view区域外抬起时隐藏软键盘
     * @return 是否隐藏了软键盘
     */
    public static boolean hideKeyboardOnTouchOutside(Activity activity, View view, MotionEvent event) {
        // Converts raw screen coordinates into the parent's space as rawX − screen left + getLeft,
        // so they can be compared with the view's bounds. For a view at screen x 100 with getLeft
        // 20, a touch at raw x 90 gives x 10, which is outside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX() + view.getLeft() - location[0];
        float y = event.getRawY() + view.getTop() - location[1];
        // Reacts only to ACTION_UP. The right edge is exclusive and the bottom edge inclusive.
        if (event.getAction() == MotionEvent.ACTION_UP
                && (x < view.getLeft() || x >= view.getRight() || y < view.getTop() || y > view.getBottom())) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides by the token of the activity's currently focused view, not the token of the
            // passed view.
            imm.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
            return true;
        }
        return false;
    }

    /**
     * These fields are filled by init and stay null or 0 until then; the getters return them as
     * stored.
     */
    private DeviceConfig deviceConfig;
    private Context context;
    private String packageName;
    private String appName;
    private String versionName;
    private String versionCode;
    private String countryIso;
    private String deviceId;
    private String localeName;
    private String localeCode;
    private String screenSize;
    /** 电话运营商 */
    private String operatorName;
    /** 手机屏幕的宽 */
    private int screenWidth;
    /** 手机屏幕的高 */
    private int screenHeight;
    /** 手机mac地址 */
    private String macAddress;
    private String timeZoneOffset;
    private String cpuInfo;

    /**
     * Null or empty text becomes deviceConfig.defaultValue; otherwise all spaces are removed, so
     * "ab c" becomes "abc". It reads deviceConfig, which init assigns before its first call.
     */
    private String cleanValue(String text) {
        return TextUtils.isEmpty(text) ? deviceConfig.defaultValue
                : text.replaceAll(" ", "");

    }

    /**
     * Collect application and device information
     */
    public void init(final Context context, DeviceConfig deviceConfig) {
        // The application context is stored, not the caller's, so this object holds no Activity.
        // hasPermission and cleanValue read these two fields, which is why they are set first.
        this.context = context.getApplicationContext();
        this.deviceConfig = deviceConfig;

        packageName = cleanValue(context.getPackageName());

        try {
            PackageManager packageManager = context.getPackageManager();
            // If the lookup fails, appName stays null and then falls back to the package name
            // below.
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            CharSequence label = packageManager.getApplicationLabel(appInfo);
            appName = label.toString();
        } catch (final Exception e) {
            Log.e("ViewUtil", "Failed to lookup application label." +
                    "  Make sure this is specified in your AndroidManifest.xml", e);
        }
        if (TextUtils.isEmpty(appName)) {
            appName = packageName;
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // On failure both version fields stay null, not defaultValue.
            versionName = cleanValue(packageInfo.versionName);
            versionCode = cleanValue(String.valueOf(packageInfo.versionCode));
        } catch (final Exception ex) {
            Log.e("ViewUtil", "Get PackageInfo exception.", ex);
        }

        try {
            // Check for READ_PHONE_STATE permission 
            if (hasPermission(android.Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager mTelephonyMgr = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // The country from the telephony service is not passed through cleanValue, unlike
                // the fallback below.
                countryIso = mTelephonyMgr.getNetworkCountryIso();

                // Fetch unique device ID
                String id = mTelephonyMgr.getDeviceId();
                deviceId = cleanValue(id);

                // Subscriber id, read but not kept
                id = mTelephonyMgr.getSubscriberId();
                cleanValue(id);

                // Grab Operator name
                id = mTelephonyMgr.getNetworkOperatorName();
                operatorName = cleanValue(id);

            }
        } catch (final Exception e) {
            Log.e("ViewUtil", "Get TelephonyManager exception.", e);
        }

        // When READ_PHONE_STATE is missing or the telephony country is empty, the default locale's
        // country is used, cleaned, so an empty country becomes defaultValue.
        if (TextUtils.isEmpty(countryIso)) {
            countryIso = cleanValue(Locale.getDefault().getCountry());
        }

        try {
            if (hasPermission(android.Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                android.net.wifi.WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Without ACCESS_WIFI_STATE, macAddress stays null, and getDeviceId treats that as
                // absent.
                macAddress = cleanValue(wifiInfo.getMacAddress());
            }
        } catch (final Exception e) {
            Log.e("ViewUtil", "Get WifiManager exception.", e);
        }

        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);

            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            // Height comes first, so 1920 by 1080 gives "1920" + separator + "1080".
            screenSize = String.valueOf(screenHeight) + deviceConfig.separator
                    + String.valueOf(screenWidth);

            float screenDensity = dm.density;

        } catch (Exception e) {
            Log.e("ViewUtil", "Get WindowManager exception.", e);
        }

        try {
            Configuration config = context.getResources().getConfiguration();

            if ((config != null) && (config.locale != null)) {
                localeName = cleanValue(config.locale.getDisplayName());
                localeCode = cleanValue(config.locale.toString());
                Calendar tnow = Calendar.getInstance(config.locale);
                // The raw offset ignores daylight saving, and integer division truncates: +5:30
                // (19800000 ms) gives 5, and −3:30 gives −3.
                int offset = tnow.getTimeZone().getRawOffset() / (3600 * 1000);
                timeZoneOffset = cleanValue(String.valueOf(offset));
            } else {
                // With no configuration or locale, timeZoneOffset stays null, while the locale
                // fields get defaultValue.
                localeName = deviceConfig.defaultValue;
                localeCode = deviceConfig.defaultValue;
            }
        } catch (Exception e) {
            Log.e("ViewUtil", "Get Configuration exception.", e);
        }

        try {

            final FileReader reader = new FileReader("/proc/cpuinfo");
            BufferedReader in = null;
            try {
                in = new BufferedReader(reader, 1024);
                // Only the first line of /proc/cpuinfo is read, and only the text after its first
                // colon is kept. With no colon, indexOf returns −1 and substring(0) keeps the
                // whole line.
                String line = in.readLine();
                if (line != null) {
                    int pos = line.indexOf(':');
                    line = line.substring(pos + 1);
                    cpuInfo = cleanValue(line);
                }
            } catch (final IOException ex) {
                Log.e("ViewUtil", "Could not read from file /proc/cpuinfo", ex);
            } finally {
                // Both readers are closed in finally; a failure while closing goes to the outer
                // catch and is logged.
                if (in != null) {
                    in.close();
                }
                reader.close();
            }
        } catch (final Exception ex) {
            Log.e("ViewUtil", "Could not open file /proc/cpuinfo", ex);
        }
    }

    /**
     * Returns false before init, when there is no context, and when the package isn't found.
     */
    public boolean isPackageInstalled(String pkg) {
        boolean result = false;
        if (context != null) {
            PackageManager manager = context.getPackageManager();
            try {
                manager.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
                result = true;
            } catch (final PackageManager.NameNotFoundException e) {
                // 未安装
            }
        }
        return result;
    }

    /**
     * Get package name
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Get app name
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Reads the application's manifest meta-data and turns any value into a string with toString,
     * so an integer 3 gives "3". Returns null when the key is missing, before init, or when the
     * lookup fails.
     */
    public String getMetaData(final String key) {
        String result = null;

        if (context != null) {
            String packageName = context.getPackageName();
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName,
                        PackageManager.GET_META_DATA);
                if ((appInfo != null) && (appInfo.metaData != null)) {
                    Object value = appInfo.metaData.get(key);
                    if (value != null) {
                        result = value.toString();
                    }
                }
            } catch (final Exception ex) {
                Log.e("ViewUtil", "Could not read meta-data from AndroidManifest.xml.");
            }
        }
        return result;
    }

    /**
     * Get APP version name
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * Check if permission granted
     */
    public boolean hasPermission(String permission) {
        // Checks against this app's own package. It needs init first, because with a null context
        // it throws NullPointerException.
        return (context
                .getPackageManager()
                .checkPermission(permission,
                        context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Get APP version code
     */
    public String getVersionCode() {
        return versionCode;
    }

    /**
     * Check the orientation of the device
     * 
     * @return true=portrait, false=landscape
     */
    public boolean isPortrait() {
        // Returns false before init and for any orientation other than portrait.
        return (context != null)
                && (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Get locale code
     */
    public String getLocaleCode() {
        return localeCode;
    }

    /**
     * Get locale name
     */
    public String getLocaleName() {
        return localeName;
    }

    /**
     * Get time zone offset
     */
    public String getTimeZoneOffset() {
        return timeZoneOffset;
    }

    /**
     * Get mac address of wifi
     */
    public String getMacAddress2() {
        return macAddress;
    }

    /**
     * Get unique device id
     */
    public String getDeviceId() {
        // Prefers the telephony device id, then the Wi-Fi MAC, then ANDROID_ID; the defaultValue
        // placeholder from cleanValue counts as absent. It reads deviceConfig and context, so init
        // must have run.
        String id = null;

        if (!TextUtils.isEmpty(deviceId) && !deviceConfig.defaultValue.equals(deviceId)) {
            id = deviceId;
        } else if (!TextUtils.isEmpty(macAddress) && !deviceConfig.defaultValue.equals(macAddress)) {
            id = macAddress;
        } else {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return id;
    }

    /**
     * Get screen size
     */
    public String getScreenSize() {
        return screenSize;
    }

    /**
     * Get network types
     */
    public String[] getNetworkTypes() {
        // Element 0 is the network type and element 1 the subtype, both starting as defaultValue.
        // Wi-Fi is checked first, so when both are connected Wi-Fi wins and the subtype stays
        // defaultValue; a mobile connection also fills the subtype name.
        String[] result = new String[] {
                deviceConfig.defaultValue, deviceConfig.defaultValue
        };
        if ((context != null) && hasPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((info != null) && (info.getState() == NetworkInfo.State.CONNECTED)) {
                    result[0] = deviceConfig.wifiNetworkType;
                } else {
                    info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if ((info != null) && (info.getState() == NetworkInfo.State.CONNECTED)) {
                        result[0] = deviceConfig.mobileNetworkType;
                        result[1] = info.getSubtypeName();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Get last location
     */
    public android.location.Location getLastLocation() {

        // Tries GPS with the fine permission, then the network provider with the coarse
        // permission. It returns only the last known fix and requests no new one. It gives null
        // when neither has a fix, and also when an exception occurs, such as before init.
        try {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            if (hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                Location loc = locationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
                if (loc != null) {
                    Log.i("ViewUtil",
                            "get location from gps:" + loc.getLatitude() + "," + loc.getLongitude());
                    return loc;
                }
            }
            if (hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
                Location loc = locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
                if (loc != null) {
                    Log.i("ViewUtil", "get location from network:" + loc.getLatitude() + "," + loc.getLongitude());
                    return loc;
                }
            }

            Log.w("ViewUtil", "Could not get loction from GPS or Cell-id, lack ACCESS_COARSE_LOCATION or ACCESS_COARSE_LOCATION permission?");

        } catch (Exception e) {
            Log.e("ViewUtil", "", e);
        }

        return null;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getCpuInfo() {
        return cpuInfo;
    }

}
