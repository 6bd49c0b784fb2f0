package com.dalraria.gamelibrary.example

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dalraria.gamelibrary.GameBoxImpl
import com.dalraria.gamelibrary.entity.GameInfoData
import com.dalraria.gamelibrary.fragment.GameFragment
import game.sdk.core.common.StoragePaths
import java.io.File

/**
 * Example host of the game library: shows `GameFragment.newInstance(data)` for the game that the intent
 * extras name (under the start command, the system properties `game.<extra>`): "url" the game's zip,
 * "folder" and "version" where the game is kept, "id" its game id, "dir" a game folder (with index.html)
 * to copy there first so that it plays from there.
 */
class GameExampleActivity : AppCompatActivity() {

    private fun arg(name: String): String? = intent.getStringExtra(name) ?: System.getProperty("game.$name")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GameBoxImpl.mGameCallback = GameBoxImpl.GameCallback { Log.i("GameExample", "finished: ${it.gameId} ${it.gameName}") }
        if (savedInstanceState != null) return
        val data = GameInfoData().apply {
            folder = arg("folder") ?: "example"
            version = arg("version")?.toInt() ?: 1
            gameId = arg("id")?.toInt() ?: 1
            url = arg("url")
        }
        arg("dir")?.let { File(it).copyRecursively(File(StoragePaths.gameRoot, "${data.folder}/${data.version}"), overwrite = true) }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, GameFragment.newInstance(data)).commit()
    }
}
