// Stand-in for the games service's leaderboards: keeps, per leaderboard id, the local player's best
// score submitted in this process, stamped with the time it was submitted, and answers loads from it.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboards {

    // No app handles this action, so the leaderboard screen opens nothing.
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.stub.SHOW_LEADERBOARD";

    private final Map<String, LeaderboardScore> bestScores = new HashMap<String, LeaderboardScore>();

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboardId", leaderboardId);
    }

    // A score no higher than the kept one leaves the entry and its timestamp as they are.
    public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        LeaderboardScore best = bestScores.get(leaderboardId);
        if (best == null || score > best.getRawScore()) {
            bestScores.put(leaderboardId, new LeaderboardScore(score, System.currentTimeMillis(), new Player("Player")));
        }
    }

    // There is one player, so span and collection select nothing more than the player's own entry.
    public synchronized PendingResult<LoadScoresResult> loadPlayerCenteredScores(GoogleApiClient client, String leaderboardId,
            int span, int leaderboardCollection, int maxResults, boolean forceReload) {
        List<LeaderboardScore> scores = new ArrayList<LeaderboardScore>();
        LeaderboardScore best = bestScores.get(leaderboardId);
        if (best != null && maxResults > 0) {
            scores.add(best);
        }
        return new PendingResult<LoadScoresResult>(new LoadScoresResult(new LeaderboardScoreBuffer(scores)));
    }

    public static class LoadScoresResult {

        private final LeaderboardScoreBuffer scores;

        public LoadScoresResult(LeaderboardScoreBuffer scores) {
            this.scores = scores;
        }

        public Status getStatus() {
            return new Status(true);
        }

        public LeaderboardScoreBuffer getScores() {
            return scores;
        }
    }
}
