package com.dalraria.gamelibrary.common;

/**
 * The game a finished game screen reports to {@code GameBoxImpl.mGameCallback}.
 */
public class GameData {
    private int gameId;
    private String gameName;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
