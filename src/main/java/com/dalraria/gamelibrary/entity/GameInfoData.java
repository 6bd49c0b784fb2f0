/*
 * Carries one game's launch settings into GameFragment, which reads them back in parseArguments
 * after they pass through a Bundle as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order, because a Parcel is read back in sequence and has no
 * field names.
 */
package com.dalraria.gamelibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GameInfoData implements Parcelable {
    public String url;
    public int sortIndex;
    public int priority;
    public int orientation;
    public String folder;
    public int gameId;
    /**
     * Names the subfolder that holds an unpacked copy of the game. GameFragment looks for
     * gameRoot/folder/version/index.html, so folder "abc" with version 3 gives
     * gameRoot/abc/3/index.html.
     */
    public int version;
    /**
     * GameFragment passes starX and starY to its bridge only when both are non-zero, so a zero in
     * either one skips that call.
     */
    public int starX;
    public int starY;
    /**
     * GameFragment reads this as follows: 0 uses the local copy when its index.html exists and
     * downloads the game otherwise, 1 loads the URL directly, and any other value downloads.
     */
    public int loadType;
    public boolean keepAlive;
    public boolean fullScreen;

    public GameInfoData() {

    }

    public String getFolder() {
        return folder;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public int getPriority() {
        return priority;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public int getGameId() {
        return gameId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getUrl() {
        return url;
    }

    public void setStarX(int starX) {
        this.starX = starX;
    }

    public int getStarX() {
        return starX;
    }

    public void setStarY(int starY) {
        this.starY = starY;
    }

    public int getStarY() {
        return starY;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be added
     * at the same position in both methods, or every field after it is read from the wrong bytes.
     */
    public GameInfoData(Parcel in) {
        url = in.readString();
        sortIndex = in.readInt();
        priority = in.readInt();
        orientation = in.readInt();
        folder = in.readString();
        gameId = in.readInt();
        version = in.readInt();
        starX = in.readInt();
        starY = in.readInt();
        loadType = in.readInt();
        // Each boolean travels as one byte, so any non-zero byte reads back as true.
        keepAlive = in.readByte() != 0;
        fullScreen = in.readByte() != 0;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(sortIndex);
        dest.writeInt(priority);
        dest.writeInt(orientation);
        dest.writeString(folder);
        dest.writeInt(gameId);
        dest.writeInt(version);
        dest.writeInt(starX);
        dest.writeInt(starY);
        dest.writeInt(loadType);
        dest.writeByte((byte) (keepAlive ? 1 : 0));
        dest.writeByte((byte) (fullScreen ? 1 : 0));
    }

    /**
     * Parcelable requires this static CREATOR, and Bundle.getParcelable uses it to rebuild the
     * object on the receiving side.
     */
    public static final Parcelable.Creator<GameInfoData> CREATOR = new Parcelable.Creator<GameInfoData>() {
        @Override
        public GameInfoData createFromParcel(Parcel in) {
            return new GameInfoData(in);
        }

        @Override
        public GameInfoData[] newArray(int size) {
            return new GameInfoData[size];
        }
    };
}
