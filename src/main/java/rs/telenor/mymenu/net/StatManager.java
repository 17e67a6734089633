package rs.telenor.mymenu.net;

import rs.telenor.mymenu.util.ExecutorManager;

/**
 * Calls a stat url the server gave, without waiting for or reading the reply.
 */
public class StatManager {

    public static void executeStat(String url) {
        if (url == null || url.length() == 0) return;
        ExecutorManager.execute(new ApiUrl(null, url, 0, 0));
    }
}
