// Stand-in for GSYVideoPlayer's GSYVideoManager (io.github.carguo:gsyvideoplayer, not served here):
// holds the players that were started, so they can all be released.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class GSYVideoManager {

    private static final Set<StandardGSYVideoPlayer> players = Collections.newSetFromMap(new WeakHashMap<>());

    private GSYVideoManager() {
    }

    /** Called by a player when it starts. */
    public static void add(StandardGSYVideoPlayer player) {
        players.add(player);
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(players)) {
            player.release();
        }
        players.clear();
    }
}
