/*
 * Draws a home-screen widget into one cached bitmap: a balance with its currency, three coloured
 * columns with label and value text, or a roaming notice instead. It then pushes that bitmap to
 * every placed instance of this provider. Update, unlock and refresh-click broadcasts ask
 * WidgetManager to refresh data, and deletion asks it to reschedule updates. updateWidget redraws
 * from WidgetManager.widgetUtil.widgetData into static bitmap, canvas, paint and layout fields.
 * The first call creates those fields and every later call reuses them. All drawing shares one
 * Paint, so its shader, colour, typeface and size are set again before each use.
 */
package rs.telenor.mymenu.widgets.widget51;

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
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RemoteViews;


import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;
import rs.telenor.mymenu.widgets.WidgetManager;
import rs.telenor.mymenu.widgets.jsondata.TrafficJSON;
import rs.telenor.mymenu.widgets.util.WidgetFontHelper;
import rs.telenor.mymenu.widgets.util.WidgetUIHelper;
import rs.telenor.mymenu.widgets.util.WidgetUtil;

public class Widget51 extends AppWidgetProvider  {
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // Rescheduling comes before the framework's own handling so WidgetManager can adjust its
        // update schedule once instances have been removed.
        WidgetManager.scheduleUpdates(context);
        super.onDeleted(context, appWidgetIds);
    }

    @Override   
    public final void onReceive(Context context, Intent intent) {
        // Calling super first lets the base provider dispatch standard widget broadcasts to
        // onUpdate and onDeleted before the custom actions below are checked.
        super.onReceive(context, intent);
        if (intent.getAction().equalsIgnoreCase("android.intent.action.USER_PRESENT")) {
            // The screen-unlock broadcast refreshes with false, while the widget's own refresh
            // click below passes true, so the two triggers reach WidgetManager differently.
            WidgetManager.refreshWidgets(context, false);
        } else if (intent.getAction().equals("rs.yettel.action.REFRESH_CLICK")) {
            WidgetManager.refreshWidgets(context, true);
        }
    }

    /**
     * Layout fields below are computed once on the first updateWidget call, scaled from a 720 by
     * 115 reference design to the screen width, and shared by all instances.
     */
    public static float labelTextSize;
    public static float valueTextSize;
    public static float mbColumnX;
    public static float minColumnX;
    public static float smsColumnX;
    public static float labelRowY;
    public static float valueRowY;

    /**
     * This single bitmap is redrawn in place on each update and handed to RemoteViews for every
     * widget instance.
     */
    public static Bitmap backgroundBitmap;
    public static Canvas backgroundCanvas;
    public static Paint paint;
    public static LinearGradient backgroundGradient;
    public static float widgetWidth;
    public static float widgetHeight;

    public static Bitmap leftIconBitmap;
    public static Bitmap rightIconBitmap;
    public static Rect leftIconDstRect;
    public static Rect leftIconSrcRect;
    public static Rect rightIconSrcRect;
    public static Rect rightIconDstRect;

    public static float titleTextSize;
    public static float titleY;
    public static float titleX;
    public static float balanceTextSize;
    public static float balanceY;
    public static float balanceX;
    public static float currencyTextSize;
    public static float currencyY;
    public static float currencyX;

    public static float firstBarX;
    public static float secondBarX;
    public static float thirdBarX;
    public static float columnWidth;
    public static float barGap;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Data refresh is requested first, then the widget is drawn at once from whatever data is
        // already held, so stale or empty data may show until the refresh completes.
        WidgetManager.refreshWidgets(context, false);
        updateWidget(context);
    }

    public static void updateWidget(Context context) {
        ComponentName componentName = new ComponentName(context, Widget51.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        // The null bitmap marks first use: the setup block runs once per process, and later calls
        // keep the sizes derived from the screen width read here.
        if (backgroundBitmap == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            widgetWidth = metrics.widthPixels;
            // Height keeps the 720:115 aspect ratio, e.g. a 1080 px wide screen gives 115 * 1080 /
            // 720 = 172.5 px.
            widgetHeight = 115 * widgetWidth / 720;
            backgroundBitmap = Bitmap.createBitmap((int) widgetWidth, (int) widgetHeight, Bitmap.Config.ARGB_8888);
            backgroundCanvas = new Canvas(backgroundBitmap);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            WidgetFontHelper.loadFonts(context);
            // Both gradient stops share one colour, so the fill is uniform; it also clears the
            // previous frame because every update paints it first.
            backgroundGradient = new LinearGradient(0f, 0f, 0f, widgetHeight, Color.parseColor("#002340"), Color.parseColor("#002340"), Shader.TileMode.CLAMP);

            leftIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_logo_small);
            leftIconSrcRect = new Rect(0, 0, leftIconBitmap.getWidth(), leftIconBitmap.getHeight());
            // The left icon is a square 68/115 of the height, e.g. 102 px when the height is 172.5
            // px.
            int leftImageDimension = (int) (68 * widgetHeight / 115);
            leftIconDstRect = new Rect(0, 0, leftImageDimension, leftImageDimension);

            rightIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_logo_white);
            rightIconSrcRect = new Rect(0, 0, rightIconBitmap.getWidth(), rightIconBitmap.getHeight());
            int rightImageDimension = (int) (30 * widgetHeight / 115);
            int rightMargin = (int) (8 * widgetWidth / 720);
            int bottomMargin = (int) (12 * widgetHeight / 115);
            // The right icon sits in the bottom-right corner; at 1080 by 172.5 px it is 45 px
            // square, with rightImageLeft = 1080 - 45 - 12 = 1023 and rightImageTop = 172 - 45 -
            // 18 = 109.
            int rightImageLeft = (int) widgetWidth - rightImageDimension - rightMargin;
            int rightImageTop = (int) widgetHeight - rightImageDimension - bottomMargin;
            rightIconDstRect = new Rect(rightImageLeft, rightImageTop, rightImageLeft + rightImageDimension, rightImageTop + rightImageDimension);

            // Text
            titleTextSize = 24 * widgetHeight / 115;
            titleX = 100 * widgetWidth / 720;
            titleY = WidgetUIHelper.backFromEdge(widgetHeight, 62f, 115f, widgetHeight) - (titleTextSize / 2);
            balanceTextSize = 52 * widgetHeight / 115;
            balanceX = 100 * widgetWidth / 720;
            balanceY = WidgetUIHelper.backFromEdge(widgetHeight, 6f, 115f, widgetHeight) - (balanceTextSize / 2);
            currencyTextSize = 32 * widgetHeight / 115;
            currencyX = 100 * widgetWidth / 720;
            currencyY = WidgetUIHelper.backFromEdge(widgetHeight, 12f, 115f, widgetHeight) - (currencyTextSize / 2);

            // Columns are squares whose side equals the widget height, e.g. 172.5 px on a 1080 px
            // screen.
            columnWidth = widgetHeight;
            WidgetUIHelper.dpToPx(6f, context);
            barGap = WidgetUIHelper.dpToPx(2f, context);
            // The third column is placed relative to the right icon's left edge minus one column
            // width, and the other two step leftwards by one column plus barGap each.
            thirdBarX = WidgetUIHelper.backFromEdge(widgetWidth, 8f, 720f, rightImageLeft - columnWidth);
            secondBarX = thirdBarX - columnWidth - barGap;
            firstBarX = secondBarX - columnWidth - barGap;

            labelTextSize = 32 * widgetHeight / 115;
            valueTextSize = 36 * widgetHeight / 115;
            // Column text is centred horizontally on each bar, at its left edge plus half the
            // column width.
            mbColumnX = firstBarX + (columnWidth / 2);
            minColumnX = secondBarX + (columnWidth / 2);
            smsColumnX = thirdBarX + (columnWidth / 2);
            // Label row centre sits 16/115 of the height from the top plus half the label size,
            // e.g. 24 + 24 = 48 px at a 172.5 px height.
            labelRowY = (16 * widgetHeight / 115) + (labelTextSize / 2);
            valueRowY = WidgetUIHelper.backFromEdge(widgetHeight, 12f, 115f, widgetHeight) - (valueTextSize / 2);
        }

        // The shader must be cleared after the background fill, or the solid-colour bars and text
        // below would be painted with the gradient instead of their own colour.
        paint.setShader(backgroundGradient);
        backgroundCanvas.drawRect(new RectF(0, 0, widgetWidth, widgetHeight), paint);
        paint.setShader(null);

        backgroundCanvas.drawBitmap(leftIconBitmap, leftIconSrcRect, leftIconDstRect, paint);
        backgroundCanvas.drawBitmap(rightIconBitmap, rightIconSrcRect, rightIconDstRect, paint);

        paint.setColor(context.getResources().getColor(R.color.widget_mb_column));
        // Each bar spans from the top down to barGap above the bottom edge, drawn in its own
        // resource colour.
        backgroundCanvas.drawRect(firstBarX, 0, firstBarX + columnWidth, widgetHeight - barGap, paint);
        paint.setColor(context.getResources().getColor(R.color.widget_min_column));
        backgroundCanvas.drawRect(secondBarX, 0, secondBarX + columnWidth, widgetHeight - barGap, paint);
        paint.setColor(context.getResources().getColor(R.color.widget_sms_column));
        backgroundCanvas.drawRect(thirdBarX, 0, thirdBarX + columnWidth, widgetHeight - barGap, paint);

        // While roaming only a centred notice is drawn; balance and traffic text are skipped
        // entirely.
        if (WidgetUtil.isNetworkRoaming2(context)) {
            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
            paint.setColor(context.getResources().getColor(R.color.widget_roaming_text));
            paint.setTextSize(WidgetUIHelper.dpToPx(9f, context));
            WidgetUIHelper.drawCenteredText(backgroundCanvas, paint, context.getString(R.string.widget_roaming), backgroundCanvas.getWidth() / 2, backgroundCanvas.getHeight() / 2);
        } else {
            try {
                // Without loaded data, only the background, icons and empty bars appear.
                if (WidgetManager.widgetUtil.widgetData != null) {
                    paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                    paint.setColor(context.getResources().getColor(R.color.widget_text_light));
                    if (!TextUtils.isEmpty(WidgetManager.widgetUtil.widgetData.balance)) {
                        paint.setTextSize(titleTextSize);
                        WidgetUIHelper.drawTextVerticallyCentered(backgroundCanvas, paint, "Trenutno zaduženje", titleX, titleY);
                        float balanceFactor;
                        // Longer balance strings are drawn smaller to fit: up to 6 characters uses
                        // 0.95, exactly 7 uses 0.82, and 8 or more uses 0.75. For example
                        // "12.345,67" has 9 characters, giving 78 * 0.75 = 58.5 px at a 172.5 px
                        // height.
                        if (WidgetManager.widgetUtil.widgetData.balance.length() <= 6) {
                            balanceFactor = 0.95f;
                        } else if (WidgetManager.widgetUtil.widgetData.balance.length() <= 7) {
                            balanceFactor = 0.82f;
                        } else {
                            balanceFactor = 0.75f;
                        }
                        paint.setTextSize(balanceTextSize * balanceFactor);
                        WidgetUIHelper.drawTextVerticallyCentered(backgroundCanvas, paint, WidgetManager.widgetUtil.widgetData.balance, balanceX, balanceY);
                        if (!TextUtils.isEmpty(WidgetManager.widgetUtil.widgetData.currency)) {
                            // currencyX is recomputed on every draw from the balance width
                            // measured at the balance text size plus one space; this must happen
                            // before the size is switched to the currency size, or the offset
                            // would be measured too small.
                            currencyX = balanceX + paint.measureText(WidgetManager.widgetUtil.widgetData.balance + " ");
                            // The currency shrinks by the same factor as the balance so both stay
                            // in proportion.
                            paint.setTextSize(currencyTextSize * balanceFactor);
                            WidgetUIHelper.drawTextVerticallyCentered(backgroundCanvas, paint, WidgetManager.widgetUtil.widgetData.currency, currencyX, currencyY);
                        }
                    }
                    // Column texts
                    TrafficJSON traffic = WidgetManager.widgetUtil.widgetData.traffic;
                    // Each of the three columns is drawn independently, so a missing entry leaves
                    // its bar without text while the others still show.
                    if (traffic != null) {
                        if (traffic.mb != null) {
                            // The label is drawn in the top row and the value in the lower row,
                            // each after applyTextStyle resets typeface, colour and size on the
                            // shared paint.
                            WidgetUIHelper.applyTextStyle(context, paint, "l", R.color.widget_label_text, labelTextSize);
                            WidgetUIHelper.drawCenteredText(backgroundCanvas, paint, WidgetManager.widgetUtil.widgetData.traffic.mb.label, mbColumnX, labelRowY);
                            WidgetUIHelper.applyTextStyle(context, paint, "r", R.color.widget_value_text, valueTextSize);
                            WidgetUIHelper.drawCenteredText(backgroundCanvas, paint, WidgetManager.widgetUtil.widgetData.traffic.mb.val, mbColumnX, valueRowY);
                        }
                        if (WidgetManager.widgetUtil.widgetData.traffic.min != null) {
                            WidgetUIHelper.applyTextStyle(context, paint, "l", R.color.widget_label_text, labelTextSize);
                            WidgetUIHelper.drawCenteredText(backgroundCanvas, paint, WidgetManager.widgetUtil.widgetData.traffic.min.label, minColumnX, labelRowY);
                            WidgetUIHelper.applyTextStyle(context, paint, "r", R.color.widget_value_text, valueTextSize);
                            WidgetUIHelper.drawCenteredText(backgroundCanvas, paint, WidgetManager.widgetUtil.widgetData.traffic.min.val, minColumnX, valueRowY);
                        }
                        if (WidgetManager.widgetUtil.widgetData.traffic.sms != null) {
                            WidgetUIHelper.applyTextStyle(context, paint, "l", R.color.widget_label_text, labelTextSize);
                            WidgetUIHelper.drawCenteredText(backgroundCanvas, paint, WidgetManager.widgetUtil.widgetData.traffic.sms.label, smsColumnX, labelRowY);
                            WidgetUIHelper.applyTextStyle(context, paint, "r", R.color.widget_value_text, valueTextSize);
                            WidgetUIHelper.drawCenteredText(backgroundCanvas, paint, WidgetManager.widgetUtil.widgetData.traffic.sms.val, smsColumnX, valueRowY);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Update widget
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        remoteViews.setImageViewBitmap(R.id.widgetBackground, backgroundBitmap);
        // The progress indicator starts hidden; while roaming it stays hidden and the background
        // gets no tap action.
        remoteViews.setViewVisibility(R.id.widgetRefreshProgress, View.GONE);
        Intent intent = new Intent(context, Widget51.class);
        intent.setAction("rs.yettel.action.REFRESH_CLICK");
        // The refresh button broadcasts the custom action back to this provider, where onReceive
        // turns it into a WidgetManager refresh passing true.
        remoteViews.setOnClickPendingIntent(R.id.widgetRefreshButton, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));

        if (!WidgetUtil.isNetworkRoaming2(context)) {
            // The spinner shows while WidgetManager reports an update in progress; the next redraw
            // hides it again.
            if (WidgetManager.isUpdating()) {
                remoteViews.setViewVisibility(R.id.widgetRefreshProgress, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.widgetRefreshProgress, View.GONE);
            }
            // Outside roaming, tapping the widget body opens MainActivity.
            remoteViews.setOnClickPendingIntent(R.id.widgetBackground, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE));
            Intent refreshIntent = new Intent(context, Widget51.class);
            refreshIntent.setAction("rs.yettel.action.REFRESH_CLICK");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.widgetRefreshButton, pendingIntent);
        }
        // Every placed instance receives the same RemoteViews, so all copies show identical
        // content.
        for (int n = 0; n < appWidgetIds.length; n++) {
            appWidgetManager.updateAppWidget(appWidgetIds[n], remoteViews);
        }
    }
}
