/*
 * Stand-in for the game SDK's storage paths: {@code gameRoot} is the folder that holds the games
 * ({@code <gameRoot>/<folder>/<version>/index.html}); {@code GameBoxImpl.init} sets it under the app's files.
 */
package game.sdk.core.common;

public class StoragePaths {
    public static String gameRoot;
}
