package app.catalog;

import app.data.ImageSize;
import app.data.ImageUrls;
import com.fentenex.cinema.domain.model.ImageQualitySetting;
import com.fentenex.cinema.domain.model.NetworkSettings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ImageQualitySyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The argument given to create; invokeSuspend casts it to NetworkSettings, so any other type
     * fails with ClassCastException.
     */
    public Object settings;

    public ImageQualitySyncCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageQualitySyncCoroutine imageQualitySyncCoroutine = new ImageQualitySyncCoroutine(2, continuation);
        imageQualitySyncCoroutine.settings = obj;
        return imageQualitySyncCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ImageSize imageSize;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that carries a failure is rethrown here, before any settings are read.
        kotlin.ResultKt.throwOnFailure(obj);
        NetworkSettings networkSettings = (NetworkSettings) this.settings;
        ImageSize previousQuality = ImageUrls.currentQuality;
        // Data saver always forces the lowest image size.
        if (networkSettings.getDataSaver()) {
            imageSize = ImageSize.LOW;
        } else {
            // Without data saver the setting maps one to one: LOW, MEDIUM, HIGH and ORIGINAL each
            // pick the ImageSize of the same name.
            ImageQualitySetting imageQuality = networkSettings.getImageQuality();
            switch (imageQuality) {
                case LOW:
                    imageSize = ImageSize.LOW;
                    break;
                case MEDIUM:
                    imageSize = ImageSize.MEDIUM;
                    break;
                case HIGH:
                    imageSize = ImageSize.HIGH;
                    break;
                case ORIGINAL:
                    imageSize = ImageSize.ORIGINAL;
                    break;
                // Any other ImageQualitySetting constant throws NoWhenBranchMatchedException, and
                // currentQuality is left unchanged.
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        // The field is written even when the size is unchanged; for example, data saver on with
        // quality HIGH stores LOW.
        ImageUrls.currentQuality = imageSize;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns Unit, whatever invokeSuspend gives back.
        ImageQualitySyncCoroutine coroutine = (ImageQualitySyncCoroutine) create((NetworkSettings) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
