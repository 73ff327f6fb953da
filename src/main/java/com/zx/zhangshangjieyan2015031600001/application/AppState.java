/*
 * Loads the app's settings once at start-up and keeps them on one instance that other code reaches
 * through getInstance. The JSON object supplies two strings, and Gson maps its nested moduleConfig
 * object onto ModuleConfig.
 */
package com.zx.zhangshangjieyan2015031600001.application;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The application. On create it reads the app's settings from assets/settings.json.
 */
public class AppState extends Application {
    /**
     * Set in onCreate, so it stays null until the platform has created the application.
     */
    private static AppState instance;

    public String subsiteCode;
    public ModuleConfig moduleConfig;
    /** Where the update checker fetches the latest version's info. */
    public String updateUrl;

    public static AppState getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try (Reader reader = new InputStreamReader(getAssets().open("settings.json"), "UTF-8")) {
            Gson gson = new Gson();
            JsonObject settings = gson.fromJson(reader, JsonObject.class);
            // JsonObject.get returns null for a missing key, so both string keys must be present
            // or getAsString throws.
            subsiteCode = settings.get("subsiteCode").getAsString();
            updateUrl = settings.get("updateUrl").getAsString();
            moduleConfig = gson.fromJson(settings.get("moduleConfig"), ModuleConfig.class);
        } catch (IOException e) {
            throw new RuntimeException("Can't read the settings", e);
        }
    }
}
