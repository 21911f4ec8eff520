package com.jallatec.eas.sdk.mediacenter;

import jallatec.xsf.mediacenter.session.EasMediaController;
import jallatec.xsf.mediacenter.session.IMusicClient;

/**
 * A player of the media center: once open, the media center's transport commands reach it.
 */
public abstract class MusicClient {
    private final IMusicClient.Stub mBinder = new IMusicClient.Stub() {
        @Override
        public boolean onCommand(int code) {
            switch (code) {
                case 0: return onPause();
                case 1: return onPlay();
                case 4: return onMediaForward(true);
                case 5: return onMediaRewind(true);
                case 9: return onPrevious();
                case 10: return onNext();
                default: return false;
            }
        }
    };

    /**
     * Connects this player to the media center; false when MediaCenterAPI is not ready.
     */
    public boolean open() {
        EasMediaController controller = MediaCenterAPI.get(null).getEasMediaController();
        return controller != null && controller.openMusicClient(mBinder);
    }

    public abstract boolean onPlay();

    public abstract boolean onPrevious();

    public abstract boolean onNext();

    public abstract boolean onPause();

    public abstract boolean onMediaForward(boolean isStart);

    public abstract boolean onMediaRewind(boolean isStart);
}
