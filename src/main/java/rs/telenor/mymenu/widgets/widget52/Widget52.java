/*
 * Paints a home-screen widget onto one shared off-screen bitmap and pushes that bitmap to every
 * placed instance through RemoteViews. The drawing covers a balance line, three traffic tiles and
 * up to eight digital-service rows. The provider callbacks forward updates, unlock broadcasts and
 * the widget's own refresh-click broadcast to WidgetManager, and onUpdate also redraws at once
 * through refreshWidget. All drawing state lives in static fields: the first refreshWidget call
 * sizes the bitmap from the display width and computes every position, and later calls repaint the
 * same canvas with those cached values. Content comes from WidgetManager.widgetUtil.widgetData,
 * and while roaming a single message replaces it.
 */
package rs.telenor.mymenu.widgets.widget52;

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

/**
 * Widget 52
 */
public class Widget52 extends AppWidgetProvider {
    /**
     * Shared ARGB_8888 drawing target, created once and reused for every redraw and every widget
     * instance; every geometry field below is set only in the block that creates it, so all of
     * them are valid only once it is non-null.
     */
    public static Bitmap bitmap;
    public static Canvas canvas;
    /**
     * A single Paint carries color, typeface, text size and shader from step to step and from call
     * to call, so each drawing step first sets what it needs.
     */
    public static Paint paint;
    /**
     * Display width in pixels taken at the first draw; the height is derived as width × 320 / 720,
     * so a 1080 px wide display gives 480.
     */
    public static float screenWidth;
    public static float screenHeight;
    
    // Widget dimensions
    // 1. Left label - "Trenutno zaduženje"
    public static float labelSize;
    /**
     * x of the balance caption, 100/720 of the width (150 px at 1080); the balance value and the
     * labels of digital rows 5 to 8 reuse it.
     */
    public static float leftX;
    public static float balanceLabelY;
    // 2. Balance label - showing current balance
    public static float balanceSize;
    public static float balanceX;
    public static float balanceY;
    // 3. Currency label - next to balance
    public static float currencyTextSize;
    /**
     * Starts equal to leftX, but each draw that has a currency overwrites it with a value measured
     * from the balance text.
     */
    public static float currencyX;
    public static float currencyY;
    // 4. Refresh icon
    public static Bitmap iconBitmap;
    public static Rect iconSrcRect;
    public static Rect iconDstRect;
    // 5. Logo
    public static Bitmap logoBitmap;
    public static Rect logoSrcRect;
    public static Rect logoDstRect;
    
    // 6. Value Data, Min and SMS
    public static float valSize;
    public static float valY;
    // 7. Text Label Data, Min, SMS
    public static float trafficLabelSize;
    public static float labelY;
    // 8. Column dimensions and positions
    public static float itemWidth;
    /**
     * Left edges of the three top tiles; the right one is placed first and the others step left by
     * itemWidth plus columnGap each.
     */
    public static float leftColumnStart;
    public static float middleColumnStart;
    public static float rightColumnStart;
    public static float columnGap;
    /**
     * Tile centres, computed as start + itemWidth / 2, used as the x for each traffic label and
     * value.
     */
    public static float leftColumnCenterX;
    public static float middleColumnCenterX;
    public static float rightColumnCenterX;
    
    // 9. Digital services dimensions
    public static float dsTextSize;
    /**
     * y of the first digital-service row; later rows add 1.5, 3 and 4.5 text sizes to it.
     */
    public static float dsY;
    
    // Background gradient
    public static LinearGradient mGradient;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The base call runs before the refresh request, so WidgetManager is asked to refresh
        // first, and the current data is then drawn immediately.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        WidgetManager.refreshWidgets(context, false);
        refreshWidget(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts to onUpdate and onDeleted, so
        // only the two extra actions are checked below.
        super.onReceive(context, intent);

        // Screen unlock requests a refresh with false, the same flag that onUpdate passes.
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_USER_PRESENT)) {
            WidgetManager.refreshWidgets(context, false);
        } else if (intent.getAction().equals("rs.yettel.action.REFRESH_CLICK")) {
            // The refresh-click action is the one set on the refresh button's PendingIntent in
            // refreshWidget; it is the only path here that passes true.
            WidgetManager.refreshWidgets(context, true);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // Updates are rescheduled before the base call, after one or more instances are removed.
        WidgetManager.scheduleUpdates(context);

        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Repaints the shared bitmap from the current widget data and applies the result to every
     * instance of this provider; it can run with no placed instances, in which case it draws but
     * updates nothing.
     */
    public static void refreshWidget(Context context) {
        ComponentName widget = new ComponentName(context, Widget52.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] widgetIds = appWidgetManager.getAppWidgetIds(widget);

        // Geometry is computed only on the first call in a process; later calls reuse the sizes
        // derived from that call's display width.
        if (bitmap == null) {
            float dpWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenWidth = dpWidth;
            // Fixed 720:320 aspect ratio, e.g. 1080 × 480 or 720 × 320.
            screenHeight = dpWidth * 320 / 720f;
            bitmap = Bitmap.createBitmap((int) screenWidth, (int) screenHeight, Bitmap.Config.ARGB_8888);
            
            // Initialize canvas and paint
            canvas = new Canvas(bitmap);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            
            // Load fonts
            WidgetFontHelper.loadFonts(context);
            
            // Initialize background gradient with #002340
            mGradient = new LinearGradient(0, 0, 0, screenHeight, Color.parseColor("#002340"), Color.parseColor("#002340"), Shader.TileMode.CLAMP);
            
            // Initialize logo (top-left, square, 68/320 of the height)
            logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.telenor_logo_widgets);
            logoSrcRect = new Rect(0, 0, logoBitmap.getWidth(), logoBitmap.getHeight());
            // Square logo at the origin, 68/320 of the height, e.g. 102 px when the height is 480.
            int logoSize = (int)(68 * screenHeight / 320f);
            logoDstRect = new Rect(0, 0, logoSize, logoSize);
            
            // Initialize refresh icon (30px, with 8px right, 12px bottom margin)
            iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_refresh_icon);
            iconSrcRect = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            // Icon side is 30/320 of the height; at 1080 × 480 it is 45 px, iconLeft = 1080 − 45 −
            // 12 = 1023 and iconTop = 480 − 45 − 18 = 417, so it sits near the bottom-right
            // corner.
            int iconSize = (int)(30 * screenHeight / 320f);
            int iconLeft = (int)(screenWidth) - iconSize - (int)(8 * screenWidth / 720f);
            int iconTop = (int)(screenHeight) - iconSize - (int)(12 * screenHeight / 320f);
            iconDstRect = new Rect(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
            
            // Initialize column dimensions and positions
            itemWidth = screenWidth * 115f / 720f;
            
            // Every text size scales with the height and not with density; at height 480 this is
            // 36 px.
            labelSize = screenHeight * 24f / 320f;
            leftX = screenWidth * 100f / 720f;

            // Balance label
            balanceLabelY = WidgetUIHelper.backFromEdge(screenHeight, 62f, 320f, itemWidth) - labelSize / 2f;

            // Balance text
            balanceSize = screenHeight * 52f / 320f;
            balanceX = leftX;
            // Each y here is the helper's result minus half the text size; at height 480 the
            // balance size is 78, so the shift is 39.
            balanceY = WidgetUIHelper.backFromEdge(screenHeight, 6f, 320f, itemWidth) - balanceSize / 2f;

            // Currency
            currencyTextSize = screenHeight * 32f / 320f;
            currencyX = leftX;
            currencyY = WidgetUIHelper.backFromEdge(screenHeight, 12f, 320f, itemWidth) - currencyTextSize / 2f;

            WidgetUIHelper.dpToPx(6, context);
            // Two dp between tiles, converted to pixels for the current display density.
            columnGap = WidgetUIHelper.dpToPx(2, context);
            // Calculate column dimensions based on icon positions
            rightColumnStart = WidgetUIHelper.backFromEdge(screenWidth, 8f, 720f, iconLeft - itemWidth);
            // The middle and left tiles each step one tile width plus one gap to the left of their
            // right neighbour.
            middleColumnStart = rightColumnStart - itemWidth - columnGap;
            leftColumnStart = middleColumnStart - itemWidth - columnGap;
            trafficLabelSize = screenHeight * 32f / 320f;
            // At height 480 the traffic labels are 48 px and the values 54 px.
            valSize = screenHeight * 36f / 320f;
            
            // Calculate column centers
            leftColumnCenterX = leftColumnStart + itemWidth / 2;
            middleColumnCenterX = middleColumnStart + itemWidth / 2;
            rightColumnCenterX = rightColumnStart + itemWidth / 2;
            
            // Half the label size plus 16/320 of the height: 24 + 24 = 48 at height 480.
            labelY = trafficLabelSize / 2 + (screenHeight * 16f / 320f);

            valY = WidgetUIHelper.backFromEdge(screenHeight, 12f, 320f, itemWidth) - valSize / 2f;

            dsTextSize = screenHeight * 24f / 320f;
            // Places the first service row below the tiles, whose height is itemWidth: at 1080 ×
            // 480 this gives 18 + 172.5 + 36 = 226.5.
            dsY = dsTextSize / 2 + (itemWidth + dsTextSize);
        }

        // Draw background gradient
        paint.setShader(mGradient);
        // Both gradient stops share one opaque color, so this is a solid fill that fully erases
        // the previous frame on the reused canvas.
        canvas.drawRect(new RectF(0, 0, screenWidth, screenHeight), paint);
        // Cleared at once; otherwise the gradient would replace the solid colors used by every
        // later fill and text.
        paint.setShader(null);
        
        // Draw logo (top-left corner)
        canvas.drawBitmap(logoBitmap, logoSrcRect, logoDstRect, paint);
        
        // Draw refresh icon (corner aligned)
        canvas.drawBitmap(iconBitmap, iconSrcRect, iconDstRect, paint);
        
        // Draw column backgrounds
        paint.setColor(context.getResources().getColor(R.color.digital_service_background_GB));
        // Each tile runs from the top edge down to itemWidth − columnGap and gets its own resource
        // color; the tiles are drawn even while roaming.
        canvas.drawRect(leftColumnStart, 0, leftColumnStart + itemWidth, itemWidth - columnGap, paint);
        
        paint.setColor(context.getResources().getColor(R.color.digital_service_background_min));
        canvas.drawRect(middleColumnStart, 0, middleColumnStart + itemWidth, itemWidth - columnGap, paint);
        
        paint.setColor(context.getResources().getColor(R.color.digital_service_background_sms));
        canvas.drawRect(rightColumnStart, 0, rightColumnStart + itemWidth, itemWidth - columnGap, paint);
        
        // Only draw content if not roaming
        if (WidgetUtil.isNetworkRoaming2(context)) {
            // Show roaming message
            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
            paint.setColor(context.getResources().getColor(R.color.widget_main_text));
            // The roaming message uses a density-based size instead of the height ratios used by
            // the other text.
            paint.setTextSize(WidgetUIHelper.dpToPx(9, context));
            // Centered on the whole canvas, over the already painted logo, icon and tiles.
            WidgetUIHelper.drawCenteredText(canvas, paint, 
                context.getString(R.string.menu_not_available_in_roaming), 
                canvas.getWidth() / 2, canvas.getHeight() / 2);
        } else {
            // Any exception stops the remaining sections, but the RemoteViews update below still
            // runs with the partly drawn bitmap.
            try {
                // With no data yet, only the background, logo, icon and empty tiles are shown.
                if (WidgetManager.widgetUtil.widgetData != null) {
                    paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                    paint.setColor(context.getResources().getColor(R.color.widget52_balance_text));
                    
                    // Draw balance information
                    if (!TextUtils.isEmpty(WidgetManager.widgetUtil.widgetData.balance)) {
                        paint.setTextSize(labelSize);
                        // A fixed caption is drawn only when a balance string exists.
                        WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, "Trenutno zaduženje", leftX, balanceLabelY);
                        String balanceText = WidgetManager.widgetUtil.widgetData.balance;
                        // Longer balances are drawn smaller: up to 6 characters use 0.95, exactly
                        // 7 use 0.8 and 8 or more use 0.75; e.g. a 7-character balance at height
                        // 480 gets 78 × 0.8 = 62.4 px.
                        float scale = balanceText.length() <= 6 ? 0.95f : (balanceText.length() <= 7 ? 0.8f : 0.75f);
                        paint.setTextSize(balanceSize * scale);
                        WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetManager.widgetUtil.widgetData.balance, balanceX, balanceY);
                        
                        if (!TextUtils.isEmpty(WidgetManager.widgetUtil.widgetData.currency)) {
                            // Measured while the paint still has the scaled balance size, so the
                            // currency starts one space width after the balance's end.
                            currencyX = balanceX + paint.measureText(WidgetManager.widgetUtil.widgetData.balance + " ");
                            // The currency gets the same scale factor as the balance so the two
                            // keep their size ratio.
                            paint.setTextSize(currencyTextSize * scale);
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetManager.widgetUtil.widgetData.currency, currencyX, currencyY);
                        }
                    }

                    // Draw traffic data
                    if (WidgetManager.widgetUtil.widgetData.traffic != null) {
                        // Data (GB)
                        if (WidgetManager.widgetUtil.widgetData.traffic.mb != null) {
                            // Each traffic entry is drawn on its own when non-null: a
                            // light-typeface label at labelY and a regular-typeface value at valY,
                            // centered on its tile.
                            WidgetUIHelper.applyTextStyle(context, paint, "l",
                                    R.color.widget_force_main_text, trafficLabelSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.mb.label, leftColumnCenterX, labelY);
                            
                            WidgetUIHelper.applyTextStyle(context, paint, "r",
                                    R.color.widget52_domacareks_main_text, valSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.mb.val, leftColumnCenterX, valY);
                        }
                        
                        // Minutes
                        if (WidgetManager.widgetUtil.widgetData.traffic.min != null) {
                            WidgetUIHelper.applyTextStyle(context, paint, "l",
                                    R.color.widget_force_main_text, trafficLabelSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.min.label, middleColumnCenterX, labelY);
                            
                            WidgetUIHelper.applyTextStyle(context, paint, "r",
                                    R.color.widget52_domacareks_main_text, valSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.min.val, middleColumnCenterX, valY);
                        }
                        
                        // SMS
                        if (WidgetManager.widgetUtil.widgetData.traffic.sms != null) {
                            WidgetUIHelper.applyTextStyle(context, paint, "l",
                                    R.color.widget_force_main_text, trafficLabelSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.sms.label, rightColumnCenterX, labelY);
                            
                            WidgetUIHelper.applyTextStyle(context, paint, "r",
                                    R.color.widget52_domacareks_main_text, valSize);
                            WidgetUIHelper.drawCenteredText(canvas, paint, WidgetManager.widgetUtil.widgetData.traffic.sms.val, rightColumnCenterX, valY);
                        }
                    }

                    // Draw Digital Services info
                    if (WidgetManager.widgetUtil.widgetData.digitalServices != null) {
                        // Digital rows form two groups: ds1 to ds4 end at the right tile's right
                        // edge with labels starting in the middle tile, and ds5 to ds8 end just
                        // left of the left tile with labels starting at leftX.
                        paint.setTextSize(dsTextSize);
                        paint.setColor(context.getResources().getColor(R.color.widget52_digital_services_text));
                        DigitalServicesJSON digitalServicesJSON = WidgetManager.widgetUtil.widgetData.digitalServices;
                        if (digitalServicesJSON.ds1 != null) {
                            // The unit is placed at the right tile's right edge minus one gap,
                            // with itemWidth passed as the width limit.
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", rightColumnStart + itemWidth - columnGap, dsY, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            // The value's x is one more gap plus the width of the unit text to the
                            // left of the unit's x, measured with the regular typeface just set.
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, digitalServicesJSON.ds1.val, rightColumnStart + itemWidth - columnGap * 2 - paint.measureText("GB"), dsY, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            // Labels go through truncateText and are drawn in the light typeface,
                            // starting one gap inside the middle tile.
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetUIHelper.truncateText(digitalServicesJSON.ds1.label), middleColumnStart + columnGap, dsY);
                        }
                        if (digitalServicesJSON.ds2 != null) {
                            // Second row, 1.5 text sizes lower: 226.5 + 54 = 280.5 at height 480.
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", rightColumnStart + itemWidth - columnGap,  dsY + (dsTextSize * 3/2), itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, digitalServicesJSON.ds2.val, rightColumnStart + itemWidth - columnGap * 2 - paint.measureText("GB"), dsY + (dsTextSize * 3/2), itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetUIHelper.truncateText(digitalServicesJSON.ds2.label), middleColumnStart + columnGap, dsY + (dsTextSize * 3/2));
                        }
                        if (digitalServicesJSON.ds3 != null) {
                            // Third row, three text sizes lower: 226.5 + 108 = 334.5 at height
                            // 480.
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", rightColumnStart + itemWidth - columnGap,  dsY + dsTextSize * 3, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, digitalServicesJSON.ds3.val, rightColumnStart + itemWidth - columnGap * 2 - paint.measureText("GB"),  dsY + dsTextSize * 3, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetUIHelper.truncateText(digitalServicesJSON.ds3.label), middleColumnStart + columnGap,  dsY + dsTextSize * 3);
                        }
                        if (digitalServicesJSON.ds4 != null) {
                            // Fourth row, 4.5 text sizes lower: 226.5 + 162 = 388.5 at height 480,
                            // the same spacing as the steps above.
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", rightColumnStart + itemWidth - columnGap,  dsY + dsTextSize * 4 + dsTextSize / 2, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, digitalServicesJSON.ds4.val, rightColumnStart + itemWidth - columnGap * 2 - paint.measureText("GB"),  dsY + dsTextSize * 4 + dsTextSize / 2, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetUIHelper.truncateText(digitalServicesJSON.ds4.label), middleColumnStart + columnGap,  dsY + dsTextSize * 4 + dsTextSize / 2);
                        }
                        if (digitalServicesJSON.ds5 != null) {
                            // Left group: the unit sits one gap left of the left tile, and rows 5
                            // to 8 reuse the vertical offsets of rows 1 to 4.
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", leftColumnStart - columnGap,  dsY, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, digitalServicesJSON.ds5.val, leftColumnStart - columnGap * 2 - paint.measureText("GB"),  dsY, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            // Left-group labels start at the same x as the balance caption.
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetUIHelper.truncateText(digitalServicesJSON.ds5.label), leftX,  dsY);
                        }
                        if (digitalServicesJSON.ds6 != null) {
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", leftColumnStart - columnGap,  dsY + (dsTextSize * 3/2), itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, digitalServicesJSON.ds6.val, leftColumnStart - columnGap * 2 - paint.measureText("GB"), dsY + (dsTextSize * 3/2), itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetUIHelper.truncateText(digitalServicesJSON.ds6.label), leftX,  dsY + (dsTextSize * 3/2));
                        }
                        if (digitalServicesJSON.ds7 != null) {
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", leftColumnStart - columnGap,   dsY + dsTextSize * 3, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, digitalServicesJSON.ds7.val, leftColumnStart - columnGap * 2 - paint.measureText("GB"),   dsY + dsTextSize * 3, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetUIHelper.truncateText(digitalServicesJSON.ds7.label), leftX,   dsY + dsTextSize * 3);
                        }
                        if (digitalServicesJSON.ds8 != null) {
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, "GB", leftColumnStart - columnGap,  dsY + dsTextSize * 4 + dsTextSize / 2, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("r"));
                            WidgetUIHelper.drawTextFitWidth(canvas, paint, digitalServicesJSON.ds8.val, leftColumnStart - columnGap * 2 - paint.measureText("GB"),  dsY + dsTextSize * 4 + dsTextSize / 2, itemWidth);

                            paint.setTypeface(WidgetFontHelper.getTypeface("l"));
                            WidgetUIHelper.drawTextVerticallyCentered(canvas, paint, WidgetUIHelper.truncateText(digitalServicesJSON.ds8.label), leftX,  dsY + dsTextSize * 4 + dsTextSize / 2);
                        }
                    }
                }
            } catch (Exception e) {
                // Ignored: the widget shows whatever was drawn so far
            }
        }

        // One RemoteViews is built from the bitmap and applied unchanged to every instance below.
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget52_layout);
        updateViews.setImageViewBitmap(R.id.canvas_container, bitmap);
        // The progress bar is hidden by default, so it stays hidden while roaming.
        updateViews.setViewVisibility(R.id.progressBar, View.GONE);
        
        // Setup refresh button
        Intent refreshIntent = new Intent(context, Widget52.class);
        refreshIntent.setAction("rs.yettel.action.REFRESH_CLICK");
        // Targets this provider with the refresh-click action that onReceive handles, using
        // request code 0 and an immutable PendingIntent.
        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE);
        updateViews.setOnClickPendingIntent(R.id.refresh_button, refreshPendingIntent);
        
        // The open-app click and the progress state are set only when not roaming; while roaming
        // the canvas gets no click action here.
        if (!WidgetUtil.isNetworkRoaming2(context)) {
            // Handle progress bar state
            if (WidgetManager.isUpdating()) {
                // Shown while WidgetManager reports an update in progress, so the bar follows the
                // state at the time of this draw.
                updateViews.setViewVisibility(R.id.progressBar, View.VISIBLE);
            } else {
                updateViews.setViewVisibility(R.id.progressBar, View.GONE);
            }
            
            // Setup click intents for open app
            Intent openApp = new Intent(context, MainActivity.class);
            // Tapping anywhere on the bitmap launches MainActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_IMMUTABLE);
            updateViews.setOnClickPendingIntent(R.id.canvas_container, pendingIntent);
            
            // Setup click intents for refresh button
            Intent clickIntent = new Intent(context, Widget52.class);
            clickIntent.setAction("rs.yettel.action.REFRESH_CLICK");
            PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE);
            updateViews.setOnClickPendingIntent(R.id.refresh_button, clickPendingIntent);
        }

        // Update widgets
        for (int widgetId : widgetIds) {
            // Every placed instance receives the same views, so all of them show the same bitmap.
            appWidgetManager.updateAppWidget(widgetId, updateViews);
        }
    }
}
