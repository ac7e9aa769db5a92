package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;

/**
 * Stand-in for the HMS game PlayersClient: the signed-in account's game player.
 */
public interface PlayersClient {
    Task<Player> getCurrentPlayer();
}
