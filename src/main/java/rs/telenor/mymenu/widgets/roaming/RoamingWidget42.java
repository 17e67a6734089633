/*
 * Draws the roaming widget as one bitmap and sends it to every placed instance of this provider.
 * onUpdate starts RoamingListenersService and calls updateWidget, which has createImage repaint
 * the bitmap and then wraps it in RemoteViews. onDisabled stops the service. The first createImage
 * call computes the whole layout from the display width into static fields; every call then
 * repaints a background, a logo, a roaming label with a coloured indicator, and four boxes filled
 * from the saved PackageSet. All state is static, so every call and every instance shares one
 * canvas and one bitmap.
 */
package rs.telenor.mymenu.widgets.roaming;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;

public class RoamingWidget42 extends AppWidgetProvider {

    /**
     * Kept for the service that onUpdate started.
     */
    private static Intent service = null;

    /**
     * Each image is paired with a source rectangle covering the whole decoded bitmap and a
     * destination rectangle on the canvas, so drawBitmap scales the full resource into place.
     */
    private static Bitmap backgroundImage = null;
    private static Rect backSrcRect = null;
    private static Rect backRect = null;

    private static Bitmap logoImage = null;
    private static Rect logoSrcRect = null;
    private static Rect logoRect = null;

    private static Bitmap settingsImage = null;
    private static Rect settingsSrcRect = null;
    private static Rect settingsRect = null;

    private static Bitmap refreshImage = null;
    private static Rect refreshSrcRect = null;
    private static Rect refreshRect = null;

    /**
     * Layout values are in pixels and stay zero until the first createImage call. They are never
     * recomputed, because that block runs only while image is null.
     */
    private static float width = 0;
    private static float height = 0;
    private static float halfHeight = 0;
    private static float fullWidth = 0;

    private static float controlStart = 0;
    private static float controlWidth = 0;

    private static float currencyStart = 0;
    private static float lineY1 = 0;
    private static float lineY2 = 0;
    private static float currencyFontSize = 0;
    private static float balanceFontSize = 0;

    private static float dsStart = 0;
    private static float dsBarStart = 0;
    private static float dsBarWidth = 0;
    private static float dsFontSize = 0;
    private static float dY = 0;

    private static float digitalTextArea = 0;

    private static float balanceStart = 0;
    private static float balanceY = 0;

    private static float balanceLineStart = 0;
    private static float balanceLineEnd = 0;

    private static float currencyY = 0;

    private static float startBox1 = 0;
    private static float startBox2 = 0;
    private static float startBox3 = 0;
    private static float startBox4 = 0;

    private static float boxWidth = 0;
    private static float boxTextArea = 0;
    private static float boxFontSize1 = 0;
    private static float boxFontSize2 = 0;

    private static float boxFontStart1 = 0;
    private static float boxFontStart2 = 0;
    private static float boxFontStart3 = 0;
    private static float boxFontStart4 = 0;

    private static float boxFontY1 = 0;
    private static float boxFontY2 = 0;
    private static float boxFontY3 = 0;
    private static float boxFontY4 = 0;

    private static float barCircleRadius = 0;

    private static Paint paint = null;
    private static Canvas canvas = null;
    private static Bitmap image = null;

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // This runs on every update. startService on a running service only delivers another start
        // command, so repeated updates do not start extra copies.
        service = new Intent(context, RoamingListenersService.class);
        context.startService(service);

        updateWidget(context);
    }

    @Override
    public void onDeleted(final Context context, final int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(final Context context) {
        // onDisabled runs when the last instance is removed, so the service started in onUpdate
        // stops with it.
        context.stopService(new Intent(context, RoamingListenersService.class));
        super.onDisabled(context);
    }

    public static void updateWidget(final Context context) {
        try {
            ComponentName widgetComponent     = new ComponentName(context, RoamingWidget42.class);
            AppWidgetManager appWidgetManager       = AppWidgetManager.getInstance(context);
            // These are all placed instances of this provider; with none, nothing is drawn or
            // sent.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(widgetComponent);

            if (appWidgetIds.length > 0) {
                createImage(context);

                // One RemoteViews holding the same bitmap is sent to every id below, so all
                // instances look identical.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.roaming_widget_41);
                remoteViews.setImageViewBitmap(R.id.widgetImage, image);

                Intent intent = new Intent(context, RoamingAppWidgetActivity.class);
                // Both buttons share this request-code-0 PendingIntent, so either tap opens
                // RoamingAppWidgetActivity.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.settingsButton, pendingIntent);

                remoteViews.setOnClickPendingIntent(R.id.refreshButton, pendingIntent);

                for (int appWidgetId : appWidgetIds) {
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                }
            }
        } catch(Exception ex) {
            // Failures are only logged, and instances not yet updated keep what they showed
            // before.
            Logger.e(ex);
        }
    }

    public static void createImage(final Context context) {
        try {
            PackageSet pSet = RoamingPreferences.loadPackageSet(context);
            // Sizes come from the screen width at the first call, so a later width change does not
            // resize the image.
            if (image == null) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                fullWidth = metrics.widthPixels;
                // Content takes the right 90% of the screen width. For example, fullWidth 1000
                // gives width 900, so content starts at x 100.
                width = (9f * fullWidth / 10f);
                height = (float)metrics.heightPixels;
                // The height becomes 46% of width: width 900 gives height 414 and halfHeight 207,
                // which splits the image into a top row and a bottom row.
                height = 460f * width / 1000f;
                halfHeight = height / 2f;

                image = Bitmap.createBitmap((int) fullWidth, (int) height, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(image);
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                CustomFonts.initialize(context);

                // The control strip is the last tenth of width: 90 px wide, starting at 910 for
                // width 900.
                controlWidth = width / 10f;
                controlStart = fullWidth - controlWidth;

                // Two box columns, each 23% of width, sit left of the strip. With width 900,
                // boxWidth is 207 and the columns start at 496 and 703. The bottom row reuses the
                // same x positions.
                boxWidth = 23f * width / 100f;
                boxTextArea = boxWidth - 3f * width / 100f;
                startBox2 = controlStart - boxWidth;
                startBox1 = startBox2 - boxWidth;
                startBox4 = controlStart - boxWidth;
                startBox3 = startBox4 - boxWidth;
                // The divider sits 95/230 of a row down: 85.5 px in the top row and 292.5 in the
                // bottom one. Font sizes use the same 230 scale.
                lineY1 = 95f * halfHeight / 230f;
                lineY2 = lineY1 + halfHeight;

                currencyFontSize = 42f * halfHeight / 230f;
                balanceFontSize = 90f * halfHeight / 230f;
                currencyStart = fullWidth - width + 6f * width / 100f;
                balanceStart = fullWidth - width + 6f * width / 100f;

                balanceLineStart = fullWidth - width + 6f * width / 100f;
                balanceLineEnd = startBox1 - 6f * width / 100f;

                // The roaming label sits in the bottom row at the divider height, 292.5 in the
                // example.
                balanceY = halfHeight + lineY1;

                // These two points sit just either side of the middle of the span from the margin
                // to the first column. That middle is 298, giving 290.8 and 305.2 for width 900.
                dsStart = fullWidth - width + (startBox1 - fullWidth + width) / 2f - 0.8f * width / 100f;
                dsBarStart = fullWidth - width + (startBox1 - fullWidth + width) / 2f + 0.8f * width / 100f;
                dsBarWidth = balanceLineEnd - dsBarStart;
                dsFontSize = halfHeight / 7.5f;
                dY = halfHeight / 5f;

                digitalTextArea = dsStart - fullWidth + width;

                boxFontSize1 = 42f * halfHeight / 230f;
                boxFontSize2 = 65f * halfHeight / 230f;

                boxFontStart1 = startBox1 + 3f * width / 100f;
                boxFontStart2 = startBox2 + 3f * width / 100f;
                boxFontStart3 = startBox3 + 3f * width / 100f;
                boxFontStart4 = startBox4 + 3f * width / 100f;

                // Text heights are the centres of the bands above and below each divider: 42.75
                // and 146.25 in the top row, 249.75 and 353.25 in the bottom row, for halfHeight
                // 207.
                boxFontY1 = lineY1 / 2f;
                boxFontY2 = halfHeight - (halfHeight - lineY1) / 2f;

                boxFontY3 = halfHeight + lineY1 / 2f;
                boxFontY4 = halfHeight + halfHeight - (halfHeight - lineY1) / 2f;

                barCircleRadius = Common.dipToPixels(context, 3f);

                backgroundImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget2);
                backSrcRect = new Rect(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
                backRect = new Rect(0, 0, (int) fullWidth, (int) height);

                logoImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_logo);
                logoSrcRect = new Rect(0, 0, logoImage.getWidth(), logoImage.getHeight());
                // The logo is a square two thirds of a row high in the top-left corner: 138 px for
                // halfHeight 207.
                int logoW = (int) (2f * halfHeight / 3f);
                logoRect = new Rect(0, 0, logoW, logoW);

                settingsImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_settings);
                refreshImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_refresh);
                settingsSrcRect = new Rect(0, 0, settingsImage.getWidth(), settingsImage.getHeight());
                // The settings icon is two thirds of the strip wide, centred in it, and 5 dp above
                // the bottom. With controlWidth 90, iW is 60 and spaceW is 15, so the icon spans x
                // 925 to 985.
                float iW = 2f * controlWidth / 3f;
                int spaceW = (int) ((controlWidth - iW) / 2f);
                settingsRect = new Rect((int) (controlStart + spaceW), (int) (height - Common.dipToPixels(context, 5f) - iW), (int) (controlStart + spaceW + iW), (int) (height - Common.dipToPixels(context, 5f)));
            }

            // Every redraw first fills the whole image, so pixels from the previous drawing are
            // covered.
            paint.setColor(context.getResources().getColor(R.color.telenor_blue));
            canvas.drawRect(0, 0, fullWidth, height, paint);
            canvas.drawBitmap(backgroundImage, backSrcRect, backRect, paint);
            canvas.drawBitmap(logoImage, logoSrcRect, logoRect, paint);
            // The paint still carries the colour set above, so this repaints the control strip
            // over the background as a plain area behind the icon.
            canvas.drawRect(controlStart, 0f, fullWidth, height, paint);

            // Roaming label and indicator
            paint.setTypeface(CustomFonts.getByName("l"));
            paint.setColor(context.getResources().getColor(R.color.white));
            paint.setTextSize(balanceFontSize);
            Util.drawTextCentredLeft(canvas, paint, "Roming", balanceStart, balanceY);
            // The indicator colour reads RoamingUtil.isRoaming at draw time, so it changes only
            // when the widget is redrawn.
            if(RoamingUtil.isRoaming(context)) {
                paint.setColor(context.getResources().getColor(R.color.roaming_indicator_on));
            } else {
                paint.setColor(context.getResources().getColor(R.color.roaming_indicator_off));
            }
            paint.setStrokeWidth(Common.dipToPixels(context, 4f));
            // The indicator line sits three fifths of the font size below the label point. It runs
            // from 2 dp inside the label start to one tenth of width past it.
            canvas.drawLine(balanceStart + Common.dipToPixels(context, 2f), halfHeight + lineY1 + 3f * balanceFontSize / 5f,
                    balanceStart + (width / 10f), halfHeight + lineY1 + 3f * balanceFontSize / 5f, paint);

//        Box MIN
            paint.setColor(context.getResources().getColor(R.color.cyan));
            canvas.drawRect(startBox1, 0f, startBox2, halfHeight, paint);
            paint.setColor(context.getResources().getColor(R.color.white));
            paint.setTextSize(boxFontSize1);
            // The last argument is boxTextArea, 3% of width narrower than the box, which limits
            // the text width.
            Util.drawTextCentredLeft(canvas, paint, "OD MIN", boxFontStart1, boxFontY1, boxTextArea);
            paint.setTextSize(boxFontSize2);
            Util.drawTextCentredLeft(canvas, paint, pSet.getMinOutgoingText(), boxFontStart1, boxFontY2, boxTextArea);
            paint.setColor(context.getResources().getColor(R.color.white));
            paint.setStrokeWidth(Common.dipToPixels(context, 2f));
            // The full white divider is drawn first, so the coloured bar drawn over it marks the
            // filled part against the white rest.
            canvas.drawLine(startBox1, lineY1, startBox2, lineY1, paint);
            // The bar length scales boxWidth by the ratio of the two parsed values. It is then
            // clamped between 3 dp and boxWidth minus 3 dp, so the end circle, whose radius is the
            // same 3 dp, stays inside the box. For example, a ratio of 1 with boxWidth 207 and 3
            // dp = 9 px gives 198.
            double perc1 = Util.stringToDouble("10") * (double) boxWidth / (double) Util.stringToInt("10");
            float perc1f = (float) perc1;
            if (perc1f < Common.dipToPixels(context, 3f)) perc1f = Common.dipToPixels(context, 3f);
            if (perc1f > boxWidth - Common.dipToPixels(context, 3f)) perc1f = boxWidth - Common.dipToPixels(context, 3f);
            paint.setColor(context.getResources().getColor(R.color.widget_bar_cyan));
            canvas.drawLine(startBox1, lineY1, startBox1 + perc1f, lineY1, paint);
            canvas.drawCircle(startBox1 + perc1f, lineY1, barCircleRadius, paint);

//        Box SMS
            paint.setColor(context.getResources().getColor(R.color.yellow));
            // The top-right box runs to controlStart and repeats the text, divider and bar steps
            // of the first box.
            canvas.drawRect(startBox2, 0f, controlStart, halfHeight, paint);
            paint.setColor(context.getResources().getColor(R.color.white));
            paint.setTextSize(boxFontSize1);
            Util.drawTextCentredLeft(canvas, paint, "SMS", boxFontStart2, boxFontY1, boxTextArea);
            paint.setTextSize(boxFontSize2);
            Util.drawTextCentredLeft(canvas, paint, pSet.getSMSText(), boxFontStart2, boxFontY2, boxTextArea);
            paint.setColor(context.getResources().getColor(R.color.white));
            paint.setStrokeWidth(Common.dipToPixels(context, 2f));
            canvas.drawLine(startBox2, lineY1, controlStart, lineY1, paint);
            double perc2 = Util.stringToDouble("10") * (double) boxWidth / (double) Util.stringToInt("10");
            float perc2f = (float) perc2;
            if (perc2f < Common.dipToPixels(context, 3f)) perc2f = Common.dipToPixels(context, 3f);
            if (perc2f > boxWidth - Common.dipToPixels(context, 3f)) perc2f = boxWidth - Common.dipToPixels(context, 3f);
            paint.setColor(context.getResources().getColor(R.color.widget_bar_yellow));
            canvas.drawLine(startBox2, lineY1, startBox2 + perc2f, lineY1, paint);
            canvas.drawCircle(startBox2 + perc2f, lineY1, barCircleRadius, paint);

//        Box DO MIN
            paint.setColor(context.getResources().getColor(R.color.widget_mint_blue));
            // Bottom-row boxes span halfHeight to height and use lineY2, boxFontY3 and boxFontY4.
            canvas.drawRect(startBox3, halfHeight, startBox4, height, paint);
            paint.setColor(context.getResources().getColor(R.color.white));
            paint.setTextSize(boxFontSize1);
            Util.drawTextCentredLeft(canvas, paint, "DO MIN", boxFontStart3, boxFontY3, boxTextArea);
            paint.setTextSize(boxFontSize2);
            Util.drawTextCentredLeft(canvas, paint, pSet.getMinIncomingText(), boxFontStart3, boxFontY4, boxTextArea);
            paint.setColor(context.getResources().getColor(R.color.white));
            paint.setStrokeWidth(Common.dipToPixels(context, 2f));
            canvas.drawLine(startBox3, lineY2, startBox4, lineY2, paint);
            double perc3 = Util.stringToDouble("10") * (double) boxWidth / (double) Util.stringToInt("10");
            float perc3f = (float) perc3;
            if (perc3f < Common.dipToPixels(context, 3f)) perc3f = Common.dipToPixels(context, 3f);
            if (perc3f > boxWidth - Common.dipToPixels(context, 3f)) perc3f = boxWidth - Common.dipToPixels(context, 3f);
            paint.setColor(context.getResources().getColor(R.color.widget_bar_blue));
            canvas.drawLine(startBox3, lineY2, startBox3 + perc3f, lineY2, paint);
            canvas.drawCircle(startBox3 + perc3f, lineY2, barCircleRadius, paint);

//        Box MB
            paint.setColor(context.getResources().getColor(R.color.purple));
            canvas.drawRect(startBox4, halfHeight, controlStart, height, paint);
            paint.setColor(context.getResources().getColor(R.color.white));
            paint.setTextSize(boxFontSize1);
            Util.drawTextCentredLeft(canvas, paint, "MB", boxFontStart4, boxFontY3, boxTextArea);
            paint.setTextSize(boxFontSize2);
            Util.drawTextCentredLeft(canvas, paint, pSet.getMBText(), boxFontStart4, boxFontY4, boxTextArea);
            paint.setColor(context.getResources().getColor(R.color.white));
            paint.setStrokeWidth(Common.dipToPixels(context, 2f));
            canvas.drawLine(startBox4, lineY2, controlStart, lineY2, paint);
            double perc4 = Util.stringToDouble("10") * (double) boxWidth / (double) Util.stringToInt("10");
            float perc4f = (float) perc4;
            if (perc4f < Common.dipToPixels(context, 3f)) perc4f = Common.dipToPixels(context, 3f);
            if (perc4f > boxWidth - Common.dipToPixels(context, 3f)) perc4f = boxWidth - Common.dipToPixels(context, 3f);
            paint.setColor(context.getResources().getColor(R.color.widget_bar_purple));
            canvas.drawLine(startBox4, lineY2, startBox4 + perc4f, lineY2, paint);
            canvas.drawCircle(startBox4 + perc4f, lineY2, barCircleRadius, paint);
        } catch(Exception ex) { Logger.e(ex); }
        // This is drawn outside the try, so the settings icon is painted even after a logged
        // failure above.
        canvas.drawBitmap(settingsImage, settingsSrcRect, settingsRect, paint);
    }
}
