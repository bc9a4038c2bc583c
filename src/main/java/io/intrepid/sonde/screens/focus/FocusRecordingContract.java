/*
 * Lists what the focus recording presenter may ask of its view beyond BaseRecordingContract. It
 * covers the progress subtitle and animation, the prompt and colour data, showing and clearing one
 * event, and navigation to the next focus step. The Presenter adds no methods of its own.
 */
package io.intrepid.sonde.screens.focus;

import android.support.annotation.ColorInt;

import io.intrepid.sonde.base.BaseRecordingContract;

class FocusRecordingContract {
    public interface View extends BaseRecordingContract.View {
        void setProgressSubtitle(int progress, int max);

        void startProgressAnimation(int durationMillis);

        String[] getPrompts();

        int[] getColors();

        /**
         * color is an ARGB int already resolved, not a resource id.
         */
        void showEvent(String prompt, @ColorInt int color);

        void clearEvent();

        void navigateToLowLoadFocusExercise();

        void navigateToHighLoadFocusExerciseDirections();

        void navigateToHighLoadFocusExercise();
    }

    public interface Presenter extends BaseRecordingContract.Presenter<FocusRecordingContract.View> {
    }
}
