package com.nearme.game.sdk.callback;

/**
 * Stand-in for the OPPO game SDK's GameExitCallback: called when the player confirms leaving.
 */
public interface GameExitCallback {
    void exitGame();
}
