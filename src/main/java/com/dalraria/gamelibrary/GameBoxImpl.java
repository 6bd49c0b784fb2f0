package com.dalraria.gamelibrary;

import android.app.Application;

import com.dalraria.gamelibrary.common.GameData;

import java.io.File;

import game.sdk.core.common.StoragePaths;

/**
 * The game library's state: the application, the game being played, and the host's callback that
 * hears when a game screen closes.
 */
public class GameBoxImpl {
    public static GameCallback mGameCallback;
    private static Application application;
    private static int gameID;

    /** Told when a game screen closes. */
    public interface GameCallback {
        void onGameFinish(GameData gameData);
    }

    /** Called at start: keeps the application and puts the games under its files. */
    public static void init(Application app) {
        application = app;
        StoragePaths.gameRoot = new File(app.getFilesDir(), "games").getPath();
    }

    public static Application getApplication() {
        return application;
    }

    public static int getGameID() {
        return gameID;
    }

    public static void setGameID(int id) {
        gameID = id;
    }
}
