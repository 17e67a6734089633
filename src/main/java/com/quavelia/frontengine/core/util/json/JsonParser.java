package com.quavelia.frontengine.core.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.quavelia.frontengine.core.elements.common.FEElement;

import java.lang.reflect.Type;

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
            FEElementDeserializer elementDeserializer = new FEElementDeserializer();

            // Register the deserializer as type adapter for FEElement
            gson = new GsonBuilder().registerTypeAdapter(FEElement.class, elementDeserializer).create();
        }
    }


    /**
     * Any parse failure returns null, which callers cannot tell apart from JSON whose value is
     * null.
     */
    public static Object fromJsonElement(JsonElement json, Class classOfT) {
        ensureGson();
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
        }
        return null;
    }

    public static <T> T fromJson(Class<T> classOfT, String json) {
        ensureGson();
        try {
            Object result = gson.fromJson(json, TypeToken.get(classOfT));
            // The result goes through a checked cast to the requested type. A mismatch throws
            // inside the try and so also ends in null.
            return Primitives.wrap(classOfT).cast(result);
        } catch (Exception e) {
        }
        return null;
    }

    public static Object fromJsonType(String json, Type typeOfT) {
        ensureGson();
        try {
            return (gson.fromJson(json, TypeToken.get(typeOfT)));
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
            return gson.toJson(src);
        } catch (Exception e) {
        }
        return null;
    }
}
