package com.quavelia.frontengine.core.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.google.gson.reflect.TypeToken;
import com.quavelia.frontengine.core.elements.common.FEElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * JsonParser
 * <p>
 * Serialization and Deserialization logic in FrontEngine framework relies on Google's open-source GSON package
 * GSON supports complex objects, thanks to java reflection functionality.
 * In order to enable GSON functionality for elements defined in this framework, the
 * FEElementDeserializer class is registered, which customizes the GSON process.
 */
public class JsonParser {

    public static Gson gson;

    /**
     * Builds the shared Gson once. Later calls reuse it and never pick up changes to the element
     * map's registration logic.
     */
    public static void ensureGson() {
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.j=true;
            gsonBuilder.i=false;

            FEElementDeserializer elementDeserializer = new FEElementDeserializer();

            // Register the deserializer as type adapter for FEElement
            HashMap instanceCreators = gsonBuilder.d;
            if (elementDeserializer instanceof InstanceCreator) {
                instanceCreators.put(FEElement.class, (InstanceCreator) elementDeserializer);
            }
            // Added to the factory list before the list is copied and reversed, so the element
            // factory ends up in both the reversed list and the copy handed to Gson.
            TypeAdapterFactory elementFactory = TreeTypeAdapter.e(new TypeToken<>(FEElement.class), elementDeserializer);
            ArrayList factories = gsonBuilder.e;
            factories.add(elementFactory);

            // Build the factory list: factories reversed, then hierarchy factories reversed
            ArrayList hierarchyFactories = gsonBuilder.f;
            // The extra 3 slots cover the up to three date adapters added below. For example, 1
            // factory and 0 hierarchy factories gives capacity 4, which the list never exceeds.
            ArrayList allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
            allFactories.addAll(factories);
            Collections.reverse(allFactories);
            ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            allFactories.addAll(reversedHierarchyFactories);

            // Date adapters, only when both date and time style are set
            boolean sqlTypesSupported = SqlTypesSupport.a;
            int dateStyle = gsonBuilder.g;
            if (dateStyle != 2) {
                int timeStyle = gsonBuilder.h;
                if (timeStyle != 2) {
                    allFactories.add(DefaultDateTypeAdapter.DateType.b.a(dateStyle, timeStyle));
                    if (sqlTypesSupported) {
                        allFactories.add(SqlTypesSupport.c.a(dateStyle, timeStyle));
                        allFactories.add(SqlTypesSupport.b.a(dateStyle, timeStyle));
                    }
                }
            }

            // Gson gets copies, so later changes to the builder's collections do not affect the
            // built instance.
            HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
            ArrayList factoriesCopy = new ArrayList<>(factories);
            ArrayList hierarchyFactoriesCopy = new ArrayList<>(hierarchyFactories);
            ArrayList filtersCopy = new ArrayList<>(gsonBuilder.n);
            gson = new Gson(gsonBuilder.a, gsonBuilder.c, instanceCreatorsCopy, gsonBuilder.i, gsonBuilder.j, gsonBuilder.k,
                    gsonBuilder.b, factoriesCopy, hierarchyFactoriesCopy, allFactories, gsonBuilder.l, gsonBuilder.m,
                    filtersCopy);
        }
    }


    /**
     * Any parse failure returns null, which callers cannot tell apart from JSON whose value is
     * null.
     */
    public static Object fromJsonElement(JsonElement json, Class classOfT) {
        ensureGson();
        try {
            return gson.c(json, classOfT);
        } catch (Exception e) {
        }
        return null;
    }

    public static <T> T fromJson(Class<T> classOfT, String json) {
        ensureGson();
        try {
            Object result = gson.e(json, new TypeToken<>(classOfT));
            // The result goes through a checked cast to the requested type. A mismatch throws
            // inside the try and so also ends in null.
            return Primitives.a(classOfT).cast(result);
        } catch (Exception e) {
        }
        return null;
    }

    public static Object fromJsonType(String json, Type typeOfT) {
        ensureGson();
        try {
            return (gson.e(json, new TypeToken<>(typeOfT)));
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns null when serialization throws, so a null result does not mean the input was null.
     */
    public static String toJson(Object src) {
        ensureGson();
        try {
            return gson.i(src);
        } catch (Exception e) {
        }
        return null;
    }
}
