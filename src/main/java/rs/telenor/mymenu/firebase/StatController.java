/*
 * Keeps user action records in one static StatLog, stores it as JSON in preferences after each
 * change, and uploads it on request. loadStats restores the log, and addStat stamps and appends a
 * record. sendStats posts the whole action list and, on a "true" reply, removes what it sent.
 */
package rs.telenor.mymenu.firebase;

import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.jsondata.stat.Stat;
import rs.telenor.mymenu.jsondata.stat.StatLog;
import rs.telenor.mymenu.jsondata.stat.StatResponse;
import rs.telenor.mymenu.net.LogStat;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.ExecutorManager;
import rs.telenor.mymenu.util.JSONParser;

public class StatController {

	public static StatLog statLog;
	
	public static void sendStats() {
		// The snapshot is taken before the request, so actions added while it is in flight survive
		// a successful reply.
		final List<Stat> sentActions = (statLog != null && statLog.actions != null) ? new ArrayList<Stat>(statLog.actions) : null;
		ResponseHandler handler = new ResponseHandler(new ResponseListener() {
			
			@Override
			public void handleResponse(Message msg) {
				switch (msg.what) {
				case 8:
					StatResponse response = (StatResponse) JSONParser.parse((String) msg.obj, StatResponse.class);
	                if (response != null && response.success != null && response.success.equalsIgnoreCase("true")) {
	                	// Only a "true" success drops the sent actions. On any other reply they
	                	// stay for the next attempt.
	                	// One entry per sent one, as addStat may re-add the same Stat object meanwhile.
	                	if (statLog != null && statLog.actions != null && sentActions != null)
	                		for (Stat sent : sentActions) statLog.actions.remove(sent);
	    				saveStats();
	                }
	                break;
				}
			}
		});
		
		if (statLog != null && statLog.actions != null) {
			// The body is "actions=" followed by the JSON array. It runs on the executor, and the
			// reply reaches the handler above. An empty list is still sent.
			ExecutorManager.execute(new LogStat(handler, "actions=" + JSONParser.toString(statLog.actions), 8, 108));
		}
	}
	
	public static void addStat(Stat stat) {
		if (statLog == null) statLog = new StatLog();
		// The timestamp uses the device's local time with whole seconds.
		stat.time = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
		// The cap clears the list once it holds more than 500 entries. At size 500 the new stat
		// makes 501, and the next call clears the list and leaves 1.
		if (statLog.actions.size() > 500) statLog.actions.clear();
		// A set slave number takes precedence over the master number.
		if (MainActivity.slaveMsisdn != null) {
			stat.msisdn = MainActivity.slaveMsisdn;
		} else {
			stat.msisdn = MainActivity.masterMsisdn;
		}

		statLog.actions.add(stat);
		saveStats();
	}
	
	public static void saveStats() {
		AppPreferences.setStats(JSONParser.toString(statLog));
	}
	
	public static void loadStats() {
		// A missing or unparsable stored value yields a fresh empty log.
		statLog = (StatLog) JSONParser.parse(AppPreferences.getStats(), StatLog.class);
		if (statLog == null) statLog = new StatLog();
	}
}
