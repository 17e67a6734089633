/*
 * Draws a home-screen widget showing an account balance and currency into a single off-screen
 * bitmap, then pushes that bitmap to every placed instance of this provider. On its first call,
 * updateWidgets builds the bitmap, canvas, paint, decoded images and all layout coordinates, and
 * keeps them in static fields. On every call it repaints the whole bitmap from
 * WidgetManager.widgetUtil.widgetData and wraps the result in a RemoteViews with click handlers.
 * The lifecycle callbacks forward to WidgetManager; onUpdate also repaints at once. Since the
 * drawing state is static, all instances share one bitmap whose size is fixed for the life of the
 * process.
 */
package rs.telenor.mymenu.widgets.widget21;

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

public class Widget21 extends AppWidgetProvider {

    /**
     * Drawing state built once by updateWidgets and reused on every repaint. A null widgetBitmap
     * is what triggers the one-time setup.
     */
    public static Bitmap widgetBitmap, logoBitmap, iconBitmap;
    /**
     * Bitmap size in pixels: the width is half the screen width at first use, and the height keeps
     * a 320:115 aspect ratio.
     */
    public static float widgetWidth, widgetHeight;
    public static float labelX, labelY, labelTextSize;
    public static float balanceX, balanceY, balanceTextSize;
    public static float currencyX, currencyY, currencyTextSize;
    /**
     * Source rects cover the whole decoded images, so each image is scaled into its destination
     * rect when drawn.
     */
    public static Rect logoSrcRect, logoDstRect, iconSrcRect, iconDstRect;
    public static Paint paint;
    public static Canvas canvas;
    public static LinearGradient backgroundGradient;

    /**
     * Can be called any number of times. The setup block runs only while widgetBitmap is null, and
     * the drawing and RemoteViews steps run on every call.
     */
    public static void updateWidgets(Context context) {

        ComponentName thisWidget = new ComponentName(context, Widget21.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        if (widgetBitmap == null) {

            // widthPixels / 2 is integer division done before widening to float, so 1081 px gives
            // 540. Because this block runs once, later screen width changes are not picked up.
            widgetWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
            // Example: a width of 540 gives 540*115/320 = 194.0625, and the bitmap below truncates
            // the size to 540x194.
            widgetHeight = widgetWidth * 115 / 320;
            widgetBitmap = Bitmap.createBitmap((int) widgetWidth, (int) widgetHeight, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(widgetBitmap);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            WidgetFontHelper.loadFonts(context);
            backgroundGradient = new LinearGradient(0, 0, 0, widgetHeight, Color.parseColor("#002340"), Color.parseColor("#002340"), Shader.TileMode.CLAMP);

            logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_logo_small);
            logoSrcRect = new Rect(0, 0, logoBitmap.getWidth(), logoBitmap.getHeight());
            // Vertical sizes are designed on a 115-unit-high layout and scaled by
            // widgetHeight/115. At height 194.0625 the factor is 1.6875, so the logo is (int)81.0
            // = 81 px square in the top-left corner.
            int logoSize = (int) (48 * widgetHeight / 115);
            logoDstRect = new Rect(0, 0, logoSize, logoSize);

            iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_logo_white);
            iconSrcRect = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            int iconSize = (int) (30 * widgetHeight / 115);
            // The icon sits in the bottom-right corner, with a margin of 8 width units on the
            // right and 12 height units below. For 540x194.0625 the size is 50, left is 540-50-13
            // = 477 and top is 194-50-20 = 124.
            int iconLeft = (int) widgetWidth - iconSize - (int) (8 * widgetWidth / 320);
            int iconTop = (int) widgetHeight - iconSize - (int) (12 * widgetHeight / 115);
            iconDstRect = new Rect(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);

            labelTextSize = (22 * widgetHeight / 115);
            labelX = 75 * widgetWidth / 320;
            labelY = WidgetUIHelper.backFromEdge(widgetHeight, 62, 115, widgetHeight) - labelTextSize / 2;

            balanceTextSize = 46 * widgetHeight / 115;
            // The label, balance and (initially) currency share the X at 75/320 of the width, e.g.
            // 126.5625 px at 540 wide.
            balanceX = labelX;
            balanceY = WidgetUIHelper.backFromEdge(widgetHeight, 6, 115, widgetHeight) - balanceTextSize / 2;

            currencyTextSize = 24 * widgetHeight / 115;
            // Overwritten on every draw that has a currency, using the measured width of the
            // balance text.
            currencyX = labelX; // will be changed
            currencyY = WidgetUIHelper.backFromEdge(widgetHeight, 12, 115, widgetHeight) - currencyTextSize / 2;

        }

        // Draw bar and logo
        paint.setShader(backgroundGradient);
        // Filling the whole bitmap first erases the previous repaint, since the same bitmap and
        // canvas are reused. Without this, old text would remain under the new text.
        canvas.drawRect(new RectF(0, 0, widgetWidth, widgetHeight), paint);
        // The shader must be removed, or the text drawn later would be painted with the gradient
        // instead of the paint colour.
        paint.setShader(null);

        canvas.drawBitmap(logoBitmap, logoSrcRect, logoDstRect, paint);
        canvas.drawBitmap(iconBitmap, iconSrcRect, iconDstRect, paint);

        // While roaming, only a centred message is drawn and the balance is not shown.
        if (WidgetUtil.isNetworkRoaming2(context)) {

            // Prikazi poruku u slucaju roaminga
            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
            paint.setColor(context.getResources().getColor(R.color.widget_roaming_text));
            paint.setTextSize(WidgetUIHelper.dpToPx(9, context));
            WidgetUIHelper.drawCenteredText(canvas, paint, context.getString(R.string.widget_roaming), canvas.getWidth() / 2, canvas.getHeight() / 2);

        } else {

            // Any exception while drawing the data is caught and ignored, including one from a
            // null WidgetManager.widgetUtil. The bitmap is still pushed with whatever was drawn
            // before the failure.
            try {

                if (WidgetManager.widgetUtil.widgetData != null) {

                    paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                    paint.setColor(context.getResources().getColor(R.color.widget_text_light));

                    // With a null or empty balance, only the background and images are drawn. The
                    // currency is drawn only together with a balance.
                    if (!TextUtils.isEmpty(WidgetManager.widgetUtil.widgetData.balance)) {

                        // draw data label
                        paint.setTextSize(labelTextSize);
                        WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, "Trenutno zadu\u017eenje", labelX, labelY);

                        // Smanji velicinu teksta za duze iznose
                        float scale = 1;
                        // The scale is chosen by character count: up to 6 is full size, exactly 7
                        // is 0.9, and 8 or more is 0.75. At base size 46*1.6875 = 77.625 px, a
                        // 9-character balance is drawn at about 58.2 px.
                        if (WidgetManager.widgetUtil.widgetData.balance.length() <= 6)
                            scale = 1f;
                        else if (WidgetManager.widgetUtil.widgetData.balance.length() <= 7)
                            scale = 0.9f;
                        else
                            scale = 0.75f;

                        // draw balance
                        paint.setTextSize((balanceTextSize) * scale);
                        WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetManager.widgetUtil.widgetData.balance, balanceX, balanceY);

                        // draw currency
                        if (!TextUtils.isEmpty(WidgetManager.widgetUtil.widgetData.currency)) {
                            // This must run before the text size switches to the currency size.
                            // measureText uses the current scaled balance size, so the currency
                            // starts one space-width after the balance's right edge.
                            currencyX = balanceX + paint.measureText(WidgetManager.widgetUtil.widgetData.balance + " ");
                            // The currency shrinks by the same scale as the balance, so the two
                            // stay in proportion.
                            paint.setTextSize((currencyTextSize) * scale);
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetManager.widgetUtil.widgetData.currency, currencyX, currencyY);
                        }

                    }
                }

            } catch (Exception e) {
            }

        }

        // Apply new widget remoteviews
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        // The one RemoteViews built here is sent unchanged to every instance id below.
        views.setImageViewBitmap(R.id.widgetBackground, widgetBitmap);
        // These are the settings that stand while roaming: progress hidden, and the refresh button
        // broadcasting REFRESH_CLICK back to this provider.
        views.setViewVisibility(R.id.widgetRefreshProgress, View.GONE);
        Intent intent = new Intent(context, Widget21.class);
        intent.setAction("rs.yettel.action.REFRESH_CLICK");
        views.setOnClickPendingIntent(R.id.widgetRefreshButton, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));

        // Outside roaming, the progress view follows WidgetManager.isUpdating and a tap on the
        // background opens MainActivity. While roaming, no background click handler is set here.
        if (!WidgetUtil.isNetworkRoaming2(context)) {

            if (WidgetManager.isUpdating()) {
                views.setViewVisibility(R.id.widgetRefreshProgress, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.widgetRefreshProgress, View.GONE);
            }

            views.setOnClickPendingIntent(R.id.widgetBackground, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE));
            Intent refreshIntent = new Intent(context, Widget21.class);
            refreshIntent.setAction("rs.yettel.action.REFRESH_CLICK");
            views.setOnClickPendingIntent(R.id.widgetRefreshButton, PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE));

        }

        // With no instance placed, the array is empty and nothing is sent, although the bitmap has
        // still been repainted.
        for (int widgetId : allWidgetIds) {
            appWidgetManager.updateAppWidget(widgetId, views);
        }

    }

    /**
     * Asks WidgetManager for a refresh, then repaints right away with whatever data WidgetManager
     * holds at this point.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        WidgetManager.refreshWidgets(context, false);
        updateWidgets(context);

    }

    /**
     * super.onReceive dispatches the standard widget broadcasts to onUpdate and onDeleted. This
     * method adds two actions: user unlock refreshes with false, and the refresh button's action
     * refreshes with true.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {

        super.onReceive(context, intent);

        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_USER_PRESENT))
            WidgetManager.refreshWidgets(context, false);
        else if (intent.getAction().equals("rs.yettel.action.REFRESH_CLICK"))
            WidgetManager.refreshWidgets(context, true);

    }

    /**
     * WidgetManager.scheduleUpdates runs before the base handling each time instances are removed.
     */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {

        WidgetManager.scheduleUpdates(context);
        super.onDeleted(context, appWidgetIds);

    }

}
