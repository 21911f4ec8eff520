/*
 * Overrides the MusicClient play, pause, previous, next, forward and rewind hooks, and every
 * override returns true without doing anything.
 */
package com.alnovia.auto.keyserver.entity

import com.jallatec.eas.sdk.mediacenter.MusicClient

/**
 * <p>描述：自动车机音乐客户端</p>
 */
class AutoMusicClient: MusicClient() {
    override fun onPlay(): Boolean {
        return true
    }

    override fun onPrevious(): Boolean {
        return true
    }

    override fun onNext(): Boolean {
        return true
    }

    override fun onPause(): Boolean {
        return true
    }

    /**
     * isStart is ignored here and in onMediaRewind, so start and stop are treated alike.
     */
    override fun onMediaForward(isStart: Boolean): Boolean {
        return true
    }

    override fun onMediaRewind(isStart: Boolean): Boolean {
        return true
    }
}
