/*
 * Renders a home-screen widget as one bitmap and pushes it to every instance of this provider
 * through RemoteViews. drawWidget builds a screen-width bitmap, canvas, paint and all layout
 * metrics into static fields on its first call. On every call it repaints the background, logo and
 * three colored column blocks. Unless the device is roaming, it then draws balance, traffic and up
 * to eight digital-service rows read from WidgetManager.widgetUtil.widgetData. The broadcast
 * callbacks forward user-present, refresh-click and update events to WidgetManager.refreshWidgets,
 * and onUpdate also redraws at once with whatever data is held. Because all drawing state is
 * static, every call and every widget instance share one bitmap.
 */
package rs.telenor.mymenu.widgets.widget42;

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
import rs.telenor.mymenu.widgets.jsondata.DigitalServicesJSON;
import rs.telenor.mymenu.widgets.util.WidgetFontHelper;
import rs.telenor.mymenu.widgets.util.WidgetUIHelper;
import rs.telenor.mymenu.widgets.util.WidgetUtil;

public class Widget42 extends AppWidgetProvider {
    /**
     * The drawing objects and metrics are static, so they persist across broadcasts handled in the
     * same process. bitmap doubles as the flag for whether the layout has been built, since the
     * setup block in drawWidget runs only while it is null.
     */
    public static Bitmap bitmap;
    public static Canvas canvas;
    public static Paint paint;
    public static float width, height;
    public static LinearGradient gradient;
    public static Bitmap logo;
    public static Rect logoSrcRect, logoDestRect;
    /**
     * All of these are pixel values derived once from a 640 by 320 design grid. x values scale by
     * width/640, and y values and text sizes scale by height/320; the two factors are equal
     * because height is half the width.
     */
    public static float columnWidth, padding, labelTextSize, leftColumnX, balanceLabelY, balanceTextSize, balanceX,
            balanceY, currencyTextSize, currencyX, currencyY, smsColumnX, minColumnX, mbColumnX, trafficLabelTextSize,
            trafficValueTextSize, mbLabelX, minLabelX, smsLabelX, trafficLabelY, trafficValueY,
            digitalServicesTextSize, digitalServicesY;

    /**
     * Redraws the shared bitmap from the current data and applies the same RemoteViews to every
     * instance. It reads WidgetManager.widgetUtil.widgetData but never changes it, so calling it
     * again only repaints.
     */
    public static void drawWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, Widget42.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = manager.getAppWidgetIds(thisWidget);

        // Layout metrics are computed once, relative to the screen width
        if (bitmap == null) {
            // Width is read from the display on the first call only. Later calls reuse it even if
            // the reported screen width changes, because this block is skipped once bitmap exists.
            width = context.getResources().getDisplayMetrics().widthPixels;
            // Fixes a 2:1 aspect; for example, a 1080 px wide screen gives a height of 540.
            height = width * 320 / 640;
            bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            WidgetFontHelper.loadFonts(context);

            // Both gradient stops are the same color, so the shader fills the background with one
            // uniform color.
            gradient = new LinearGradient(0f, 0f, 0f, height, Color.parseColor("#002340"), Color.parseColor("#002340"),
                    Shader.TileMode.CLAMP);

            logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_logo_white);
            logoSrcRect = new Rect(0, 0, logo.getWidth(), logo.getHeight());
            // The logo is a square 30/320 of the height, inset from the bottom-right corner, and
            // each term is truncated to int separately. At 1080x540 this gives logoSize 50,
            // logoLeft 1080-50-13 = 1017 and logoTop 540-50-20 = 470.
            int logoSize = (int) (height * 30 / 320);
            int logoLeft = (int) width - logoSize - (int) (width * 8 / 640);
            int logoTop = (int) height - logoSize - (int) (height * 12 / 320);
            logoDestRect = new Rect(logoLeft, logoTop, logoLeft + logoSize, logoTop + logoSize);

            // At width 1080, columnWidth is 194.06 and labelTextSize is 40.5; the same columnWidth
            // also fixes the height of the colored blocks below.
            columnWidth = width * 115 / 640;
            labelTextSize = height * 24 / 320;
            leftColumnX = width * 8 / 640;
            // The three y values here come from WidgetUIHelper.backFromEdge, with columnWidth as
            // its last argument, and are then moved up by half the text size drawn at that
            // position.
            balanceLabelY = WidgetUIHelper.backFromEdge(height, 62.0F, 320.0F, columnWidth) - labelTextSize / 2;
            balanceTextSize = height * 52 / 320;
            balanceX = leftColumnX;
            balanceY = WidgetUIHelper.backFromEdge(height, 6.0F, 320.0F, columnWidth) - balanceTextSize / 2;
            currencyTextSize = height * 32 / 320;
            currencyX = leftColumnX;
            currencyY = WidgetUIHelper.backFromEdge(height, 12.0F, 320.0F, columnWidth) - currencyTextSize / 2;
            WidgetUIHelper.dpToPx(6, context);
            // padding is 2 dp. It is the gap between adjacent columns and the inset of the
            // digital-service text from the column edges.
            padding = WidgetUIHelper.dpToPx(2, context);

            // Columns are laid out right to left, starting left of the logo
            smsColumnX = WidgetUIHelper.backFromEdge(width, 8.0F, 640.0F, logoLeft - columnWidth);
            minColumnX = smsColumnX - columnWidth - padding;
            mbColumnX = minColumnX - columnWidth - padding;

            trafficLabelTextSize = height * 32 / 320;
            trafficValueTextSize = height * 36 / 320;

            // Each label x is the horizontal center of its column, which drawCenteredText receives
            // for both the label and the value.
            mbLabelX = mbColumnX + columnWidth / 2;
            minLabelX = minColumnX + columnWidth / 2;
            smsLabelX = smsColumnX + columnWidth / 2;
            // At height 540 the label size is 54, so trafficLabelY = 27 + 27 = 54.
            trafficLabelY = height * 16 / 320 + trafficLabelTextSize / 2;
            trafficValueY = WidgetUIHelper.backFromEdge(height, 12.0F, 320.0F, columnWidth) - trafficValueTextSize / 2;

            digitalServicesTextSize = height * 24 / 320;
            // Digital-service rows start one and a half text sizes below columnWidth. At width
            // 1080 this is 194.06 + 40.5 + 20.25 = 254.81. With rows at offsets of 0, 1.5, 3 and
            // 4.5 text sizes, the last row is near 437, inside the 540 px height.
            digitalServicesY = columnWidth + digitalServicesTextSize + digitalServicesTextSize / 2;
        }

        // The canvas is reused, so every redraw starts by filling the whole bitmap, which erases
        // the previous frame's text. The shader is removed afterwards so later fills use the plain
        // paint color.
        paint.setShader(gradient);
        canvas.drawRect(new RectF(0, 0, width, height), paint);
        paint.setShader(null);

        canvas.drawBitmap(logo, logoSrcRect, logoDestRect, paint);

        paint.setColor(context.getResources().getColor(R.color.widget_mb_column));
        // Each colored block runs from the top down to columnWidth - padding, so it is nearly
        // square and ends just above the digital-service rows.
        canvas.drawRect(mbColumnX, 0, mbColumnX + columnWidth, columnWidth - padding, paint);

        paint.setColor(context.getResources().getColor(R.color.widget_min_column));
        canvas.drawRect(minColumnX, 0, minColumnX + columnWidth, columnWidth - padding, paint);

        paint.setColor(context.getResources().getColor(R.color.widget_sms_column));
        canvas.drawRect(smsColumnX, 0, smsColumnX + columnWidth, columnWidth - padding, paint);

        // In roaming, only a centered message is drawn and the whole data section is skipped. The
        // same check later decides whether tapping the background opens MainActivity.
        if (WidgetUtil.isNetworkRoaming2(context)) {
            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
            paint.setColor(context.getResources().getColor(R.color.widget_roaming_text));
            paint.setTextSize(WidgetUIHelper.dpToPx(9, context));
            WidgetUIHelper.drawCenteredText(canvas, paint, context.getString(R.string.widget_roaming),
                    canvas.getWidth() / 2, canvas.getHeight() / 2);
        } else {
            // Any exception thrown while drawing the data is caught here. Whatever was drawn
            // before it stays in the bitmap, and the RemoteViews update below still runs.
            try {
                // With no data held, the widget shows only the background, the logo and empty
                // column blocks.
                if (WidgetManager.widgetUtil.widgetData != null) {
                    paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                    paint.setColor(context.getResources().getColor(R.color.widget_text_light));

                    if (!TextUtils.isEmpty(WidgetManager.widgetUtil.widgetData.balance)) {
                        paint.setTextSize(labelTextSize);
                        WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, "Trenutno zadu\u017eenje", leftColumnX,
                                balanceLabelY);

                        // Long balances are shrunk: up to 6 characters use 0.95, 7 use 0.84, and 8
                        // or more use 0.77 because the second check overrides the first. For
                        // example, "12345,67" has 8 characters and is drawn at 0.77 of
                        // balanceTextSize.
                        float scale = 0.95f;
                        if (WidgetManager.widgetUtil.widgetData.balance.length() > 6) {
                            scale = 0.84f;
                        }
                        if (WidgetManager.widgetUtil.widgetData.balance.length() > 7) {
                            scale = 0.77f;
                        }

                        paint.setTextSize(balanceTextSize * scale);
                        WidgetUIHelper.drawTextVerticallyCentered(canvas, paint,
                                WidgetManager.widgetUtil.widgetData.balance, balanceX, balanceY);

                        if (!TextUtils.isEmpty(WidgetManager.widgetUtil.widgetData.currency)) {
                            // currencyX is recomputed on every draw. It is measured while the
                            // paint still holds the scaled balance size, so the currency starts
                            // one space-width, at balance size, after the balance text ends.
                            currencyX = balanceX + paint.measureText(WidgetManager.widgetUtil.widgetData.balance + " ");
                            paint.setTextSize(currencyTextSize * scale);
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint,
                                    WidgetManager.widgetUtil.widgetData.currency, currencyX, currencyY);
                        }
                    }

                    // Each traffic item is optional, and a null mb, min or sms leaves that colored
                    // block without text. Labels go at trafficLabelY and values at trafficValueY,
                    // under the same centered x.
                    if (WidgetManager.widgetUtil.widgetData.traffic != null) {
                        if (WidgetManager.widgetUtil.widgetData.traffic.mb != null) {
                            WidgetUIHelper.applyTextStyle(context, paint, "l", R.color.widget_label_text,
                                    trafficLabelTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint,
                                    WidgetManager.widgetUtil.widgetData.traffic.mb.label, mbLabelX, trafficLabelY);

                            WidgetUIHelper.applyTextStyle(context, paint, "r", R.color.widget_value_text,
                                    trafficValueTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint,
                                    WidgetManager.widgetUtil.widgetData.traffic.mb.val, mbLabelX, trafficValueY);
                        }

                        if (WidgetManager.widgetUtil.widgetData.traffic.min != null) {
                            WidgetUIHelper.applyTextStyle(context, paint, "l", R.color.widget_label_text,
                                    trafficLabelTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint,
                                    WidgetManager.widgetUtil.widgetData.traffic.min.label, minLabelX, trafficLabelY);

                            WidgetUIHelper.applyTextStyle(context, paint, "r", R.color.widget_value_text,
                                    trafficValueTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint,
                                    WidgetManager.widgetUtil.widgetData.traffic.min.val, minLabelX, trafficValueY);
                        }

                        if (WidgetManager.widgetUtil.widgetData.traffic.sms != null) {
                            WidgetUIHelper.applyTextStyle(context, paint, "l", R.color.widget_label_text,
                                    trafficLabelTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint,
                                    WidgetManager.widgetUtil.widgetData.traffic.sms.label, smsLabelX, trafficLabelY);

                            WidgetUIHelper.applyTextStyle(context, paint, "r", R.color.widget_value_text,
                                    trafficValueTextSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint,
                                    WidgetManager.widgetUtil.widgetData.traffic.sms.val, smsLabelX, trafficValueY);
                        }
                    }

                    // The eight slots fill two blocks of four rows. ds1 to ds4 start their label
                    // at minColumnX and anchor value and "GB" to the SMS column. ds5 to ds8 start
                    // their label at leftColumnX and anchor value and "GB" to the MB column. A
                    // null slot leaves its row empty without shifting the others.
                    if (WidgetManager.widgetUtil.widgetData.digitalServices != null) {
                        paint.setColor(context.getResources().getColor(R.color.widget_digital_services));
                        paint.setTextSize(digitalServicesTextSize);

                        DigitalServicesJSON ds = WidgetManager.widgetUtil.widgetData.digitalServices;

                        // "GB" is drawn first, at the SMS column's right edge less padding. The
                        // value's x is that same x less one more padding and less the "GB" width,
                        // measured in the "r" typeface that is set just before the measurement.
                        if (ds.ds1 != null) {
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", smsColumnX + columnWidth - padding,
                                    digitalServicesY, columnWidth);
                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, ds.ds1.val, smsColumnX + columnWidth
                                    - padding * 2 - paint.measureText("GB"), digitalServicesY, columnWidth);

                            // Setting "l" for the label also leaves "l" active for the next row's
                            // "GB". The order of these typeface switches within each row therefore
                            // decides which font each piece uses.
                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint,
                                    WidgetUIHelper.truncateText(ds.ds1.label), minColumnX + padding,
                                    digitalServicesY);
                        }

                        if (ds.ds2 != null) {
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", smsColumnX + columnWidth - padding,
                                    digitalServicesY + digitalServicesTextSize * 3 / 2, columnWidth);
                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, ds.ds2.val, smsColumnX + columnWidth
                                    - padding * 2 - paint.measureText("GB"), digitalServicesY
                                    + digitalServicesTextSize * 3 / 2, columnWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint,
                                    WidgetUIHelper.truncateText(ds.ds2.label), minColumnX + padding, digitalServicesY
                                            + digitalServicesTextSize * 3 / 2);
                        }

                        if (ds.ds3 != null) {
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", smsColumnX + columnWidth - padding,
                                    digitalServicesY + digitalServicesTextSize * 3, columnWidth);
                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, ds.ds3.val, smsColumnX + columnWidth
                                    - padding * 2 - paint.measureText("GB"), digitalServicesY
                                    + digitalServicesTextSize * 3, columnWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint,
                                    WidgetUIHelper.truncateText(ds.ds3.label), minColumnX + padding, digitalServicesY
                                            + digitalServicesTextSize * 3);
                        }

                        if (ds.ds4 != null) {
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", smsColumnX + columnWidth - padding,
                                    digitalServicesY + digitalServicesTextSize * 4 + digitalServicesTextSize / 2,
                                    columnWidth);
                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, ds.ds4.val, smsColumnX + columnWidth
                                    - padding * 2 - paint.measureText("GB"), digitalServicesY
                                    + digitalServicesTextSize * 4 + digitalServicesTextSize / 2, columnWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint,
                                    WidgetUIHelper.truncateText(ds.ds4.label), minColumnX + padding, digitalServicesY
                                            + digitalServicesTextSize * 4 + digitalServicesTextSize / 2);
                        }

                        if (ds.ds5 != null) {
                            // In the left block the anchor is mbColumnX - padding, just left of
                            // the MB column, and the label starts at leftColumnX.
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", mbColumnX - padding, digitalServicesY,
                                    columnWidth);
                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, ds.ds5.val,
                                    (mbColumnX - padding * 2 - paint.measureText("GB")), digitalServicesY,
                                    columnWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint,
                                    WidgetUIHelper.truncateText(ds.ds5.label), leftColumnX, digitalServicesY);
                        }

                        if (ds.ds6 != null) {
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", mbColumnX - padding, digitalServicesY
                                    + digitalServicesTextSize * 3 / 2, columnWidth);
                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, ds.ds6.val,
                                    (mbColumnX - padding * 2 - paint.measureText("GB")), digitalServicesY
                                            + digitalServicesTextSize * 3 / 2, columnWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint,
                                    WidgetUIHelper.truncateText(ds.ds6.label), leftColumnX, digitalServicesY
                                            + digitalServicesTextSize * 3 / 2);
                        }

                        if (ds.ds7 != null) {
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", mbColumnX - padding, digitalServicesY
                                    + digitalServicesTextSize * 3, columnWidth);
                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, ds.ds7.val,
                                    (mbColumnX - padding * 2 - paint.measureText("GB")), digitalServicesY
                                            + digitalServicesTextSize * 3, columnWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint,
                                    WidgetUIHelper.truncateText(ds.ds7.label), leftColumnX, digitalServicesY
                                            + digitalServicesTextSize * 3);
                        }

                        if (ds.ds8 != null) {
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", mbColumnX - padding, digitalServicesY
                                    + digitalServicesTextSize * 4 + digitalServicesTextSize / 2, columnWidth);
                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, ds.ds8.val,
                                    (mbColumnX - padding * 2 - paint.measureText("GB")), digitalServicesY
                                            + digitalServicesTextSize * 4 + digitalServicesTextSize / 2, columnWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint,
                                    WidgetUIHelper.truncateText(ds.ds8.label), leftColumnX, digitalServicesY
                                            + digitalServicesTextSize * 4 + digitalServicesTextSize / 2);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // A new RemoteViews is built on every call. The progress view starts hidden, and the
        // refresh button is wired before the roaming check so it has a click action in both
        // states.
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        updateViews.setImageViewBitmap(R.id.widgetBackground, bitmap);
        updateViews.setViewVisibility(R.id.widgetRefreshProgress, View.GONE);

        Intent clickRefresh = new Intent(context, Widget42.class);
        clickRefresh.setAction("rs.yettel.action.REFRESH_CLICK");
        // The broadcast targets this provider with the REFRESH_CLICK action, which onReceive turns
        // into refreshWidgets(context, true). It uses request code 0 and FLAG_IMMUTABLE.
        PendingIntent refreshIntent = PendingIntent.getBroadcast(context, 0, clickRefresh, PendingIntent.FLAG_IMMUTABLE);
        updateViews.setOnClickPendingIntent(R.id.widgetRefreshButton, refreshIntent);

        if (!WidgetUtil.isNetworkRoaming2(context)) {
            // The progress indicator shows WidgetManager.isUpdating() as it is at drawing time. It
            // changes only when drawWidget runs again.
            if (WidgetManager.isUpdating()) {
                updateViews.setViewVisibility(R.id.widgetRefreshProgress, View.VISIBLE);
            } else {
                updateViews.setViewVisibility(R.id.widgetRefreshProgress, View.GONE);
            }

            Intent activity = new Intent(context, MainActivity.class);
            // Tapping the bitmap opens MainActivity only outside roaming; in roaming this code
            // gives the background no click action.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, activity, PendingIntent.FLAG_IMMUTABLE);
            updateViews.setOnClickPendingIntent(R.id.widgetBackground, pendingIntent);

            Intent clickRefresh2 = new Intent(context, Widget42.class);
            clickRefresh2.setAction("rs.yettel.action.REFRESH_CLICK");
            PendingIntent refreshIntent2 = PendingIntent.getBroadcast(context, 0, clickRefresh2, PendingIntent.FLAG_IMMUTABLE);
            updateViews.setOnClickPendingIntent(R.id.widgetRefreshButton, refreshIntent2);
        }

        // The same views go to every instance of this provider. With no instances, the bitmap is
        // still drawn but nothing is sent.
        for (int widgetId : appWidgetIds) {
            manager.updateAppWidget(widgetId, updateViews);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // Removing an instance calls WidgetManager.scheduleUpdates before the base class handles
        // the deletion.
        WidgetManager.scheduleUpdates(context);

        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base call comes first so AppWidgetProvider still dispatches standard widget
        // broadcasts, such as update and delete, to the callbacks in this class.
        super.onReceive(context, intent);

        // The user-present action is matched case-insensitively and passes false. The refresh
        // action is matched exactly and passes true. Other actions get only the base handling.
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_USER_PRESENT)) {
            WidgetManager.refreshWidgets(context, false);
        } else if (intent.getAction().equals("rs.yettel.action.REFRESH_CLICK")) {
            WidgetManager.refreshWidgets(context, true);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // The refresh is requested first and the widget is then drawn right away, so this frame
        // shows whatever data is held when drawWidget runs.
        WidgetManager.refreshWidgets(context, false);

        drawWidget(context);
    }
}
