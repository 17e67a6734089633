/*
 * Handles a map response by first saving the current FECache.mapVersion into the engine
 * preferences under "mapVersion", then passing the raw response text to the supplied statement.
 * The mode chosen at construction picks a switch branch, but every branch keeps that same
 * save-then-forward order, so the stored version is written before the statement sees the
 * response.
 */
package rs.telenor.mymenu.fe;

import com.quavelia.frontengine.core.cache.FECache;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.map.FEMapResponse;
import com.quavelia.frontengine.core.util.execution.CustomStatement;

public final class MapVersionCallback implements FEMapResponse {

    public final int mode;
    public final CustomStatement statement;

    public MapVersionCallback(CustomStatement statement, int mode) {
        this.mode = mode;
        this.statement = statement;
    }

    /**
     * This constructor always sets mode 1, whatever the long argument holds.
     */
    public MapVersionCallback(long current, CustomStatement statement) {
        this.mode = 1;
        this.statement = statement;
    }

    @Override
    public final void onResponse(String response) {
        switch (mode) {
            case 0:
                FrontEngine.instance.preferences.putString("mapVersion", FECache.mapVersion);
                statement.accept(response);
                break;
            case 1:
                System.currentTimeMillis();
                FrontEngine.instance.preferences.putString("mapVersion", FECache.mapVersion);
                statement.accept(response);
                break;
            default:
                FrontEngine.instance.preferences.putString("mapVersion", FECache.mapVersion);
                statement.accept(response);
                break;
        }
    }
}
