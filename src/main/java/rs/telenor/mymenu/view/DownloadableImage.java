/*
 * Shows a placeholder at once, then loads the image for a URL off the UI thread: first from
 * SqlImageCache, then over HTTP, and stores what it downloads. The result is posted back to the
 * view and dropped if the view has been given another URL in the meantime. When the image size is
 * known, the view also works out its height from its width.
 */
package rs.telenor.mymenu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rs.telenor.mymenu.util.ExecutorManager;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.SqlImageCache;

/**
 * ImageView that shows a placeholder, then the image at a URL: read from SqlImageCache, or
 * downloaded on the image pool and saved there.
 */
public class DownloadableImage extends ImageView {
    /**
     * A thumbnail is cropped to the view's size when the image is shown.
     */
    public boolean isThumbnail;

    /**
     * The latest URL asked for; it is compared on the UI thread to drop the results of older
     * requests.
     */
    private String url;
    /**
     * Zero in either field makes onMeasure keep the normal measured size.
     */
    private int imageWidth;
    private int imageHeight;

    public DownloadableImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DownloadableImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadableImage(Context context) {
        super(context);
    }

    public void downloadImage(String url, int placeholder) {
        downloadImage(url, placeholder, 0, 0);
    }

    /**
     * width and height are the image's size; when both are set the view keeps that ratio to its
     * width.
     */
    public void downloadImage(final String url, int placeholder, int width, int height) {
        this.url = url;
        this.imageWidth = width;
        this.imageHeight = height;
        setImageResource(placeholder);
        // Needed because the stored size changes how onMeasure sizes the view.
        requestLayout();
        // With no URL only the placeholder stays, and nothing is loaded.
        if (url == null || url.length() == 0) return;

        ExecutorManager.executeImage(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url);
                // When loading fails the placeholder stays and nothing is posted.
                if (bitmap == null) return;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A later downloadImage call on this view wins.
                        if (!url.equals(DownloadableImage.this.url)) return;
                        // A view that is not laid out yet has zero size, so the full bitmap is
                        // shown uncropped.
                        if (isThumbnail && getWidth() > 0 && getHeight() > 0) {
                            setImageBitmap(ThumbnailUtils.extractThumbnail(bitmap, getWidth(), getHeight()));
                        } else {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the image pool, not the UI thread. It returns null on a non-200 status, on data that
     * cannot be decoded, or on an exception, which it logs first.
     */
    private Bitmap load(String url) {
        SqlImageCache cache = SqlImageCache.getInstance(getContext().getApplicationContext());
        Bitmap bitmap = cache.getBitmap(url);
        if (bitmap != null) return bitmap;

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            InputStream in = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // Only decoded images are cached, so a failed decode is tried again on the next
            // request.
            if (bitmap != null) cache.saveBitmap(url, bitmap);
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            if (connection != null) connection.disconnect();
        }
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageWidth > 0 && imageHeight > 0) {
            int width = getMeasuredWidth();
            // Example: a measured width of 300 with a 600 by 400 image gives a height of 300 * 400
            // / 600 = 200.
            setMeasuredDimension(width, width * imageHeight / imageWidth);
        }
    }
}
