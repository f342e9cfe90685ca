/*
 * The class serves either as a ConstraintLayout easing Interpolator, chosen among five Transition
 * curves by the kind index, or as a transcoder track Validator that defers to
 * VideoCompressManager. validate ignores kind entirely.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.otaliastudios.transcoder.common.TrackStatus;
import com.otaliastudios.transcoder.validator.Validator;
import com.bellenor.sdk.data.video.VideoCompressManager;

public final class MediaEasingValidatorLambdas implements Interpolator, Validator {
    public final int kind;

    public MediaEasingValidatorLambdas(int i) {
        this.kind = i;
    }

    @Override
    public boolean validate(TrackStatus trackStatus, TrackStatus trackStatus2) {
        return VideoCompressManager.validateTrackStatus(trackStatus, trackStatus2);
    }

    @Override
    public float getInterpolation(float f) {
        // Kinds 0 to 3 each pick a specific curve; 4 and every other value, including negatives,
        // fall to Transition.b.
        switch (this.kind) {
            case 0:
                return Transition.f(f);
            case 1:
                return Transition.e(f);
            case 2:
                return Transition.c(f);
            case 3:
                return Transition.g(f);
            default:
                return Transition.b(f);
        }
    }
}
