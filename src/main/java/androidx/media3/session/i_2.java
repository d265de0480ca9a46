/*
 * Stores two objects and a kind, and implements seven callback interfaces whose methods cast e and
 * f to the types their branch expects and forward them, together with the call's own arguments, to
 * one static method. accept, invoke, the Object-returning session run, the IMediaSession run and
 * the ControllerInfo run all read the same d, each with its own case labels. The
 * MediaControllerImplBase run and the ControllerCb run ignore d. A kind matched by one method
 * falls into the default branch of another, whose casts assume other types; for example, kind 18
 * passed through accept would cast a Rating to MediaSessionStub and throw.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class i_2 implements androidx.media3.common.util.Consumer, androidx.media3.session.MediaControllerImplBase.RemoteSessionTask, androidx.media3.common.util.ListenerSet.Event, androidx.media3.session.MediaControllerStub.ControllerTask, androidx.media3.session.MediaSessionImpl.RemoteControllerTask, androidx.media3.session.MediaSessionLegacyStub.SessionTask, androidx.media3.session.MediaSessionStub.SessionTask {
    // Selects which static callback the task forwards to.
    public final int d;
    /**
     * Usually holds the owning controller, callback, stub, task, PlayerInfo or player. The
     * exception is kind 18, where e holds the Rating.
     */
    public final java.lang.Object e;
    public final java.lang.Object f;

    /**
     * Generic constructor that puts the first object in e, the second in f, and takes the kind
     * last. The dedicated String and Rating constructor further down stores its values the other
     * way round.
     */
    public i_2(Object first, Object second, int kind) {
        this.d = kind;
        this.e = first;
        this.f = second;
    }

    @Override
    public void accept(Object o) {
        // The accepted value's type differs by branch: a MediaBrowser.Listener for 0, a
        // MediaController.Listener for 6, 7, 8, 9 and 11, and a PlayerWrapper for 16 and the
        // default. Any other number, such as 10 or 18, takes the default.
        int kind = this.d;
        switch (kind) {
            case 0: {
                androidx.media3.session.MediaBrowser.Listener listener = (androidx.media3.session.MediaBrowser.Listener) o;
                androidx.media3.session.MediaBrowserImplLegacy$2 callback = (androidx.media3.session.MediaBrowserImplLegacy$2) this.e;
                java.lang.String id = (java.lang.String) this.f;
                androidx.media3.session.MediaBrowserImplLegacy$2.a(callback, id, listener);
                return;
            }
            case 6: {
                androidx.media3.session.MediaController.Listener listener = (androidx.media3.session.MediaController.Listener) o;
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.e;
                android.os.Bundle extras = (android.os.Bundle) this.f;
                androidx.media3.session.MediaControllerImplBase.i0(controller, extras, listener);
                return;
            }
            case 7: {
                androidx.media3.session.MediaController.Listener listener = (androidx.media3.session.MediaController.Listener) o;
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.e;
                android.app.PendingIntent intent = (android.app.PendingIntent) this.f;
                androidx.media3.session.MediaControllerImplBase.h1(controller, intent, listener);
                return;
            }
            case 8: {
                androidx.media3.session.MediaController.Listener listener = (androidx.media3.session.MediaController.Listener) o;
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.e;
                androidx.media3.session.SessionError error = (androidx.media3.session.SessionError) this.f;
                androidx.media3.session.MediaControllerImplBase.b1(controller, error, listener);
                return;
            }
            case 9: {
                androidx.media3.session.MediaController.Listener listener = (androidx.media3.session.MediaController.Listener) o;
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.e;
                androidx.media3.session.SessionCommands commands = (androidx.media3.session.SessionCommands) this.f;
                androidx.media3.session.MediaControllerImplBase.h(controller, commands, listener);
                return;
            }
            case 11: {
                androidx.media3.session.MediaController.Listener listener = (androidx.media3.session.MediaController.Listener) o;
                androidx.media3.session.MediaControllerImplLegacy.ControllerCompatCallback callback = (androidx.media3.session.MediaControllerImplLegacy.ControllerCompatCallback) this.e;
                android.os.Bundle extras = (android.os.Bundle) this.f;
                androidx.media3.session.MediaControllerImplLegacy.ControllerCompatCallback.a(callback, extras, listener);
                return;
            }
            case 16: {
                androidx.media3.session.MediaSessionStub stub = (androidx.media3.session.MediaSessionStub) this.e;
                androidx.media3.common.TrackSelectionParameters parameters = (androidx.media3.common.TrackSelectionParameters) this.f;
                // Here o is the player itself rather than a listener, so the stub and parameters
                // come from the fields and the player comes from the call.
                androidx.media3.session.PlayerWrapper player = (androidx.media3.session.PlayerWrapper) o;
                androidx.media3.session.MediaSessionStub.t0(stub, parameters, player);
                return;
            }
            default: {
                androidx.media3.session.MediaSessionStub stub = (androidx.media3.session.MediaSessionStub) this.e;
                androidx.media3.session.MediaSession.ControllerInfo controllerInfo = (androidx.media3.session.MediaSession.ControllerInfo) this.f;
                androidx.media3.session.PlayerWrapper player = (androidx.media3.session.PlayerWrapper) o;
                androidx.media3.session.MediaSessionStub.s0(stub, controllerInfo, player);
                return;
            }
        }
    }

    @Override
    public void invoke(Object o) {
        // Reduces d to a two-way choice. Kind 5 becomes 1 and takes a MediaItem in e; every other
        // kind becomes 0 and takes a legacy ControllerInfo in e. Both read an Integer from f.
        int i;
        if (d != 5) {
            i = 0;
        }
        else {
            i = 1;
        }
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) o;
        switch (i) {
            case 1: {
                androidx.media3.common.MediaItem mediaItem = (androidx.media3.common.MediaItem) this.e;
                java.lang.Integer value = (java.lang.Integer) this.f;
                androidx.media3.session.MediaControllerImplBase.v(mediaItem, value, listener);
                return;
            }
            default: {
                androidx.media3.session.MediaControllerImplLegacy.ControllerInfo info = (androidx.media3.session.MediaControllerImplLegacy.ControllerInfo) this.e;
                java.lang.Integer value = (java.lang.Integer) this.f;
                androidx.media3.session.MediaControllerImplLegacy.y(info, value, listener);
                return;
            }
        }
    }

    @Override
    public java.lang.Object run(MediaSessionImpl session, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Kind 18 reads the media id from f and the Rating from e, matching the dedicated
        // constructor. Kind 19 and the default both take a SessionTask in e and differ only in the
        // type of player task held in f.
        int kind = this.d;
        switch (kind) {
            case 18: {
                java.lang.String mediaId = (java.lang.String) this.f;
                androidx.media3.common.Rating rating = (androidx.media3.common.Rating) this.e;
                return androidx.media3.session.MediaSessionStub.q(mediaId, rating, session, controllerInfo, seq);
            }
            case 19: {
                androidx.media3.session.MediaSessionStub.SessionTask task = (androidx.media3.session.MediaSessionStub.SessionTask) this.e;
                androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask playerTask = (androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.f;
                return androidx.media3.session.MediaSessionStub.t(task, playerTask, session, controllerInfo, seq);
            }
            default: {
                androidx.media3.session.MediaSessionStub.SessionTask task = (androidx.media3.session.MediaSessionStub.SessionTask) this.e;
                androidx.media3.session.MediaSessionStub.MediaItemPlayerTask playerTask = (androidx.media3.session.MediaSessionStub.MediaItemPlayerTask) this.f;
                return androidx.media3.session.MediaSessionStub.C(task, playerTask, session, controllerInfo, seq);
            }
        }
    }

    /**
     * Fixes the kind to 18 and swaps the usual slots, storing the String in f and the Rating in e.
     * This is how run(MediaSessionImpl, ControllerInfo, int) reaches MediaSessionStub.q with the
     * id first.
     */
    public i_2(String mediaId, androidx.media3.common.Rating rating) {
        this.d = 18;
        this.f = mediaId;
        this.e = rating;
    }

    @Override
    public void run(IMediaSession session, int seq) throws RemoteException {
        int kind = this.d;
        // Kinds 1, 2 and 3 carry TrackSelectionParameters, a Rating and PlaybackParameters in f
        // respectively. Any other kind is read as MediaMetadata. Every branch appends the remote
        // session and the sequence number after the two fields.
        switch (kind) {
            case 1: {
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.e;
                androidx.media3.common.TrackSelectionParameters parameters = (androidx.media3.common.TrackSelectionParameters) this.f;
                androidx.media3.session.MediaControllerImplBase.c1(controller, parameters, session, seq);
                return;
            }
            case 2: {
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.e;
                androidx.media3.common.Rating rating = (androidx.media3.common.Rating) this.f;
                androidx.media3.session.MediaControllerImplBase.G0(controller, rating, session, seq);
                return;
            }
            case 3: {
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.e;
                androidx.media3.common.PlaybackParameters parameters = (androidx.media3.common.PlaybackParameters) this.f;
                androidx.media3.session.MediaControllerImplBase.f1(controller, parameters, session, seq);
                return;
            }
            default: {
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.e;
                androidx.media3.common.MediaMetadata metadata = (androidx.media3.common.MediaMetadata) this.f;
                androidx.media3.session.MediaControllerImplBase.R(controller, metadata, session, seq);
                return;
            }
        }
    }

    @Override
    public void run(MediaControllerImplBase controller) {
        // Ignores d and always treats e as a PlayerInfo and f as its BundlingExclusions.
        androidx.media3.session.PlayerInfo playerInfo = (androidx.media3.session.PlayerInfo) this.e;
        androidx.media3.session.PlayerInfo.BundlingExclusions exclusions = (androidx.media3.session.PlayerInfo.BundlingExclusions) this.f;
        androidx.media3.session.MediaControllerStub.d(playerInfo, exclusions, controller);
    }

    @Override
    public void run(MediaSession.ControllerCb callback, int seq) {
        // Ignores d. Both fields must hold PlayerWrapper instances, and e is passed before f.
        androidx.media3.session.PlayerWrapper firstPlayer = (androidx.media3.session.PlayerWrapper) this.e;
        androidx.media3.session.PlayerWrapper secondPlayer = (androidx.media3.session.PlayerWrapper) this.f;
        androidx.media3.session.MediaSessionImpl.i(firstPlayer, secondPlayer, callback, seq);
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        // Kind 14 forwards a Rating and every other kind forwards a legacy MediaDescriptionCompat;
        // in both cases the legacy stub in e goes first and the call-time ControllerInfo goes
        // last.
        int kind = this.d;
        switch (kind) {
            case 14: {
                androidx.media3.session.MediaSessionLegacyStub stub = (androidx.media3.session.MediaSessionLegacyStub) this.e;
                androidx.media3.common.Rating rating = (androidx.media3.common.Rating) this.f;
                androidx.media3.session.MediaSessionLegacyStub.q(stub, rating, controllerInfo);
                return;
            }
            default: {
                androidx.media3.session.MediaSessionLegacyStub stub = (androidx.media3.session.MediaSessionLegacyStub) this.e;
                androidx.media3.session.legacy.MediaDescriptionCompat description = (androidx.media3.session.legacy.MediaDescriptionCompat) this.f;
                androidx.media3.session.MediaSessionLegacyStub.e(stub, description, controllerInfo);
                return;
            }
        }
    }
}
