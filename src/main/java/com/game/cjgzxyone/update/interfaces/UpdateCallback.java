package com.game.cjgzxyone.update.interfaces;

/**
 * Told when the update cannot go on by itself yet (UpdateManager.shouldCheckUpdate(): storage
 * permission still to ask for); the screen asks, then starts the check again.
 */
public interface UpdateCallback {
    void onUpdateRequired();
}
