// Stand-in for the games service's entry point: its leaderboards live in this process's memory.
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

    public static final Leaderboards Leaderboards = new Leaderboards();

    private Games() {
    }
}
