/*
 * Parses a JSON array of Province from an asset file into a list.
 */
package com.velnora.lewaimai.shop.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.bean.Province;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the provinces, cities and counties for the address pickers from a JSON file in the assets.
 */
public class GetJsonFromAssets {
    private GetJsonFromAssets() {
    }

    public static ArrayList<Province> getJson(Context context, String fileName) {
        // Try-with-resources closes the asset stream on both the success and failure paths.
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            ArrayList<Province> provinces = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
            // An empty file parses to null, and a missing asset raises an IOException; both give
            // an empty list. A JSON syntax error is not an IOException and is not caught here.
            return provinces == null ? new ArrayList<Province>() : provinces;
        } catch (IOException e) {
            return new ArrayList<Province>();
        }
    }
}
