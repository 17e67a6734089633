/*
 * Writes messages to Logcat under a fixed tag. Messages longer than 200 characters are split into
 * 200-character pieces. In debug builds each piece is also appended, with a timestamp, to a text
 * file under external storage. Everything in i() is gated by the constant log, which is false, so
 * i() does nothing. e() has an empty body, so exceptions passed to it are dropped.
 */
package rs.telenor.mymenu.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import rs.telenor.mymenu.BuildConfig;

public class Logger {

    public static final boolean log = false;

    private static final String tag = "Moj Telenor";
    private static final int MAX = 200;

    private static final String FOLDER = "/Moj Telenor";
    private static final String FILENAME = "/Moj Telenor/log.txt";

    /**
     * Creates the folder and the file under the external storage root if they are missing. It
     * returns the File even when creation failed, and null only if an exception happens before it
     * is assigned.
     */
    private static File createFile(){
        String at = Environment.getExternalStorageDirectory().getAbsolutePath();

        File file = null;
        try {
            File folder = new File(at+FOLDER);
            if(!folder.isDirectory()){
                folder.mkdir();
            }
            file = new File(at+FILENAME);
            if(!file.exists()){
                file.createNewFile();
            }
        } catch (Exception e) {
            e(e);
        }

        return file;
    }

    private static void writeToFile(String message){
        try {
            File file = createFile();
            FileWriter writer = new FileWriter(file, true);
            try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM HH:mm:ss");
            String formatted = sdf.format(new Date());

            // Each line gets a "dd.MM HH:mm:ss - " prefix, and a null message is written as the
            // text "null".
            if(message!=null)
                writer.write(formatted + " - " + message+"\n");
            else
                writer.write(formatted + " - " + "null\n");
            } finally {
                writer.close();
            }

        } catch (IOException e){

            Logger.e(e);
        }
    }

    public static void generateHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("rs.telenor.mymenu", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                new String(Base64.encode(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
        }
    }

    public static void i(String message) {
        if(log){
            String msg = "";
            // Messages of exactly MAX characters or fewer skip the split and are logged whole.
            if (message != null && message.length()>MAX) {
                int iterations = message.length() / MAX;
                for (int i = 0; i<iterations; i++) {
                    // For 450 characters, iterations is 2: the loop logs 0-200 and 200-400, and
                    // the tail 400-450 is logged below. For 400 characters, the loop skips its
                    // last pass, and the tail starts at 200, so the last piece is never empty.
                    if (i != iterations - 1 || message.length() % MAX != 0) {
                        msg = message.substring(i * MAX, (i + 1) * MAX);
                        Log.i(tag, msg);
                        if (BuildConfig.DEBUG) {
                            writeToFile(msg);
                        }
                    }
                }
                message = message.substring(message.length() % MAX == 0 ? (iterations - 1) * MAX : iterations * MAX);
                Log.i(tag, message);
                if (BuildConfig.DEBUG) {
                    writeToFile(message);
                }
                return;
            }
            Log.i(tag, message);
            if (BuildConfig.DEBUG) {
                writeToFile(message);
            }
        }
    }


    public static void e(Throwable e) {
    }
}
