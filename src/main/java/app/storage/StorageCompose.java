/*
 * One Function2 class stands for two composable calls, and the mode fixed by the constructor
 * chooses between them. The string constructor sets mode 0 and forwards its values to StorageRow.
 * The StorageInfo constructor sets mode 1 and forwards the info, bytes and callback to
 * StorageUsage.
 */
package app.storage;

import app.moviedetail.DownloadScreenKt;

import com.fentenex.cinema.domain.model.StorageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StorageCompose implements Function2 {
    public final int mode;
    public final long bytes;
    /**
     * In mode 1 this field holds the StorageInfo and message holds the Function0 callback. invoke
     * casts them back according to mode.
     */
    public final Object title;
    public final Object message;
    public final int flags;

    public StorageCompose(StorageInfo storageInfo, long bytes, Function0 callback, int flags) {
        this.mode = 1;
        this.title = storageInfo;
        this.bytes = bytes;
        this.message = callback;
        this.flags = flags;
    }

    public StorageCompose(long bytes, String title, String message, int flags) {
        this.mode = 0;
        this.bytes = bytes;
        this.title = title;
        this.message = message;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                W.p_2 composer = (W.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // The stored flags are ORed with 1 before Z, so bit 0 is always set on what is
                // passed on; flags 6 becomes 7.
                int updateChangedFlags = W.d_2.Z(this.flags | 1);
                StorageComposablesKt.StorageRow(this.bytes, (String) this.title, (String) this.message, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                W.p_2 composer2 = (W.p_2) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = W.d_2.Z(this.flags | 1);
                DownloadScreenKt.StorageUsage((StorageInfo) this.title, this.bytes, (Function0) this.message, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
