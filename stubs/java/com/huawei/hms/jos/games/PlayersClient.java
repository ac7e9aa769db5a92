package com.huawei.hms.jos.games;

import b.c.c.a.Task;

/**
 * Stand-in for the HMS game PlayersClient: the signed-in account's game player.
 */
public interface PlayersClient {
    Task<Player> getCurrentPlayer();
}
