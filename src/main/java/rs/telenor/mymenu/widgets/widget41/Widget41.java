/*
 * Draws a home-screen widget into one off-screen bitmap and pushes it to every placed instance
 * through a single RemoteViews. The first call to updateWidget sizes the bitmap from the display
 * width and caches every layout value in static fields, and later calls redraw onto that same
 * bitmap. Account data is read from WidgetManager.widgetUtil.widgetData, and a notice replaces it
 * when WidgetUtil.isNetworkRoaming2 is true. The broadcast callbacks hand refresh work to
 * WidgetManager, and onUpdate also redraws at once.
 */
package rs.telenor.mymenu.widgets.widget41;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;


import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;
import rs.telenor.mymenu.widgets.WidgetManager;
import rs.telenor.mymenu.widgets.util.WidgetFontHelper;
import rs.telenor.mymenu.widgets.util.WidgetUIHelper;
import rs.telenor.mymenu.widgets.util.WidgetUtil;

public class Widget41 extends AppWidgetProvider {

    /**
     * Layout values in pixels, computed once inside the null-bitmap block of updateWidget and
     * reused by every later draw; all of them scale with the widget height or the display width.
     */
    public static float currencyY;
    public static float currencyX;
    public static float currencyTextSize;
    public static float balanceTextSize;
    public static float balanceY;
    public static float balanceX;
    public static float marginX;
    public static float titleY;
    public static float titleTextSize;
    public static Rect iconDestRect;
    public static Rect iconSrcRect;
    public static Bitmap iconBitmap;
    public static LinearGradient gradient;
    public static float height;
    public static float width;
    /**
     * Shared drawing objects; each redraw reuses the same bitmap, so every pixel is painted over
     * again, starting with the full-size background rectangle.
     */
    public static Paint paint;
    public static Bitmap bitmap;
    public static Canvas canvas;

    /** Width of each column, equal to the widget height. */
    public static float columnWidth;

    /** X position of the MB column. */
    public static float mbBarX;
    /** X position of the minutes column. */
    public static float minBarX;
    /** X position of the SMS column. */
    public static float smsBarX;

    /** Gap between the columns and the bottom inset of the columns. */
    public static float gapPx;

    /**
     * Text sizes for the column labels and values, as fractions of the widget height (32/115 and
     * 36/115).
     */
    public static float labelTextSize;
    public static float valueTextSize;

    public static float mbColumnX;
    public static float minColumnX;
    public static float smsColumnX;


    /**
     * Vertical text centres shared by all three columns: labels near the top, values near the
     * bottom.
     */
    public static float labelY;
    public static float valueY;

    public static void updateWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, Widget41.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        // The layout is built only once per process, on the first call. Later calls keep the first
        // display width even if it has since changed.
        if (bitmap == null) {
            width = context.getResources().getDisplayMetrics().widthPixels;
            // The height keeps a 640:115 ratio to the width. For a 1080 px wide display it is 1080
            // * 115 / 640 = 194.06, and the bitmap becomes 1080 x 194.
            height = width * 115 / 640f;

            bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            WidgetFontHelper.loadFonts(context);

            gradient = new LinearGradient(
                    0, 0, 0, height, Color.parseColor("#002340"), Color.parseColor("#002340"), Shader.TileMode.CLAMP);

            iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_logo_white);
            iconSrcRect = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            // The icon is a square 30/115 of the height, inset 8/640 of the width from the right
            // and 12/115 of the height from the bottom. At 1080 x 194.06 this gives size 50,
            // insets 13 and 20, so the rectangle is (1017, 124, 1067, 174).
            int iconSize = (int) (height * 30 / 115f);
            iconDestRect = new Rect(
                    (int) width - iconSize - (int) (width * 8 / 640f), (int) height - iconSize - (int) (height * 12 / 115f),
                    (int) width - iconSize - (int) (width * 8 / 640f) + iconSize, (int) height - iconSize - (int) (height * 12 / 115f) + iconSize);

            titleTextSize = 24 * height / 115f;
            marginX = width * 8 / 640f;

            titleY = WidgetUIHelper.backFromEdge(height, 62, 115, height) - titleTextSize / 2f;

            balanceTextSize = 52 * height / 115f;
            balanceX = marginX;
            balanceY = WidgetUIHelper.backFromEdge(height, 6, 115, height) - balanceTextSize / 2f;

            currencyTextSize = height * 32 / 115f;
            currencyX = marginX;
            currencyY = WidgetUIHelper.backFromEdge(height, 12, 115, height) - currencyTextSize / 2f;

            // Each column is a square, as wide as the widget is tall. The second dpToPx result is
            // the gap between columns and the blank strip left under them.
            columnWidth = height;
            WidgetUIHelper.dpToPx(6, context);
            gapPx = WidgetUIHelper.dpToPx(2, context);

            // The SMS column is placed from the icon's left edge minus one column width. The
            // minutes and MB columns then step further left by one column plus one gap each, so
            // all three end up left of the icon.
            smsBarX = WidgetUIHelper.backFromEdge(width, 8, 640, iconDestRect.left - columnWidth);
            minBarX = smsBarX - columnWidth - gapPx;
            mbBarX = minBarX - columnWidth - gapPx;

            labelTextSize = 32 * height / 115f;
            valueTextSize = 36 * height / 115f;

            // The text anchors are the horizontal centres of the columns, for use with centred
            // drawing.
            mbColumnX = mbBarX + columnWidth / 2f;
            minColumnX = minBarX + columnWidth / 2f;
            smsColumnX = columnWidth / 2f + smsBarX;

            labelY = labelTextSize / 2f + (16 * height / 115f);
            valueY = WidgetUIHelper.backFromEdge(height, 12, 115, height) - valueTextSize / 2f;
        }

        // The shader must be cleared after the background fill, or the later setColor calls would
        // have no visible effect on the column rectangles.
        paint.setShader(gradient);
        canvas.drawRect(new RectF(0, 0, width, height), paint);
        paint.setShader(null);

        canvas.drawBitmap(iconBitmap, iconSrcRect, iconDestRect, paint);

        // The column backgrounds are drawn whether or not data is present, so empty columns still
        // show.
        paint.setColor(context.getResources().getColor(R.color.widget_column_green_bg));
        canvas.drawRect(mbBarX, 0, mbBarX + columnWidth, height - gapPx, paint);
        paint.setColor(context.getResources().getColor(R.color.widget_column_red_bg));
        canvas.drawRect(minBarX, 0, minBarX + columnWidth, height - gapPx, paint);
        paint.setColor(context.getResources().getColor(R.color.widget_column_blue_bg));
        canvas.drawRect(smsBarX, 0, smsBarX + columnWidth, height - gapPx, paint);

        // Outside roaming, data is drawn only if widgetData exists. Inside the try, any exception
        // stops the drawing part-way, but the bitmap is still sent to the widgets below.
        if (!WidgetUtil.isNetworkRoaming2(context)) {
            try {
                if (WidgetManager.widgetUtil.widgetData != null) {
                    paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                    paint.setColor(context.getResources().getColor(R.color.widget_title_color));

                    // The title, balance and currency appear only when balance is non-empty. The
                    // traffic columns do not depend on it.
                    if (!TextUtils.isEmpty(WidgetManager.widgetUtil.widgetData.balance)) {
                        paint.setTextSize(titleTextSize);
                        WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, "Trenutno zadu\u017eenje", marginX, titleY);

                        // Long balances are shrunk to fit: up to 6 characters use 0.95, exactly 7
                        // use 0.84, and 8 or more use 0.77. The first check is overridden by the
                        // second when both are true.
                        float balanceSizeRatio = .95f;
                        if (WidgetManager.widgetUtil.widgetData.balance.length() > 6)
                            balanceSizeRatio = .84f;
                        if (WidgetManager.widgetUtil.widgetData.balance.length() > 7)
                            balanceSizeRatio = .77f;
                        paint.setTextSize(balanceTextSize * balanceSizeRatio);
                        WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetManager.widgetUtil.widgetData.balance, balanceX, balanceY);

                        if (!TextUtils.isEmpty(WidgetManager.widgetUtil.widgetData.currency)) {
                            // The currency starts after the balance plus one space, measured at
                            // the balance text size, which is still set on the paint. It is set
                            // before the size switch on the next line.
                            currencyX = balanceX + paint.measureText(WidgetManager.widgetUtil.widgetData.balance + " ");
                            paint.setTextSize(currencyTextSize * balanceSizeRatio);
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetManager.widgetUtil.widgetData.currency, currencyX, currencyY);
                        }
                    }

                    // Each of the mb, min and sms entries is drawn on its own when non-null. A
                    // label and a value are centred in the matching column, and each uses its own
                    // style.
                    if (WidgetManager.widgetUtil.widgetData.traffic != null) {

                        if (WidgetManager.widgetUtil.widgetData.traffic.mb != null) {
                            WidgetUIHelper.applyTextStyle(context, paint, "l", R.color.widget_column_text_title, labelTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.mb.label, mbColumnX, labelY);
                            WidgetUIHelper.applyTextStyle(context, paint, "r", R.color.widget_column_text_value, valueTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.mb.val, mbColumnX, valueY);
                        }
                        if (WidgetManager.widgetUtil.widgetData.traffic.min != null) {
                            WidgetUIHelper.applyTextStyle(context, paint, "l", R.color.widget_column_text_title, labelTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.min.label, minColumnX, labelY);
                            WidgetUIHelper.applyTextStyle(context, paint, "r", R.color.widget_column_text_value, valueTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.min.val, minColumnX, valueY);
                        }
                        if (WidgetManager.widgetUtil.widgetData.traffic.sms != null) {
                            WidgetUIHelper.applyTextStyle(context, paint, "l", R.color.widget_column_text_title, labelTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.sms.label, smsColumnX, labelY);
                            WidgetUIHelper.applyTextStyle(context, paint, "r", R.color.widget_column_text_value, valueTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.sms.val, smsColumnX, valueY);
                        }
                    }
                }
            } catch (Exception ex) {
            }
        } else { // NETWORK_ROAMING2
            // In roaming, only the roaming message is drawn, at a 9 dp size, centred on the
            // bitmap. Any account data is left out.
            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
            paint.setColor(context.getResources().getColor(R.color.widget_network_roaming2_gray));
            paint.setTextSize(WidgetUIHelper.dpToPx(9, context));
            WidgetUIHelper.drawCenteredText(
                    canvas, paint, context.getString(R.string.widget_network_roaming2_text), canvas.getWidth() / 2, canvas.getHeight() / 2);
        }

        // A new RemoteViews is built on each call. The bitmap is sent as a whole image, and the
        // progress bar starts hidden.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_41);
        views.setImageViewBitmap(R.id.deviceImageView, bitmap);
        views.setViewVisibility(R.id.progressBar, View.GONE);

        // The refresh button sends a broadcast back to this provider with the custom action, which
        // onReceive handles. It is wired here so it also works in roaming.
        Intent intent = new Intent(context, Widget41.class);
        intent.setAction("rs.yettel.action.REFRESH_CLICK");
        views.setOnClickPendingIntent(R.id.refreshButton, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));

        // The progress indicator and the tap that opens MainActivity are set only outside roaming.
        // In roaming, the progress bar stays hidden and tapping the image does nothing.
        if (!WidgetUtil.isNetworkRoaming2(context)) {

            if (WidgetManager.isUpdating()) {
                views.setViewVisibility(R.id.progressBar, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.progressBar, View.GONE);
            }

            views.setOnClickPendingIntent(R.id.deviceImageView, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE));

            intent = new Intent(context, Widget41.class);
            intent.setAction("rs.yettel.action.REFRESH_CLICK");
            views.setOnClickPendingIntent(R.id.refreshButton, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }

        // Instruct the widget manager to update the widget
        for (int i = 0; i < allWidgetIds.length; ++i) {
            // Every instance gets the same RemoteViews, so all placed copies show the same image
            // and click handlers.
            appWidgetManager.updateAppWidget(allWidgetIds[i], views);
        }
    }

    /**
     * Called in response to the {@link AppWidgetManager#ACTION_APPWIDGET_DELETED} broadcast when
     * this AppWidget provider is being removed.
     */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // Updates are rescheduled through WidgetManager when instances are removed, before the
        // base class handles the deletion.
        WidgetManager.scheduleUpdates(context);
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Refreshes the widgets when the user unlocks the device or taps the refresh button.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class first dispatches the standard widget broadcasts, such as updates and
        // deletions, to the other callbacks. The checks below then handle only the two extra
        // actions.
        super.onReceive(context, intent);

        // Unlocking the device refreshes with false and a refresh-button tap with true. Any other
        // action gets no further handling here.
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_USER_PRESENT)) {
            WidgetManager.refreshWidgets(context, false);
        } else
            if (intent.getAction().equals("rs.yettel.action.REFRESH_CLICK")) {
                WidgetManager.refreshWidgets(context, true);
            }
    }

    /**
     * Called in response to the {@link AppWidgetManager#ACTION_APPWIDGET_UPDATE} broadcast; refreshes
     * the data and redraws the widget.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // A refresh is requested, and the widget is then redrawn at once from whatever data is
        // already cached, so it is never left blank while the refresh is pending.
        WidgetManager.refreshWidgets(context, false);
        updateWidget(context);
    }
}
