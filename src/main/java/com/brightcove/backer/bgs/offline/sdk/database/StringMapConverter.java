package com.brightcove.backer.bgs.offline.sdk.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Stores a String map in one TEXT column as JSON. A null map is a NULL column and back.
 */
public class StringMapConverter {

    private static final Gson GSON = new Gson();
    private static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {}.getType();

    @TypeConverter
    public static String fromStringMap(Map<String, String> map) {
        return map == null ? null : GSON.toJson(map, MAP_TYPE);
    }

    @TypeConverter
    public static Map<String, String> fromString(String value) {
        return value == null ? null : GSON.<Map<String, String>>fromJson(value, MAP_TYPE);
    }
}
